/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package adsinternal;

/** Holds the shared client API handle. */
public class ClientApiHolder {
    public static final ClientApiHolder INSTANCE = new ClientApiHolder();
    public final ClientApi clientApi = new ClientApi();
}
