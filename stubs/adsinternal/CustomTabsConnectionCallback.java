// Stand-in for the ad SDK interface (a custom tabs connection callback): only the members its callers use.
package adsinternal;

import customtabs.CustomTabsClient;

public interface CustomTabsConnectionCallback {
    void onConnected(CustomTabsClient client);
}
