/*
 * Shows the device's current address, city, state, country and coordinates, alongside a native ad
 * in a card. onCreate requests the ad and binds the views. onResume and the refresh button run the
 * same chain: check permission, then ensureLocationEnabled, then updateLocation. updateLocation
 * reads a LocationTracker, reverse-geocodes the fix and fills the text views. It reposts itself on
 * retryHandler until the latitude is nonzero, and onDestroy clears those posts.
 * populateNativeAdView is a static helper that binds a loaded UnifiedNativeAd to its view and
 * hands the activity to the video callback.
 */
package eldevex.free.numberlocator.AppContent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eldevex.free.numberlocator.R;

import components.CurrentAddressAdListener;
import components.CurrentAddressNativeAdLoader;
import components.CurrentAddressVideoCallback;
import app.ads.LocationTracker;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;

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


import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CurrentAddressActivity extends AppCompatActivity {

    /**
     * Last coordinates read from the tracker. Both start at 0.0, and updateLocation treats a
     * latitude of exactly 0.0 as "no fix yet".
     */
    public double latitude = 0.0, longitude = 0.0;

    /** Set once onResume has shown the permission prompt, so a denial does not bring it back. */
    public boolean permissionRequested;

    /** Runs the retries of updateLocation; onDestroy drops those still pending. */
    public final Handler retryHandler = new Handler();

    /**
     * Tapping it retries the permission and location checks without the once-only guard that
     * onResume applies.
     */
    public FloatingActionButton refreshButton;

    /**
     * The six text views below are written only by updateLocation, and only when the geocoder
     * returns a non-empty first address line. Otherwise they keep whatever text they had before.
     */
    public TextView addressLineView;
    public TextView cityView;
    public TextView stateView;
    public TextView countryView;
    public TextView latitudeView;
    public TextView longitudeView;

    /**
     * Binds one loaded native ad to its view. It registers each asset view by id, fills the text
     * and images, and hides the optional assets the ad lacks. A missing icon is set to GONE and
     * frees its space. A missing price, store, star rating or advertiser is set to INVISIBLE, so
     * the layout keeps its size. Price and store are never switched back to VISIBLE here.
     * setNativeAd runs last, after every asset view is registered.
     */
    public static void populateNativeAdView(CurrentAddressActivity activity, UnifiedNativeAd nativeAd,
                                            UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new CurrentAddressVideoCallback(activity));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Exactly one of the media view and the main image view is shown, depending on vc.hasController(). The
        // other one is set to GONE.
        if (vc.hasController()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Takes the drawable from the first entry of nativeAd.getImages(), so that list must hold at
            // least one entry whenever this branch runs.
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        // The headline, body and call-to-action views are cast to TextView and Button below, so
        // the layout ids must resolve to those widget types.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        TextView priceView = adView.findViewById(R.id.ad_price);
        RatingBar starView = adView.findViewById(R.id.ad_stars);
        TextView storeView = adView.findViewById(R.id.ad_store);
        TextView advertiserView = adView.findViewById(R.id.ad_advertiser);

        // Registering these four views even when the ad lacks their asset lets the null checks
        // below hide them through the adView getters.
        adView.setPriceView(priceView);
        adView.setStarRatingView(starView);
        adView.setStoreView(storeView);
        adView.setAdvertiserView(advertiserView);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // An icon is made VISIBLE again when present, because the view may have been hidden for an
        // earlier ad.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price and store are only hidden when null. Their visibility is left as the layout set it
        // when text is present.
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

        // getStarRating returns a Double, which is narrowed to float for RatingBar.setRating.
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

        // Must come after all the set*View calls, so the ad is attached to a fully registered
        // view.
        adView.setNativeAd(nativeAd);
    }

    @SuppressLint({"WrongConstant"})

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_details);

        CardView cv_native_ad = findViewById(R.id.cv_native_ad);
        LinearLayout llAdView = findViewById(R.id.native_ad_container);

        // Set up the native ad loader and request an ad for the container
        String adUnitId = getString(R.string.admob_native);
        // The checks this activity makes itself before building the loader happen here, with a
        // non-null context.
        Preconditions.checkNotNull(this, "context cannot be null");
        // The client API comes from a shared singleton holder, and the builder is created for the
        // ad unit id read from resources.
        ClientApi clientApi = ClientApiHolder.INSTANCE.clientApi;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, this, adUnitId, adapterCreator).create(this, false);
        CurrentAddressNativeAdLoader nativeAdLoader = new CurrentAddressNativeAdLoader(this, llAdView);
        // Each builder step has its own try block, so a RemoteException in one step is only logged
        // and the later steps still run.
        try {
            loaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdLoader));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to add google native ad listener", e);
        }

        // Default video options are wrapped in native ad options before being passed to the
        // builder.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = optionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(adOptions));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to specify native ad options", e);
        }

        // The ad listener gets the card that holds the ad, as well as this activity.
        CurrentAddressAdListener adListener = new CurrentAddressAdListener(this, cv_native_ad);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        // If building fails, adLoader stays null and is still handed to AdViewUtils.loadAd.
        try {
            adLoader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            SdkLogger.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        AdViewUtils.loadAd(adLoader);

        refreshButton = findViewById(R.id.iv_refresh);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening settings from ensureLocationEnabled leaves the activity, so the refresh
                // after the user returns comes from onResume, not from this click.
                if (hasLocationPermission()) {
                    if (ensureLocationEnabled())
                        updateLocation();
                } else {
                    requestLocationPermission();
                }

            }
        });


        // Any exception while setting up the toolbar is swallowed, and the screen continues
        // without the up button or the hidden title.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            getDelegate().setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception ignored) {


        }


        // The views are bound after the ad and toolbar setup but before onResume, which is the
        // first caller of updateLocation that can write to them.
        latitudeView = findViewById(R.id.latitude);
        longitudeView = findViewById(R.id.longitude);
        addressLineView = findViewById(R.id.fieldAddressLine);
        cityView = findViewById(R.id.fieldCity);
        stateView = findViewById(R.id.fieldState);
        countryView = findViewById(R.id.fieldCountry);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The exit animation is set after super so it applies to the closing transition of this
        // activity.
        overridePendingTransition(R.anim.exit1, R.anim.exit2);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed already sets the same exit animation, so the second call here repeats it.
        // Returning true marks the up navigation as handled.
        onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
        return true;
    }


    /**
     * Each call builds a new LocationTracker and stops with no retry if GPS is off or no location
     * can be obtained. Otherwise it stores the tracker's coordinates. With a fix, it asks the
     * Geocoder for at most one address.
     */
    public void updateLocation() {
        LocationTracker tracker = new LocationTracker(this);
        if (!tracker.gpsEnabled || !tracker.canGetLocation)
            return;
        latitude = tracker.latitude;
        longitude = tracker.longitude;
        Log.e("05/04 latitude ----> ", latitude + "");
        Log.e("05/04 longitude ----> ", longitude + "");

        // A real fix whose latitude is exactly 0.0 also follows this retry path.
        if (latitude == 0.0) {
            // No fix yet, try again shortly. It retries every 700 ms for as long as latitude stays
            // 0.0 and the screen is not destroyed, and each retry builds a new LocationTracker.
            retryHandler.postDelayed(new Runnable() {
                public void run() {
                    updateLocation();

                }
            }, 700L);
        } else {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

                // Only the first result is used. Its first address line must be non-null and
                // non-empty before anything is shown. An empty list leaves every view unchanged.
                if (addresses != null && addresses.size() > 0
                        && addresses.get(0).getAddressLine(0) != null
                        && addresses.get(0).getAddressLine(0).length() > 0) {
                    String address = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();

                    // The coordinates are written only inside this branch, so a fix that yields no
                    // address line shows no coordinates either.
                    latitudeView.setText(latitude + "");
                    longitudeView.setText(longitude + "");


                    // A null city, state or country leaves that view's previous text in place
                    // instead of clearing it.
                    if (address != null) {
                        addressLineView.setText(address + "");
                    }
                    if (city != null)
                        cityView.setText(city + "");
                    if (state != null)
                        stateView.setText(state + "");

                    if (country != null)
                        countryView.setText(country + "");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when both the GPS and network providers are enabled. If either is off, it
     * shows a dialog and returns false. For example, GPS on with network off still shows the
     * dialog. The final return yields gps_enabled, which is always true at that point.
     */
    public boolean ensureLocationEnabled() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Each provider check has its own try block. An exception counts as that provider being
        // disabled.
        try {
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!(gps_enabled && network_enabled)) {
            // Ask the user to turn on location services
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("GPS is disabled. Would you like to enable it?");
            builder.setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the system location settings. When the user comes back, onResume runs
                    // the checks again.
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.create().show();

            return false;
        }

        return gps_enabled;
    }

    public final boolean hasLocationPermission() {
        // Requires both fine and coarse location to be granted. If only one is granted, the result
        // is false.
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestLocationPermission() {
        // Asks for both permissions in one prompt with request code 200.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int REQUEST_CODE = 200;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the settings screen or the permission
        // prompt, so the address refreshes without a tap. The prompt is shown from here only
        // once; after a denial the refresh button asks again.
        if (hasLocationPermission()) {
            if (ensureLocationEnabled())
                updateLocation();
        } else if (!permissionRequested) {
            permissionRequested = true;
            requestLocationPermission();
        }


    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * The retry loop would otherwise keep calling updateLocation after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null as the token removes every pending callback and message on this handler,
        // including all queued location retries.
        retryHandler.removeCallbacksAndMessages(null);
    }

}
