package app.raltara;

import ads.core.AdListener;
import util.AdViewUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import eldevex.free.numberlocator.AppContent.raltara.Incoming_Call_Act;

public class CallAdLoadListener extends AdListener {

    public final CardView adView;

    public CallAdLoadListener(Incoming_Call_Act activity, CardView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // The card is shown on a successful load. On failure the card, GONE and the error code go
        // to AdViewUtils.setVisibilityAndLog.
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdViewUtils.setVisibilityAndLog(adView, View.GONE, "onAdFailedToLoad: ", errorCode, "dsityadmobnative");
    }
}
