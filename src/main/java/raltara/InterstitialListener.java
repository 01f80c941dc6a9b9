package raltara;

import android.util.Log;

import eldevex.free.numberlocator.AppContent.raltara.Settings;
import ads.core.c_2;

/**
 * Drops the screen's interstitialAd on n() and on a failed load, so that instance is not reused.
 */
public class InterstitialListener extends c_2 {
    public final Settings settings;

    public InterstitialListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void n() {
        this.settings.interstitialAd = null;
    }

    @Override
    public void u(int i) {
        this.settings.interstitialAd = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }
}
