/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package adsinternal;

import android.content.Context;

/** Makes the ad loader builder for one ad unit. */
public class AdLoaderBuilderFactory {
    public final String adUnitId;

    public AdLoaderBuilderFactory(ClientApi clientApi, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilder(adUnitId);
    }
}
