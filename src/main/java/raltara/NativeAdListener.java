package raltara;

import android.view.View;

import androidx.cardview.widget.CardView;

import eldevex.free.numberlocator.AppContent.raltara.Settings;
import util.AdViewUtils;

public class NativeAdListener extends ads.core.c_2 {

    public final CardView adView;

    public NativeAdListener(Settings settings, CardView adView) {
        this.adView = adView;
    }

    @Override
    public void F() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void u(int errorCode) {
        AdViewUtils.setVisibilityAndLog(adView, View.GONE, "onAdFailedToLoad: ", errorCode, "dsityadmobnative");
    }
}
