/*
 * Makes the settings screen's ad card visible on load; on failure AdViewUtils sets it to GONE and
 * logs the error code under dsityadmobnative.
 */
package adlisteners;

import android.view.View;

import androidx.cardview.widget.CardView;

import ads.core.AdListener;
import eldevex.free.numberlocator.AppContent.SettingsActivity;
import util.AdViewUtils;

public class SettingsNativeAdListener extends AdListener {
    public final CardView adView;

    /**
     * The activity argument is not kept.
     */
    public SettingsNativeAdListener(SettingsActivity activity, CardView cardView) {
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
