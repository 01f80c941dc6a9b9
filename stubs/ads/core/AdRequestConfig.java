// Stand-in for the ad SDK class: AdOptions only names it as a parameter type.
package ads.core;

public final class AdRequestConfig {
}
