// Stand-in for the ad SDK class: only the members its callers use.
package ads.identifier;

public final class ParcelUtils {
    public static int marker;
}
