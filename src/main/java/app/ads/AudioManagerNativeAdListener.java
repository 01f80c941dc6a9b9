package app.ads;

import android.view.View;

import androidx.cardview.widget.CardView;

import eldevex.free.numberlocator.AppContent.Audio_manager_activity;
import util.AdViewUtils;
import ads.core.AdListener;

public class AudioManagerNativeAdListener extends AdListener {
  
  public final CardView adView;
  
  public AudioManagerNativeAdListener(Audio_manager_activity audio_manager_activity, CardView cardView) {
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
