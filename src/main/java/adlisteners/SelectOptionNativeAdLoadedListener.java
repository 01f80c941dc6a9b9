/*
 * Inflates the small native-ad layout, lets Select_Option_Activity1's static populateAdView bind
 * the ad's assets into it, then makes it the container's only child.
 */
package adlisteners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.AppContent.Select_Option_Activity1;
import eldevex.free.numberlocator.R;

/**
 * Shows a loaded native ad in the home menu's container, replacing whatever it held.
 */
public class SelectOptionNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Select_Option_Activity1 activity;
    public final LinearLayout container;

    public SelectOptionNativeAdLoadedListener(Select_Option_Activity1 activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        try {
            // No parent is given, so the view comes out detached and ready for addView on the
            // container.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
            Select_Option_Activity1.populateAdView(this.activity, nativeAd, adView);
            // Clearing runs only after inflate and populate succeed; an exception there is dropped
            // without logging, and the old content stays.
            this.container.removeAllViews();
            this.container.addView(adView);
        } catch (Exception e) {
        }
    }
}
