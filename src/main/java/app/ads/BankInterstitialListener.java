/*
 * Bank-screen interstitial callbacks act on one piece of shared state, the activity's public
 * mInterstitialAd field; the load and open events change nothing, and leaving the app is only
 * logged.
 */
package app.ads;

import android.util.Log;

import eldevex.free.numberlocator.AppContent.BankActivity;
import ads.core.AdListener;

/**
 * Drops the activity's mInterstitialAd on onAdClosed() and on a failed load, so that instance is not reused.
 */
public class BankInterstitialListener extends AdListener {
    public final BankActivity activity;

    public BankInterstitialListener(BankActivity bankActivity) {
        this.activity = bankActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.mInterstitialAd = null;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The field is cleared before logging, so the code that reads mInterstitialAd sees null.
        this.activity.mInterstitialAd = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }
}
