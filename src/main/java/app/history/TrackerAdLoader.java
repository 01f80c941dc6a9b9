/*
 * When a native ad loads, inflates the small ad layout, lets TrackerHistoryDetails fill it, and
 * swaps it in as the only child of the target layout.
 */
package app.history;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.AppContent.searchhistory.TrackerHistoryDetails;
import eldevex.free.numberlocator.R;

import nativeads.NativeAd;

public class TrackerAdLoader implements NativeAd.OnNativeAdLoadedListener {

    public final LinearLayout layout;
    public final TrackerHistoryDetails details;

    public TrackerAdLoader(TrackerHistoryDetails trackerHistoryDetails, LinearLayout llNativeAd) {
        this.details = trackerHistoryDetails;
        this.layout = llNativeAd;
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        try {
            // Any exception from inflating or populating is swallowed, and the container keeps its
            // previous content.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) details.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
            TrackerHistoryDetails.populateAdView(this.details, nativeAd, adView);
            // Removing the old views first leaves one ad shown after repeated loads.
            this.layout.removeAllViews();
            this.layout.addView(adView);

        } catch (Exception unused) {
        }
    }
}
