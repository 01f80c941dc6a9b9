/*
 * Toggles the caller-info screen's ad card: visible once a native ad loads, and GONE when loading
 * fails, with the error code logged under dsityadmobnative.
 */
package app.ads;

import android.view.View;

import androidx.cardview.widget.CardView;

import eldevex.free.numberlocator.AppContent.Caller_info_activity;
import util.AdViewUtils;
import ads.core.AdListener;

public class CallerInfoNativeAdListener extends AdListener {
  
  public final CardView adView;
  
  /**
   * Only the card is kept; the activity argument is dropped.
   */
  public CallerInfoNativeAdListener(Caller_info_activity activity, CardView cardView) {
    this.adView = cardView;
  }
  
  @Override
  public void onAdLoaded() {
    // The card appears once an ad arrives.
    this.adView.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void onAdFailedToLoad(int errorCode) {
    // A failed load hides the card and frees its space.
    AdViewUtils.setVisibilityAndLog(adView, View.GONE, "onAdFailedToLoad: ", errorCode, "dsityadmobnative");
  }
}
