package components;

import android.view.View;

import androidx.cardview.widget.CardView;

import eldevex.free.numberlocator.AppContent.CurrentAddressActivity;
import util.AdViewUtils;
import ads.core.AdListener;

public class CurrentAddressAdListener extends AdListener {

    public final CardView adView;

    public CurrentAddressAdListener(CurrentAddressActivity currentAddressActivity, CardView cardView) {
        this.adView = cardView;
    }

    @Override
    public void onAdLoaded() {
        // 0 is View.VISIBLE, so the card appears once an ad arrives.
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        CardView adView = this.adView;
        // 8 is View.GONE, so a failed load hides the card and frees its space; i is the error code.
        AdViewUtils.setVisibilityAndLog(adView, View.GONE, "onAdFailedToLoad: ", i, "dsityadmobnative");
    }
}
