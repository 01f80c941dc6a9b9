/*
 * Interstitial ad listener that clears the activity's interstitialAd field when loading fails or
 * the ad is closed. It also logs failures and leaving the app.
 */
package app.history;

import android.util.Log;

import ads.core.AdListener;
import eldevex.free.numberlocator.AppContent.searchhistory.HistoryActivity;

public class HistoryInterstitialListener extends AdListener {

    public final HistoryActivity activity;

    public HistoryInterstitialListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.activity.interstitialAd = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        // Once this is null, the click handlers skip showing an ad until another one is assigned.
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }
}
