/*
 * Receives a loaded native ad, inflates the small ad layout with the settings screen's inflater
 * and fills it through Settings.populateNativeAd. It then makes that view the container's only
 * child.
 */
package raltara;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import eldevex.free.numberlocator.AppContent.raltara.Settings;
import eldevex.free.numberlocator.R;

public class NativeAdLoaderListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Settings settings;
    public final LinearLayout layout;

    public NativeAdLoaderListener(Settings settings, LinearLayout layout) {
        this.settings = settings;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Any exception is swallowed; the layout then keeps its previous contents.
        try {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) settings.getLayoutInflater()
                    .inflate(R.layout.s_ad_unit_admob_small, null);
            // The old views are removed only after this call succeeds, so a throw here leaves the
            // container untouched.
            Settings.populateNativeAd(this.settings, nativeAd, adView);
            layout.removeAllViews();
            // Added without layout params of its own, because the layout was inflated with a null
            // parent.
            layout.addView(adView);
        } catch (Exception e) {
        }
    }
}
