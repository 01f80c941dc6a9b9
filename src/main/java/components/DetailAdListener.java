/*
 * Takes any Activity, so several screens can share it, and does not store it. The card turns
 * VISIBLE on load and GONE on failure, with AdViewUtils logging the error code under
 * dsityadmobnative.
 */
package components;

import android.view.View;

import androidx.cardview.widget.CardView;

import android.app.Activity;
import util.AdViewUtils;
import ads.core.AdListener;

/**
 * Shows a screen's ad card once an ad arrives and hides it when loading fails (DetailActivity,
 * the USSD and the dial-code screens).
 */
public class DetailAdListener extends AdListener {

    public final CardView adView;

    public DetailAdListener(Activity activity, CardView cardView) {
        this.adView = cardView;
    }

    @Override
    public void onAdLoaded() {
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdViewUtils.setVisibilityAndLog(this.adView, View.GONE, "onAdFailedToLoad: ", errorCode, "dsityadmobnative");
    }
}
