/*
 * Receives a loaded unified native ad, inflates the small ad layout, has the activity's static
 * populateNativeAdView fill it, and then makes it the container's only child.
 */
package app.ads;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.AppContent.Audio_manager_activity;
import eldevex.free.numberlocator.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AudioManagerNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
  
  public final Audio_manager_activity activity;
  public final LinearLayout container;

  public AudioManagerNativeAdLoader(Audio_manager_activity activity, LinearLayout linearLayout) {
    this.activity = activity;
    this.container = linearLayout;
  }
  
  @Override
  public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
    // Any exception from inflating, casting or populating is caught and dropped; if it happens
    // before removeAllViews, the container keeps its old children.
    try {
      UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
      Audio_manager_activity.populateNativeAdView(this.activity, nativeAd, adView);
      // Clearing first keeps a single ad in the container when ads load more than once.
      this.container.removeAllViews();
      this.container.addView(adView);
    } catch (Exception ex) {
      
    }
  }
}
