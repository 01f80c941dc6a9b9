/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package adsinternal;

/** The ad client API handle. */
public class ClientApi {
}
