package eldevex.free.numberlocator.AppContent.searchhistory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import ads.core.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.ads.NumberInfoParser;
import app.history.TrackerAdLoader;
import app.history.TrackerCardAdListener;
import app.history.TrackerVideoCallback;
import eldevex.free.numberlocator.R;

import nativeads.NativeAd;

/**
 * Shows the searched number with the operator and region that the number data gives for its
 * 4-digit prefix ("number"); "original" is the entry as typed.
 */
public class TrackerHistoryDetails extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracker_history_details);
        new AdLoader.Builder(this, getString(R.string.admob_native)).forNativeAd(new TrackerAdLoader(this, (LinearLayout) findViewById(R.id.native_ad_container))).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).withAdListener(new TrackerCardAdListener(this, (CardView) findViewById(R.id.cv_native_ad))).build().loadAd(new AdRequest.Builder().build());

        String record = lookupRecord(this, getIntent().getStringExtra("number"));
        NumberInfoParser info = record == null ? null : new NumberInfoParser().parse(record);
        ((TextView) findViewById(R.id.txtNumber)).setText(getIntent().getStringExtra("original"));
        ((TextView) findViewById(R.id.txtOperator)).setText(info == null ? getString(R.string.history_unknown) : info.operator);
        ((TextView) findViewById(R.id.txtRegion)).setText(info == null ? getString(R.string.history_unknown) : info.region);
    }

    /**
     * The record after "prefix," on the prefix's line of the number_info.csv asset, or null when
     * the prefix is not listed.
     */
    public static String lookupRecord(Context context, String prefix) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("number_info.csv")))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith(prefix + ",")) {
                    return line.substring(prefix.length() + 1);
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * Binds the loaded native ad's assets to the views of the ad layout, as the home menu does:
     * price and store stay INVISIBLE even when present, and setNativeAd comes last.
     */
    public static void populateAdView(TrackerHistoryDetails activity, NativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new TrackerVideoCallback(activity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView imageView = adView.findViewById(R.id.ad_image);
        if (videoController.hasController()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }
}
