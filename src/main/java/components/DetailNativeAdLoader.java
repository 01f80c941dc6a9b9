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
import q4.w4_2;
import t3.j_2;
import util.AdViewUtils;

/**
 * Shows a loaded native ad in a screen's container (DetailActivity, the USSD and the dial-code
 * screens), bound through util.AdViewUtils.
 */
public class DetailNativeAdLoader implements j_2.a {

    public final Activity activity;
    public final LinearLayout container;

    public DetailNativeAdLoader(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void c(j_2 nativeAd) {
        try {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
            adView.findViewById(R.id.ad_media).setVisibility(View.GONE);
            ImageView imageView = adView.findViewById(R.id.ad_image);
            adView.setImageView(imageView);
            imageView.setImageDrawable(((w4_2) nativeAd).b.get(0).a());

            AdViewUtils.B(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
            TextView headlineView = (TextView) AdViewUtils.I(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
            TextView bodyView = (TextView) AdViewUtils.F(nativeAd, headlineView, adView);
            ((Button) AdViewUtils.E(nativeAd, bodyView, adView)).setText(nativeAd.c());
            if (((w4_2) nativeAd).c == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                AdViewUtils.u((ImageView) adView.getIconView(), ((w4_2) nativeAd).c.b, adView, View.VISIBLE);
            }
            if (nativeAd.f() != null) {
                AdViewUtils.z(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
            }
            if (nativeAd.a() != null) {
                AdViewUtils.A(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);
            // Old views go only once the new one is bound; a failure leaves the container as it was.
            this.container.removeAllViews();
            this.container.addView(adView);
        } catch (Exception ex) {

        }
    }
}
