/*
 * Sets the settings activity's interstitialAd field to null on a failed load or on close, so code
 * that reads that field finds no ad after either event.
 */
package adlisteners;

import android.util.Log;

import ads.core.AdListener;
import eldevex.free.numberlocator.AppContent.SettingsActivity;

/**
 * Drops the settings menu's interstitial after it failed or closed, so a used ad is never shown again.
 */
public class SettingsInterstitialListener extends AdListener {
    public final SettingsActivity activity;

    public SettingsInterstitialListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.interstitialAd = null;
        // Only the failure is logged, with its error code, under the dsityadmobintr tag.
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdClosed() {
        this.activity.interstitialAd = null;
    }
}
