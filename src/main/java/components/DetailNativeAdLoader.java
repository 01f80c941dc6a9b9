/*
 * Builds a small native-ad view by hand. Media is hidden and the first image is shown. Text assets
 * are registered and filled through AdViewUtils, and the icon, star rating and advertiser are
 * shown only when the ad has them. The ad is attached after every asset, then the view replaces
 * the container's content; any exception drops the whole attempt, unlogged.
 */
package components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import android.app.Activity;
import eldevex.free.numberlocator.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import util.AdViewUtils;

/**
 * Shows a loaded native ad in a screen's container (DetailActivity, the USSD and the dial-code
 * screens), bound through util.AdViewUtils.
 */
public class DetailNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Activity activity;
    public final LinearLayout container;

    public DetailNativeAdLoader(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        try {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
            adView.findViewById(R.id.ad_media).setVisibility(View.GONE);
            ImageView imageView = adView.findViewById(R.id.ad_image);
            adView.setImageView(imageView);
            // Only the first image is used; an ad with no images throws here, and nothing changes
            // on screen.
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());

            AdViewUtils.registerMainAssetViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
            // Each helper's return value is cast and fed to the next call, and the last one is
            // treated as the Button that gets the call-to-action text.
            TextView headlineView = (TextView) AdViewUtils.registerSecondaryAssetViews(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
            TextView bodyView = (TextView) AdViewUtils.showHeadline(nativeAd, headlineView, adView);
            ((Button) AdViewUtils.showBody(nativeAd, bodyView, adView)).setText(nativeAd.getCallToAction());
            // Without an icon, the registered icon view is hidden rather than left empty.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                AdViewUtils.showIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
            }
            // Star rating and advertiser have no else branch, so when either is absent its view
            // stays as the layout set it.
            if (nativeAd.getStarRating() != null) {
                AdViewUtils.showStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() != null) {
                AdViewUtils.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);
            // Old views go only once the new one is bound; a failure leaves the container as it was.
            this.container.removeAllViews();
            this.container.addView(adView);
        } catch (Exception ex) {

        }
    }
}
