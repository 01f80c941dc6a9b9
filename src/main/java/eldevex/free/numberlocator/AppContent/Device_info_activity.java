/*
 * Hosts a device information screen: a native ad in a card, a back button and a DeviceInfoFragment
 * placed in the fragment container. onCreate builds the ad loader step by step from the shared
 * client API and starts the request, then installs the fragment. populateNativeAdView is a static
 * helper that binds a loaded UnifiedNativeAd to its layout and passes this activity to the video
 * lifecycle callback. The class also declares itself a listener for the fragment, panel and
 * details types named in its header.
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

import components.DeviceInfoFragment;
import app.ads.DeviceInfoVideoLifecycleCallback;
import app.ads.DeviceInfoNativeAdListener;
import app.ads.DeviceInfoNativeAdLoader;
import components.DeviceInfoPanel;
import components.DeviceInfoDetails;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentTransaction;

import adsinternal.ClientApi;
import adsinternal.AdapterCreator;
import adsinternal.NativeAdLoadedListenerWrapper;
import adsinternal.AdLoaderBuilderFactory;
import adsinternal.AdListenerWrapper;
import adsinternal.ClientApiHolder;
import adsinternal.NativeAdOptionsParcel;
import adsinternal.AdLoaderBuilder;

import util.AdViewUtils;
import ads.core.VideoController;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdLoader;
import logging.SdkLogger;
import common.Preconditions;


/**
 * Implements the listener or callback interfaces of DeviceInfoFragment, DeviceInfoPanel and
 * DeviceInfoDetails, so an instance can be passed wherever those types are expected.
 */
public class Device_info_activity extends AppCompatActivity implements DeviceInfoFragment.Listener, DeviceInfoPanel.Callback, DeviceInfoDetails.Listener {
    public ImageView backButton;

    /**
     * Registers the asset views by id, fills them and then attaches the ad. A missing icon is set
     * to GONE. A missing price, store, rating or advertiser is set to INVISIBLE so the layout
     * keeps its size. Present icon, rating and advertiser are set VISIBLE again. Price and store
     * are only ever hidden here.
     */
    public static void populateNativeAdView(Device_info_activity activity, UnifiedNativeAd nativeAd,
                                            UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new DeviceInfoVideoLifecycleCallback(activity));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Only one of the media view or the main image stays visible. The else branch reads the
        // first entry of nativeAd.getImages(), so that entry must exist.
        if (vc.hasController()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        // The headline, body and call-to-action ids must resolve to TextView and Button, because
        // those casts follow below.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // These four are registered even when the ad lacks the asset, so the null checks below can
        // hide them through the adView getters.
        TextView priceView = adView.findViewById(R.id.ad_price);
        RatingBar starView = adView.findViewById(R.id.ad_stars);
        TextView storeView = adView.findViewById(R.id.ad_store);
        TextView advertiserView = adView.findViewById(R.id.ad_advertiser);

        adView.setPriceView(priceView);
        adView.setStarRatingView(starView);
        adView.setStoreView(storeView);
        adView.setAdvertiserView(advertiserView);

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
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, once every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info_activity);

        CardView cv_native_ad = findViewById(R.id.cv_native_ad);
        LinearLayout llAdView = findViewById(R.id.native_ad_container);

        // Set up the native ad loader and request an ad for the container
        String adUnitId = getString(R.string.admob_native);
        // Each builder step catches its own RemoteException and only logs it, so the listener,
        // options and ad listener are attempted independently.
        Preconditions.checkNotNull(this, "context cannot be null");
        ClientApi clientApi = ClientApiHolder.INSTANCE.clientApi;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, this, adUnitId, adapterCreator).create(this, false);
        DeviceInfoNativeAdLoader nativeAdLoader = new DeviceInfoNativeAdLoader(this, llAdView);
        try {
            loaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdLoader));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to add google native ad listener", e);
        }

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = optionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(adOptions));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to specify native ad options", e);
        }

        // The ad listener receives the card that holds the ad.
        DeviceInfoNativeAdListener adListener = new DeviceInfoNativeAdListener(this, cv_native_ad);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // A failed build leaves adLoader null, and it is still handed to AdViewUtils.loadAd.
            adLoader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            SdkLogger.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        AdViewUtils.loadAd(adLoader);
        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Show the device info fragment in the container
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container. Because this runs on every
        // onCreate, a recreated activity also gets a new DeviceInfoFragment.
        fragmentTransaction.replace(R.id.fragment_container, new DeviceInfoFragment());
        // commit schedules the transaction instead of running it at once, so the fragment's view
        // appears after onCreate returns.
        fragmentTransaction.commit();


    }

}
