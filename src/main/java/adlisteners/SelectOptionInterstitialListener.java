/*
 * Clears the home activity's interstitialAd field whenever the ad fails to load or is closed, so
 * code that reads that field finds null after either event.
 */
package adlisteners;

import android.util.Log;

import ads.core.AdListener;
import eldevex.free.numberlocator.AppContent.Select_Option_Activity1;

/**
 * Drops the home menu's interstitial after it failed or closed, so a used ad is never shown again.
 */
public class SelectOptionInterstitialListener extends AdListener {
    public final Select_Option_Activity1 activity;

    public SelectOptionInterstitialListener(Select_Option_Activity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.interstitialAd = null;
        // The error code is logged at info level under the dsityadmobintr tag, and nothing is
        // retried here.
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdClosed() {
        this.activity.interstitialAd = null;
    }
}
