/*
 * Takes a loaded native ad for the SMS screen and inflates the small ad layout for it.
 * Incomming_Sms.populateNativeAd fills that layout, and it then becomes the only child of the
 * given LinearLayout.
 */
package app.raltara;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import eldevex.free.numberlocator.AppContent.raltara.Incomming_Sms;
import eldevex.free.numberlocator.R;

public class SmsNativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Incomming_Sms sms;
    public final LinearLayout layout;

    public SmsNativeAdLoadListener(Incomming_Sms sms, LinearLayout layout) {
        this.sms = sms;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        try {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) sms.getLayoutInflater()
                    .inflate(R.layout.s_ad_unit_admob_small, null);
            Incomming_Sms.populateNativeAd(this.sms, nativeAd, adView);
            // Old children are cleared first, so each load replaces the previous ad. An exception
            // thrown before this point leaves the layout unchanged.
            layout.removeAllViews();
            layout.addView(adView);
        } catch (Exception e) {
        }
    }
}
