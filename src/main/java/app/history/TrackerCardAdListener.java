/*
 * Ad listener for the details screen's card. A loaded ad makes the card visible; a failed load
 * sets it to GONE and logs the error code.
 */
package app.history;

import android.view.View;

import androidx.cardview.widget.CardView;

import ads.core.AdListener;
import eldevex.free.numberlocator.AppContent.searchhistory.TrackerHistoryDetails;

import util.AdViewUtils;

public class TrackerCardAdListener extends AdListener {

    public final CardView cardView;

    /**
     * Only the card is kept; the details activity argument is not stored.
     */
    public TrackerCardAdListener(TrackerHistoryDetails trackerHistoryDetails, CardView cardAdView) {
        this.cardView = cardAdView;
    }

    @Override
    public void onAdLoaded() {
        this.cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdViewUtils.setVisibilityAndLog(this.cardView, View.GONE, "onAdFailedToLoad: ", errorCode, "dsityadmobnative");
    }
}
