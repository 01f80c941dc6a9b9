// Stand-in for the ad SDK class (the custom tabs connection): only the members its callers use.
package adsinternal;

import java.lang.ref.WeakReference;

import customtabs.CustomTabsServiceConnection;

public class CustomTabsConnection extends CustomTabsServiceConnection {
    public final WeakReference<CustomTabsConnectionCallback> callback;

    public CustomTabsConnection(CustomTabsConnectionCallback callback) {
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void onServiceDisconnected(android.content.ComponentName name) {
    }
}
