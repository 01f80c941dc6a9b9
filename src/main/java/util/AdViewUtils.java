/*
 * Shared ad helpers for the app's screens. They build and send ad requests and bind a native ad's
 * assets into a UnifiedNativeAdView. loadNativeAd wires a loaded-ad listener and an ad listener
 * into an AdLoader built from the app-wide ClientApi, then sends one request. bindNativeAd does
 * the whole binding in one call, while the smaller register and show helpers each do one step for
 * callers that bind piece by piece. The register helpers must run before the getter-based helpers,
 * because those read each view back from the ad view.
 */
package util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.core.AdListener;
import ads.core.InterstitialAd;
import ads.core.VideoController;
import adsinternal.AdListenerWrapper;
import adsinternal.AdLoaderBuilder;
import adsinternal.AdLoaderBuilderFactory;
import adsinternal.AdapterCreator;
import adsinternal.ClientApi;
import adsinternal.ClientApiHolder;
import adsinternal.NativeAdLoadedListenerWrapper;
import adsinternal.NativeAdOptionsParcel;
import eldevex.free.numberlocator.R;
import logging.SdkLogger;
import nativeads.NativeAd;

/**
 * The screens' shared steps for requesting ads and binding a native ad's assets to its view.
 * registerSecondaryAssetViews, showHeadline and showBody are chained: each fills one view and
 * returns the next one to fill.
 */
public final class AdViewUtils {

    /**
     * Ignores the ClientApi it is given and returns a new AdapterCreator, which loadNativeAd
     * passes to the builder factory.
     */
    public static AdapterCreator createAdapterCreator(ClientApi clientApi) {
        return new AdapterCreator();
    }

    /** Video ads start muted. */
    public static VideoOptions buildVideoOptions() {
        VideoOptions.Builder builder = new VideoOptions.Builder();
        // Set as a field before build(), so the built options carry it.
        builder.startMuted = true;
        return builder.build();
    }

    /**
     * Looks up each id inside the ad view and registers the result, which is null when the layout
     * has no such id.
     */
    public static void registerMainAssetViews(UnifiedNativeAdView adView, int headlineId, int bodyId, int callToActionId, int iconId) {
        adView.setHeadlineView(adView.findViewById(headlineId));
        adView.setBodyView(adView.findViewById(bodyId));
        adView.setCallToActionView(adView.findViewById(callToActionId));
        adView.setIconView(adView.findViewById(iconId));
    }

    /** Registers the secondary asset views and returns the headline view. */
    public static View registerSecondaryAssetViews(UnifiedNativeAdView adView, int priceId, int starsId, int storeId, int advertiserId) {
        adView.setPriceView(adView.findViewById(priceId));
        adView.setStarRatingView(adView.findViewById(starsId));
        adView.setStoreView(adView.findViewById(storeId));
        adView.setAdvertiserView(adView.findViewById(advertiserId));
        // Returning the headline view lets the caller cast it and go on to showHeadline. This only
        // works after registerMainAssetViews has registered it.
        return adView.getHeadlineView();
    }

    /** Shows the headline and returns the body view. */
    public static View showHeadline(NativeAd nativeAd, TextView headlineView, UnifiedNativeAdView adView) {
        headlineView.setText(nativeAd.getHeadline());
        // Returns the body view so the caller can cast it and pass it to showBody.
        return adView.getBodyView();
    }

    /** Shows the body and returns the call-to-action view. */
    public static View showBody(NativeAd nativeAd, TextView bodyView, UnifiedNativeAdView adView) {
        bodyView.setText(nativeAd.getBody());
        // Returns the call-to-action view for the caller's next step.
        return adView.getCallToActionView();
    }

    /**
     * The drawable goes on the passed view, but the visibility goes on the registered icon view;
     * these are the same view only when the caller passed adView.getIconView().
     */
    public static void showIcon(ImageView iconView, Drawable icon, UnifiedNativeAdView adView, int visibility) {
        iconView.setImageDrawable(icon);
        adView.getIconView().setVisibility(visibility);
    }

    /**
     * Unlike bindNativeAd, the caller picks the visibility here. The price view is returned so its
     * text can be set next.
     */
    public static View setPriceVisibility(UnifiedNativeAdView adView, int visibility) {
        adView.getPriceView().setVisibility(visibility);
        return adView.getPriceView();
    }

    /**
     * Follows the same pattern as setPriceVisibility, for the store view.
     */
    public static View setStoreVisibility(UnifiedNativeAdView adView, int visibility) {
        adView.getStoreView().setVisibility(visibility);
        return adView.getStoreView();
    }

    /**
     * Assumes the ad has a star rating, because calling floatValue() on a null rating throws
     * NullPointerException.
     */
    public static void showStarRating(NativeAd nativeAd, RatingBar ratingBar, UnifiedNativeAdView adView, int visibility) {
        ratingBar.setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(visibility);
    }

    /**
     * As in showIcon, the text goes to the passed view and the visibility to the registered
     * advertiser view.
     */
    public static void showAdvertiser(NativeAd nativeAd, TextView advertiserView, UnifiedNativeAdView adView, int visibility) {
        advertiserView.setText(nativeAd.getAdvertiser());
        adView.getAdvertiserView().setVisibility(visibility);
    }

    /**
     * Binds the loaded native ad's assets to the views of the ad layout, once the screen has set its
     * video callbacks: price and store stay INVISIBLE even when present, and setNativeAd comes last.
     */
    public static void bindNativeAd(NativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        // Both views must exist in the ad layout, because one is always registered and the other
        // is always hidden.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView imageView = adView.findViewById(R.id.ad_image);
        // Video ads get the MediaView and hide the image view with GONE. Other ads do the reverse.
        if (videoController.hasController()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // When there is no video, this requires at least one image, because get(0) throws on an
            // empty list.
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        // These must be registered before the casts below, which read each view back through its
        // getter. Each cast also needs the layout view to have that type: ad_call_to_action must
        // be a Button and ad_stars a RatingBar, or a ClassCastException is thrown.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Icon, star rating and advertiser are each shown (VISIBLE) only when present. When absent,
        // the icon is removed with GONE, while the others become INVISIBLE and keep their layout
        // space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            // Both branches set INVISIBLE and only the text differs, so a present price is filled
            // in but not shown.
            adView.getPriceView().setVisibility(View.INVISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.INVISIBLE);
            ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
        }
        // The rating is read with floatValue() only in the non-null branch, so an ad without stars
        // cannot throw here.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Runs last, after every asset view has been registered and filled, so the native ad is bound
        // to a complete view.
        adView.setNativeAd(nativeAd);
    }

    public static void loadInterstitial(InterstitialAd interstitialAd) {
        // Sends a default AdRequest with nothing added to it.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void loadAd(AdLoader adLoader) {
        // A null loader is skipped without error.
        if (adLoader != null)
            adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Requests one native ad (video muted) for the screen's ad unit and hands it to the two listeners. */
    public static void loadNativeAd(Activity activity, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener, AdListener adListener) {
        // The app-wide client API instance is passed both to the builder factory and to
        // createAdapterCreator.
        ClientApi clientApi = ClientApiHolder.INSTANCE.clientApi;
        try {
            // The ad unit id comes from the admob_native string resource. create(activity, false)
            // returns a more general type that is cast to AdLoaderBuilder.
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, activity, activity.getString(R.string.admob_native), createAdapterCreator(clientApi)).create(activity, false);
            // The caller's listeners are wrapped before the builder receives them.
            builder.addNativeAdListener(new NativeAdLoadedListenerWrapper(loadedListener));
            NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
            // Setting videoOptions on the builder field makes the native options carry the muted
            // start.
            optionsBuilder.videoOptions = buildVideoOptions();
            builder.setNativeAdOptions(new NativeAdOptionsParcel(optionsBuilder.build()));
            builder.setAdListener(new AdListenerWrapper(adListener));
            // Every call builds a new loader and sends exactly one request through loadAd.
            loadAd(new AdLoader(activity, builder.build()));
        } catch (RemoteException e) {
            // A RemoteException while building is logged and not rethrown, so the caller gets no
            // error signal.
            SdkLogger.error("Failed to build AdLoader.", e);
        }
    }

    /**
     * Appends the code directly after the message with no separator; for example, "Ad failed: "
     * with code 3 logs "Ad failed: 3".
     */
    public static void setVisibilityAndLog(View view, int visibility, String message, int errorCode, String tag) {
        view.setVisibility(visibility);
        Log.i(tag, message + errorCode);
    }
}
