/*
 * Inflates the small native-ad layout, hides its media and image views, and registers and fills
 * the text assets through AdViewUtils. It then attaches the ad and makes the view the container's
 * only child; any exception leaves the container untouched.
 */
package adlisteners;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.AppContent.SettingsActivity;
import eldevex.free.numberlocator.R;
import util.AdViewUtils;

/**
 * Shows a loaded native ad in the settings menu's container: its headline, body and call to action
 * are bound through AdViewUtils; the media and image views stay hidden.
 */
public class SettingsNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SettingsActivity activity;
    public final LinearLayout container;

    public SettingsNativeAdLoadedListener(SettingsActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        try {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
            // Both are hidden before binding, so this screen shows the ad without media or image.
            adView.findViewById(R.id.ad_media).setVisibility(View.GONE);
            adView.findViewById(R.id.ad_image).setVisibility(View.GONE);
            AdViewUtils.registerMainAssetViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
            // Calls run inside out: registerSecondaryAssetViews, then showHeadline, then showBody.
            // Each result is cast and passed on, and a failed cast throws into the catch below.
            Button callToAction = (Button) AdViewUtils.showBody(nativeAd, (TextView) AdViewUtils.showHeadline(nativeAd,
                    (TextView) AdViewUtils.registerSecondaryAssetViews(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser), adView), adView);
            callToAction.setText(nativeAd.getCallToAction());
            // Attaching comes only after every asset view is registered and filled.
            adView.setNativeAd(nativeAd);
            // Replacing happens last, so a failure at any earlier step keeps the previous content.
            this.container.removeAllViews();
            this.container.addView(adView);
        } catch (Exception e) {
        }
    }
}
