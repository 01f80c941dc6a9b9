/*
 * Takes a loaded native ad for the incoming-call screen and inflates the small ad layout for it.
 * Incoming_Call_Act.populateNativeAd fills that layout, and it then becomes the only child of the
 * given LinearLayout.
 */
package app.raltara;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import eldevex.free.numberlocator.AppContent.raltara.Incoming_Call_Act;
import eldevex.free.numberlocator.R;

public class CallNativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Incoming_Call_Act activity;
    public final LinearLayout layout;

    public CallNativeAdLoadListener(Incoming_Call_Act activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        try {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.s_ad_unit_admob_small, null);
            Incoming_Call_Act.populateNativeAd(this.activity, nativeAd, adView);
            // Old children are cleared first, so each load replaces the previous ad instead of
            // stacking. An exception thrown before this point leaves the layout as it was.
            layout.removeAllViews();
            layout.addView(adView);
        } catch (Exception e) {
        }
    }
}
