/*
 * Shows the ad card when its native ad loads, and on failure hides it with GONE and logs the error
 * code.
 */
package raltara;

import android.view.View;

import androidx.cardview.widget.CardView;

import eldevex.free.numberlocator.AppContent.raltara.Settings;
import ads.core.AdListener;
import util.AdViewUtils;

public class NativeAdListener extends AdListener {

    public final CardView adView;

    public NativeAdListener(Settings settings, CardView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // The card becomes visible only once an ad has actually loaded.
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE also frees the card's space in the layout, unlike INVISIBLE.
        AdViewUtils.setVisibilityAndLog(adView, View.GONE, "onAdFailedToLoad: ", errorCode, "dsityadmobnative");
    }
}
