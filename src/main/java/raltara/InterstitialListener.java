/*
 * Clears the interstitialAd field of a Settings screen when its ad closes or fails to load, and
 * logs the failure code.
 */
package raltara;

import android.util.Log;

import eldevex.free.numberlocator.AppContent.raltara.Settings;
import ads.core.AdListener;

/**
 * Drops the screen's interstitialAd on onAdClosed() and on a failed load, so that instance is not reused.
 */
public class InterstitialListener extends AdListener {
    public final Settings settings;

    public InterstitialListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onAdClosed() {
        // From here on, code that reads settings.interstitialAd has to expect null.
        this.settings.interstitialAd = null;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.settings.interstitialAd = null;
        // The error code goes to the info log under this tag.
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
    }
}
