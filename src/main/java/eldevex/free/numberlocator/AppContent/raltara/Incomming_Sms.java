/*
 * Shows a fullscreen screen for tuning a torch blink pattern stored under SMS preference keys, and
 * loads a native ad into its layout. onCreate requests the ad and reads the on and off times from
 * the "Color_Flash_light" preferences and the blink count from FlashPrefs. It shows them on three
 * seek bars and labels, then hands each control to a listener built with this activity.
 * SmsFlashTask blinks the torch off the UI thread, opening the camera into the camera and
 * cameraParams fields that toggleFlash changes. Before each blink it reads the pref_call_off_key
 * flag and stops once it is true, and onDestroy sets that flag.
 */
package eldevex.free.numberlocator.AppContent.raltara;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.R;

import androidx.appcompat.app.AppCompatActivity;

import app.raltara.FlashPrefs;
import app.raltara.IncomingSmsBackListener;
import app.raltara.IncomingSmsBackPressListener;
import app.raltara.SmsAdCallbackAdapter;
import app.raltara.SmsAdLoadListener;
import app.raltara.SmsFlashCountSeekListener;
import app.raltara.SmsNativeAdLoadListener;
import app.raltara.SmsOffTimeSeekListener;
import app.raltara.SmsOnTimeSeekListener;
import app.raltara.SmsTestToggleListener;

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
import com.google.android.gms.ads.AdLoader;
import logging.SdkLogger;
import common.Preconditions;

import util.AdViewUtils;


public class Incomming_Sms extends AppCompatActivity {

    /**
     * The times bar maps one-to-one to a blink count, unlike the two time bars, which move in
     * steps of 100 ms.
     */
    public SeekBar onSeekBar, offSeekBar, timesSeekBar;
    public Button saveButton, testButton;
    public ImageView backButton;
    public TextView onTimeText, offTimeText, timesText;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    //mypref_sms_on_time, mypref_sms_off_time
    public int onTimeMs, offTimeMs;
    /**
     * Milliseconds that SmsFlashTask sleeps with the torch on and then off, within each cycle.
     */
    public int onDelay, offDelay;
    /**
     * repeatCount is the number of cycles SmsFlashTask runs; with zero or less, no cycle runs, but
     * the preview still starts and stops. flashTimes holds the count read in onCreate.
     */
    public int flashTimes, repeatCount;

    /**
     * Assigned TRUE in onCreate rather than here, so it is null until onCreate runs.
     */
    public Boolean enabled;
    public Camera camera;
    /**
     * Set by SmsFlashTask right after Camera.open and used by toggleFlash, so it is null before
     * the task runs.
     */
    public Camera.Parameters cameraParams;
    /**
     * Starting at false means the first toggle turns the torch on; two toggles per cycle bring it
     * back to false after each completed cycle.
     */
    public boolean flashOn = false;

    /**
     * Fills a native ad view and then attaches the ad. When a video controller is present, the
     * media view is used and the image hidden; otherwise the first entry of getImages is drawn.
     * The AdViewUtils calls chain, each returning the view the next step casts and fills, so their
     * order matters. A null icon is removed with GONE, while null price, store, rating and
     * advertiser use INVISIBLE and keep their space.
     */
    public static void populateNativeAd(final Incomming_Sms adActivity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new SmsAdCallbackAdapter(adActivity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (videoController.hasController()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        }
        else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        AdViewUtils.registerMainAssetViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
        TextView headline = (TextView) AdViewUtils.registerSecondaryAssetViews(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
        TextView body = (TextView) AdViewUtils.showHeadline(nativeAd, headline, adView);
        Button cta = (Button) AdViewUtils.showBody(nativeAd, body, adView);
        cta.setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        }
        else {
            AdViewUtils.showIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }
        else {
            ((TextView) AdViewUtils.setPriceVisibility(adView, View.INVISIBLE)).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        else {
            ((TextView) AdViewUtils.setStoreVisibility(adView, View.INVISIBLE)).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }
        else {
            AdViewUtils.showStarRating(nativeAd, (RatingBar)adView.getStarRatingView(), adView, View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        }
        else {
            AdViewUtils.showAdvertiser(nativeAd, (TextView)adView.getAdvertiserView(), adView, View.VISIBLE);
        }
        // Called only once every asset view is set, so the ad is attached to a complete view.
        adView.setNativeAd(nativeAd);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        //setting values from prefs on screen open
        super.onCreate(savedInstanceState);

        // hide status bar and title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested above, before setContentView, because Android throws
        // if a window feature is requested after content exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_incomming__sms);

        // The card goes to the load listener and the container to the native ad listener below.
        CardView cardView = findViewById(R.id.cv_native_ad);
        LinearLayout linearLayout = findViewById(R.id.native_ad_container);

        // build the native ad loader and request an ad
        String adUnitId = getString(R.string.admob_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        ClientApi clientApi = ClientApiHolder.INSTANCE.clientApi;
        AdapterCreator adapterCreator = AdViewUtils.createAdapterCreator(clientApi);
        // Each step below catches its own RemoteException and only logs it, so one failing step
        // does not stop the loader from being built.
        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, this, adUnitId, adapterCreator).create(this, false);
        SmsNativeAdLoadListener nativeAdListener = new SmsNativeAdLoadListener(this, linearLayout);
        try {
            loaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to add google native ad listener", e);
        }
        VideoOptions videoOptions = AdViewUtils.buildVideoOptions();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        // Setting the builder field before build puts the video options into the parcel handed to
        // the loader.
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = optionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(adOptions));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to specify native ad options", e);
        }
        SmsAdLoadListener adListener = new SmsAdLoadListener(this, cardView);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // On failure, adLoader is null and that null is passed on to loadAd.
            adLoader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            SdkLogger.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        AdViewUtils.loadAd(adLoader);

        enabled = Boolean.TRUE;

        // This is the same file the incoming-call screen uses; the SMS timings live under their
        // own keys.
        prefs = getSharedPreferences("Color_Flash_light", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();


        backButton = findViewById(R.id.back_btn);
        onSeekBar = findViewById(R.id.sms_on_time_seekbar);
        offSeekBar = findViewById(R.id.sms_off_time_seekbar);
        timesSeekBar = findViewById(R.id.flash_times_sms_seekbr);
        saveButton = findViewById(R.id.save_sms_dialoug);
        testButton = findViewById(R.id.test_sms_dialoug);
        timesText = findViewById(R.id.flashtimes_txtview);

        onTimeText = findViewById(R.id.on_time_sms_txtview);
        offTimeText = findViewById(R.id.off_time_sms_num);


        // Stored values are milliseconds, with 200 used when a key is absent.
        onTimeMs = prefs.getInt("mypref_sms_on_time", 200);
        offTimeMs = prefs.getInt("mypref_sms_off_time", 200);

        // Progress is milliseconds divided by 100 with integer division, so 200 ms gives 2 and 299
        // ms also gives 2.
        onSeekBar.setProgress(onTimeMs / 100);
        offSeekBar.setProgress(offTimeMs / 100);

        // The labels keep the exact stored value, so they can differ from what the rounded bar
        // implies.
        onTimeText.setText(String.valueOf(onTimeMs) + " ms");
        offTimeText.setText(String.valueOf(offTimeMs) + " ms");

        // The blink count comes from FlashPrefs rather than prefs, defaulting to 3. The bar uses
        // it directly, so 3 gives progress 3 and the label "3  Time(s)".
        flashTimes = FlashPrefs.instance.getIntPref(getResources().getString(R.string.flash_per_sms_key), 3, getApplicationContext());
        timesSeekBar.setProgress(flashTimes);
        timesText.setText(flashTimes +"  Time(s)");

        // Every listener is built with this activity, so it can reach these public fields and
        // start SmsFlashTask.
        onSeekBar.setOnSeekBarChangeListener(new SmsOnTimeSeekListener(this));
        offSeekBar.setOnSeekBarChangeListener(new SmsOffTimeSeekListener(this));
        saveButton.setOnClickListener(new IncomingSmsBackListener(this));
        backButton.setOnClickListener(new IncomingSmsBackPressListener(this));
        testButton.setOnClickListener(new SmsTestToggleListener(this));
        timesSeekBar.setOnSeekBarChangeListener(new SmsFlashCountSeekListener(this));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writing true under the stop key makes a running SmsFlashTask break before its next
        // cycle, since the loop reads that key on every pass.
        FlashPrefs.instance.saveBooleanPref(getApplicationContext().getString(R.string.pref_call_off_key), Boolean.TRUE, getApplicationContext());
    }
    @Override
    public void onBackPressed() {
        // finish is called instead of super, so back simply ends this activity.
        finish();
    }


    /**
     * Needs camera and cameraParams from SmsFlashTask, so it can only run after Camera.open has
     * succeeded there. It uses flashOn to alternate between TORCH and OFF on each call.
     */
    public final void toggleFlash() {

        if (!flashOn) {
            cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(cameraParams);
            flashOn = true;
        } else {
            cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(cameraParams);
            flashOn = false;
        }
    }

    /**
     * Runs one blink session on a worker thread. It opens the camera, stores it and its parameters
     * in the activity fields, starts the preview, and repeats an on and off cycle repeatCount
     * times. For example, repeatCount 3 with onDelay 100 and offDelay 300 lasts about 1200 ms. The
     * preview is then stopped and the camera released.
     */
    public class SmsFlashTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            try {
                camera = Camera.open();
                cameraParams = camera.getParameters();
                camera.startPreview();
                for(int i = 0; i < repeatCount; i++){
                    Log.e("loop ", "at "+ i);
                    // The flag is checked only between cycles, so a blink already under way
                    // completes before the loop exits.
                    if (FlashPrefs.instance.getBooleanPref(getString(R.string.pref_call_off_key), false, getApplicationContext()))
                        break;
                    // One cycle: torch on, sleep onDelay ms, torch off, sleep offDelay ms.
                    toggleFlash();
                    try {
                        Thread.sleep(onDelay);// flash on time
                        toggleFlash();
                        try {
                            Thread.sleep(offDelay);//off time
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            Log.e("Interrupt 2", e.toString());
                            // Restores the thread's interrupt status after the catch clears it, so
                            // later code on this thread can still see the interrupt.
                            Thread.currentThread().interrupt();
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Log.e("Interrupt 1", e.toString());
                        Thread.currentThread().interrupt();
                        e.printStackTrace();
                    }
                }
                // The preview is stopped before release, and this runs once the loop ends, whether
                // it ran every cycle or broke early on the flag.
                camera.stopPreview();
                camera.release();
            } catch (Exception e) {
                // Camera.open throws when another app holds the camera. A camera that opened
                // before a failure is released for later attempts.
                e.printStackTrace();
                if (camera != null)
                    camera.release();
            }
            // Both the normal and the failing path return null, and no message is shown to the
            // user when the camera cannot be used.
            return null;
        }
    }

}
