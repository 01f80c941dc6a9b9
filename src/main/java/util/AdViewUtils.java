package util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.core.AdListener;
import ads.core.InterstitialAd;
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

    public static AdapterCreator createAdapterCreator(ClientApi clientApi) {
        return new AdapterCreator();
    }

    /** Video ads start muted. */
    public static VideoOptions buildVideoOptions() {
        VideoOptions.Builder builder = new VideoOptions.Builder();
        builder.startMuted = true;
        return builder.build();
    }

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
        return adView.getHeadlineView();
    }

    /** Shows the headline and returns the body view. */
    public static View showHeadline(NativeAd nativeAd, TextView headlineView, UnifiedNativeAdView adView) {
        headlineView.setText(nativeAd.getHeadline());
        return adView.getBodyView();
    }

    /** Shows the body and returns the call-to-action view. */
    public static View showBody(NativeAd nativeAd, TextView bodyView, UnifiedNativeAdView adView) {
        bodyView.setText(nativeAd.getBody());
        return adView.getCallToActionView();
    }

    public static void showIcon(ImageView iconView, Drawable icon, UnifiedNativeAdView adView, int visibility) {
        iconView.setImageDrawable(icon);
        adView.getIconView().setVisibility(visibility);
    }

    public static View setPriceVisibility(UnifiedNativeAdView adView, int visibility) {
        adView.getPriceView().setVisibility(visibility);
        return adView.getPriceView();
    }

    public static View setStoreVisibility(UnifiedNativeAdView adView, int visibility) {
        adView.getStoreView().setVisibility(visibility);
        return adView.getStoreView();
    }

    public static void showStarRating(NativeAd nativeAd, RatingBar ratingBar, UnifiedNativeAdView adView, int visibility) {
        ratingBar.setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(visibility);
    }

    public static void showAdvertiser(NativeAd nativeAd, TextView advertiserView, UnifiedNativeAdView adView, int visibility) {
        advertiserView.setText(nativeAd.getAdvertiser());
        adView.getAdvertiserView().setVisibility(visibility);
    }

    public static void loadInterstitial(InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void loadAd(AdLoader adLoader) {
        if (adLoader != null)
            adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Requests one native ad (video muted) for the screen's ad unit and hands it to the two listeners. */
    public static void loadNativeAd(Activity activity, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener, AdListener adListener) {
        ClientApi clientApi = ClientApiHolder.INSTANCE.clientApi;
        try {
            AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, activity, activity.getString(R.string.admob_native), createAdapterCreator(clientApi)).create(activity, false);
            builder.addNativeAdListener(new NativeAdLoadedListenerWrapper(loadedListener));
            NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
            optionsBuilder.videoOptions = buildVideoOptions();
            builder.setNativeAdOptions(new NativeAdOptionsParcel(optionsBuilder.build()));
            builder.setAdListener(new AdListenerWrapper(adListener));
            loadAd(new AdLoader(activity, builder.build()));
        } catch (RemoteException e) {
            SdkLogger.error("Failed to build AdLoader.", e);
        }
    }

    public static void setVisibilityAndLog(View view, int visibility, String message, int errorCode, String tag) {
        view.setVisibility(visibility);
        Log.i(tag, message + errorCode);
    }
}
