package app.ads;

import android.util.Log;

import eldevex.free.numberlocator.AppContent.BankActivity;
import ads.core.c_2;

/**
 * Drops the activity's mInterstitialAd on n() and on a failed load, so that instance is not reused.
 */
public class BankInterstitialListener extends c_2 {
    public final BankActivity activity;

    public BankInterstitialListener(BankActivity bankActivity) {
        this.activity = bankActivity;
    }

    @Override
    public void n() {
        this.activity.mInterstitialAd = null;
    }
    @Override
    public void u(int i) {
        BankActivity bankActivity = this.activity;
        bankActivity.mInterstitialAd = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void F() {
    }

    @Override
    public void H() {
    }

    @Override
    public void y() {
        // Only logs; the ad reference is kept.
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }
}
