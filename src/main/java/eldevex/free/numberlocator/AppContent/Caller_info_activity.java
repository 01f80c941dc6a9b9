/*
 * Runs the caller info screen. onCreate inflates the layout, builds a native ad loader from the
 * shared client API, sends one ad request and shows a CallerInfoFragment in the fragment
 * container. CallerInfoNativeAdLoader, which holds the ad placeholder, is the builder's native ad
 * listener, and CallerInfoNativeAdListener, which holds the card view, is its general listener.
 * The static populateNativeAdView fills a UnifiedNativeAdView from a loaded ad and hides the
 * fields the ad lacks. Both the on-screen back button and system back end in onBackPressed and its
 * exit animation.
 */
package eldevex.free.numberlocator.AppContent;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.CallerInfoFragment;
import app.ads.CallerInfoNativeAdListener;
import app.ads.CallerInfoNativeAdLoader;
import app.ads.CallerInfoVideoLifecycleCallback;

import androidx.fragment.app.FragmentTransaction;

import adsinternal.ClientApi;
import adsinternal.AdapterCreator;
import adsinternal.NativeAdLoadedListenerWrapper;
import adsinternal.AdLoaderBuilderFactory;
import adsinternal.AdListenerWrapper;
import adsinternal.ClientApiHolder;
import adsinternal.NativeAdOptionsParcel;
import adsinternal.AdLoaderBuilder;

import ads.core.VideoController;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;
import logging.SdkLogger;
import common.Preconditions;

import util.AdViewUtils;


public class Caller_info_activity extends AppCompatActivity implements CallerInfoFragment.OnFragmentInteractionListener {

    public ImageView backButton;

    /**
     * overridePendingTransition only takes effect right after the activity finishes or starts, so
     * it has to stay after super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    /**
     * Configures the builder in a fixed order: native ad listener, native ad options, general
     * listener, then build() and the request. The fragment and back button follow the request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_info_activity);

        CardView cardView = findViewById(R.id.cv_native_ad);
        final LinearLayout adPlaceholder = findViewById(R.id.native_ad_container);

        String adUnitId = getString(R.string.admob_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        // The same ClientApiHolder.INSTANCE field the other ad screens read.
        ClientApi clientApi = ClientApiHolder.INSTANCE.clientApi;
        AdapterCreator adapterCreator = AdViewUtils.createAdapterCreator(clientApi);
        // The factory result is cast to AdLoaderBuilder so it can be configured before build().
        AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, this, adUnitId, adapterCreator).create(this, false);

        // Receives this activity and the placeholder LinearLayout, and goes to the builder wrapped
        // in NativeAdLoadedListenerWrapper.
        CallerInfoNativeAdLoader nativeAdLoader = new CallerInfoNativeAdLoader(this, adPlaceholder);
        // Each builder step catches its own RemoteException, so one failure is logged as a warning
        // and the rest still run.
        try {
            adLoaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdLoader));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to add google native ad listener", e);
        }

        // The video options from AdViewUtils.buildVideoOptions() go into the native ad options, and
        // setNativeAdOptions then hands those options to the builder.
        VideoOptions videoOptions = AdViewUtils.buildVideoOptions();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            adLoaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(nativeAdOptions));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to specify native ad options", e);
        }

        // Receives the outer card view, unlike the native ad loader above, which receives the
        // inner placeholder.
        CallerInfoNativeAdListener adListener = new CallerInfoNativeAdListener(this, cardView);
        try {
            adLoaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to set AdListener.", e);
        }

        // Stays null if build() throws, and that null is still passed to AdViewUtils.loadAd.
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.build());
        } catch (RemoteException e) {
            // Error level rather than warning, since this failure leaves no loader.
            SdkLogger.error("Failed to build AdLoader.", e);
            adLoader = null;
        }

        // Each onCreate issues one request built from default AdRequest.Builder settings, so a recreated
        // activity requests again.
        AdViewUtils.loadAd(adLoader);

        CallerInfoFragment fragment = new CallerInfoFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace clears the container first, so a recreated activity does not layer a new
        // fragment over a restored one.
        transaction.replace(R.id.fragment_container, fragment);
        // commit() only schedules the change, and the fragment attaches after onCreate returns.
        transaction.commit();

        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This goes through onBackPressed, so the on-screen button and system back share
                // super.onBackPressed() and the exit animation.
                Caller_info_activity.this.onBackPressed();
            }
        });
    }

    /**
     * Fills adView from nativeAd, and the activity is used only for the video lifecycle callback.
     * With a video controller the MediaView is shown and the image hidden. Otherwise the first of
     * getImages() is drawn, so an ad without video needs at least one image or get(0) throws.
     */
    public static void populateNativeAdView(Caller_info_activity context, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        final VideoController adController = nativeAd.getVideoController();
        adController.setVideoLifecycleCallbacks(new CallerInfoVideoLifecycleCallback(context));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView imageView = adView.findViewById(R.id.ad_image);

        if (adController.hasController()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        // Takes the ids for the headline, body, call-to-action and icon; getIconView() below reads
        // the icon view back from adView.
        AdViewUtils.registerMainAssetViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);

        // registerSecondaryAssetViews, showHeadline and showBody each take the view the previous
        // one returned (the headline, then the body), so their order matters.
        TextView headlineView = (TextView) AdViewUtils.registerSecondaryAssetViews(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
        TextView bodyView = (TextView) AdViewUtils.showHeadline(nativeAd, headlineView, adView);

        Button callToActionView = (Button) AdViewUtils.showBody(nativeAd, bodyView, adView);
        // Set without a null check, unlike the optional fields that follow.
        callToActionView.setText(nativeAd.getCallToAction());

        // A missing icon is GONE and frees its space, while the missing secondary fields below are
        // INVISIBLE and keep their layout space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            AdViewUtils.showIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }

        // With a price present, the view returned by setPriceVisibility gets the text, and the
        // store branch works the same way.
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

        // Rating and advertiser use helpers that take the ad and View.VISIBLE.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            AdViewUtils.showStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdViewUtils.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }

        // Bound last, after every asset view is registered and filled, as the UnifiedNativeAdView
        // API expects.
        adView.setNativeAd(nativeAd);
    }

}
