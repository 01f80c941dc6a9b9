/*
 * Reports the device's RAM and internal storage as total, used and free sizes, alongside a native
 * ad card. onCreate starts the native ad load through AdViewUtils. It passes one loader that fills
 * native_ad_container and one listener that receives the card. populateNativeAdView is the static
 * binder for a loaded ad and takes this activity for its video callback. onResume reads memory and
 * storage afresh and passes each pair of byte counts to showSizes, which writes three formatted
 * texts.
 */
package eldevex.free.numberlocator.AppContent;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.R;

import app.ads.SystemUsageVideoLifecycleCallback;
import app.ads.SystemUsageNativeAdListener;
import app.ads.SystemUsageNativeAdLoader;


import ads.core.VideoController;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import util.AdViewUtils;

/**
 * Shows memory (ActivityManager.MemoryInfo) and internal storage (StatFs on the data directory)
 * in use and free, with a native ad card.
 */
public class System_usage_activity extends AppCompatActivity {

    public ImageView backButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_usage_activity);

        CardView cardView = findViewById(R.id.cv_native_ad);
        LinearLayout adPlaceholder = findViewById(R.id.native_ad_container);

        // The ad content and the card are handed to separate objects: the loader gets the
        // container and the listener gets the card.
        AdViewUtils.loadNativeAd(this, new SystemUsageNativeAdLoader(this, adPlaceholder), new SystemUsageNativeAdListener(this, cardView));

        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Memory and storage change while the screen is away, so they are read again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getMemoryInfo fills this object in place; totalMem and availMem are byte counts.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        showSizes(R.id.tv_memory_total, R.id.tv_memory_used, R.id.tv_memory_free, memoryInfo.totalMem, memoryInfo.availMem);

        // StatFs on the data directory measures the internal app storage partition.
        // getAvailableBytes counts only what apps may use, which can be less than the free blocks.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        showSizes(R.id.tv_storage_total, R.id.tv_storage_used, R.id.tv_storage_free, statFs.getTotalBytes(), statFs.getAvailableBytes());
    }

    /**
     * Used is derived rather than read: total 4,000,000,000 and free 1,500,000,000 bytes give used
     * 2,500,000,000. formatFileSize turns each count into short text with units for this context's
     * locale.
     */
    public void showSizes(int totalId, int usedId, int freeId, long total, long free) {
        ((TextView) findViewById(totalId)).setText(Formatter.formatFileSize(this, total));
        ((TextView) findViewById(usedId)).setText(Formatter.formatFileSize(this, total - free));
        ((TextView) findViewById(freeId)).setText(Formatter.formatFileSize(this, free));
    }

    /**
     * Binds a loaded native ad into adView; setNativeAd comes last, once every asset view is
     * registered.
     */
    public static void populateNativeAdView(System_usage_activity context, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The controller is fetched first because hasController below decides between the video
        // and the image layout.
        VideoController adController = nativeAd.getVideoController();
        // The lifecycle callback is attached even when the ad has no video.
        adController.setVideoLifecycleCallbacks(new SystemUsageVideoLifecycleCallback(context));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView imageView = adView.findViewById(R.id.ad_image);
        // Video ads use the MediaView and hide the static image; otherwise the first image shows.
        if (adController.hasController()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // Only the first of the ad's images is shown, set as a drawable straight on the
            // ImageView.
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        // The headline, body, call to action and icon views are registered on adView before any
        // text is set.
        AdViewUtils.registerMainAssetViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
        // registerSecondaryAssetViews, showHeadline and showBody each take the view the previous
        // one returned (the headline, then the body), so their order matters.
        TextView headlineView = (TextView) AdViewUtils.registerSecondaryAssetViews(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
        TextView bodyView = (TextView) AdViewUtils.showHeadline(nativeAd, headlineView, adView);
        Button callToActionView = (Button) AdViewUtils.showBody(nativeAd, bodyView, adView);
        // The button returned by showBody takes the call-to-action text here.
        callToActionView.setText(nativeAd.getCallToAction());

        // A missing icon goes GONE; missing price, store, rating and advertiser go INVISIBLE and
        // keep their space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            // The icon, rating and advertiser helpers are passed VISIBLE, while price and store
            // below are passed INVISIBLE even when present.
            AdViewUtils.showIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdViewUtils.setPriceVisibility(adView, View.INVISIBLE)).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdViewUtils.setStoreVisibility(adView, View.INVISIBLE)).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            // The RatingBar cast relies on the layout's star rating view being a RatingBar.
            AdViewUtils.showStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdViewUtils.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }

        // setNativeAd links the already registered asset views to this ad for click and impression
        // tracking.
        adView.setNativeAd(nativeAd);
    }
}
