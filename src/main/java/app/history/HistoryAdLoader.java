/*
 * When a native ad arrives, inflates the small ad layout, has HistoryActivity fill it from the ad,
 * and puts it in the target layout in place of whatever was there.
 */
package app.history;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.AppContent.searchhistory.HistoryActivity;
import eldevex.free.numberlocator.R;

import nativeads.NativeAd;

public class HistoryAdLoader implements NativeAd.OnNativeAdLoadedListener {

    public final LinearLayout layout;
    public final HistoryActivity activity;

    public HistoryAdLoader(HistoryActivity historyActivity, LinearLayout llNativeAd) {
        this.activity = historyActivity;
        this.layout = llNativeAd;
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        try {
            // Errors from inflating or populating are swallowed before the container changes, so a
            // failed ad leaves the old content in place.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
            HistoryActivity.populateAdView(this.activity, nativeAd, adView);
            // Clearing first keeps a single ad view in the container across repeated loads.
            this.layout.removeAllViews();
            this.layout.addView(adView);
        } catch (Exception unused) {
        }
    }
}
