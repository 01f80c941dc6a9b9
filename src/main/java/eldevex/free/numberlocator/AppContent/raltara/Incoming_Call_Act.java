/*
 * Shows a fullscreen screen for tuning how the camera torch blinks, and loads a native ad into its
 * layout while the screen starts. onCreate requests the ad and reads the on and off times from the
 * "Color_Flash_light" preferences into two seek bars and labels. It then hands each control to a
 * listener built with this activity. RaltaRaTask does the blinking off the UI thread: it opens the
 * camera into the camera and p fields, then calls flashCycle, which calls toggleFlash twice per
 * cycle. Before each cycle the task reads the pref_call_off_key flag and stops once it is true,
 * and onDestroy sets that flag.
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
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.R;

import androidx.appcompat.app.AppCompatActivity;

import app.raltara.CallAdCallbackAdapter;
import app.raltara.CallAdLoadListener;
import app.raltara.CallNativeAdLoadListener;
import app.raltara.FlashPrefs;
import app.raltara.IncomingCallBackListener;
import app.raltara.IncomingCallBackPressListener;
import app.raltara.OffTimeSeekListener;
import app.raltara.OnTimeSeekListener;
import app.raltara.TestToggleListener;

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


public class Incoming_Call_Act extends AppCompatActivity {

    /**
     * Both are set in onCreate and are public, so objects holding this activity can read and write
     * the same preferences file.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public ImageView backButton;
    public SeekBar onSeekBar, offSeekBar;
    public Button saveButton, testButton;
    public TextView onTimeText, offTimeText;

    /**
     * flashCount, onDelay and offDelay drive RaltaRaTask. With a flashCount of zero or less no
     * cycle runs, but the preview still starts and stops.
     */
    public int onTimeMs, offTimeMs, flashCount;
    public int onDelay, offDelay;

    /**
     * Holds the torch state that toggleFlash last set. Starting at false means the first toggle
     * turns the torch on, and since each cycle toggles twice, the value is false again after every
     * completed cycle.
     */
    public boolean flashOn = false;
    public Boolean enabled = true;
    /**
     * Shared by RaltaRaTask, which opens and releases it, and toggleFlash, which changes its flash
     * mode through p; both are null until the task runs.
     */
    public Camera camera;
    public Camera.Parameters p;

    /**
     * Fills a native ad view with the ad's assets, then attaches the ad. A video ad gets the media
     * view and the still image is hidden; otherwise the first entry of getImages is drawn and the
     * media view is hidden. Each AdViewUtils helper returns a view that the next step casts and
     * fills, so the headline, body and call-to-action steps depend on this order. A null icon is
     * hidden with GONE, which frees its space, while null price, store, rating and advertiser use
     * INVISIBLE, which keeps the layout in place.
     */
    public static void populateNativeAd(final Incoming_Call_Act adActivity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new CallAdCallbackAdapter(adActivity));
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
        // Comes last, so the ad is attached only after every asset view has been set and filled.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //setting values from prefs on screen open
        super.onCreate(savedInstanceState);

        // hide status bar and title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature is requested above, before setContentView, because Android throws if a
        // window feature is requested after content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_incoming__call_);

        // The card and the container are handed to the two ad listeners below, which receive the
        // load events and the loaded ad.
        CardView cardView = findViewById(R.id.cv_native_ad);
        LinearLayout linearLayout = findViewById(R.id.native_ad_container);

        // build the native ad loader and request an ad
        String adUnitId = getString(R.string.admob_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        ClientApi clientApi = ClientApiHolder.INSTANCE.clientApi;
        AdapterCreator adapterCreator = AdViewUtils.createAdapterCreator(clientApi);
        // Each setup step below catches its own RemoteException and only logs it, so a failed step
        // leaves the other steps in place and the loader is still built.
        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, this, adUnitId, adapterCreator).create(this, false);
        CallNativeAdLoadListener nativeAdListener = new CallNativeAdLoadListener(this, linearLayout);
        try {
            loaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to add google native ad listener", e);
        }
        VideoOptions videoOptions = AdViewUtils.buildVideoOptions();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        // The video options are assigned to the builder field before build, so they end up inside
        // the options parcel passed to the loader.
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = optionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(adOptions));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to specify native ad options", e);
        }
        CallAdLoadListener adListener = new CallAdLoadListener(this, cardView);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building fails, adLoader becomes null and that null is still passed to loadAd.
            adLoader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            SdkLogger.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        AdViewUtils.loadAd(adLoader);

        // The SMS screen opens this same file but uses its own keys, so the two screens keep
        // separate timings.
        prefs = getSharedPreferences("Color_Flash_light", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        backButton = findViewById(R.id.back_btn);
        onSeekBar = findViewById(R.id.flash_on_time_seekbar);
        offSeekBar = findViewById(R.id.flash_off_time_seekbar);
        saveButton = findViewById(R.id.save_dialoug);
        testButton = findViewById(R.id.test_dialoug);
        onTimeText = findViewById(R.id.flash_on_time_ms);
        offTimeText = findViewById(R.id.flash_off_time_num);



        // Stored values are milliseconds; 200 is used when a key is absent.
        onTimeMs = prefs.getInt("mypref_on_time", 200);
        offTimeMs = prefs.getInt("mypref_off_time", 200);

        // The seek bars move in steps of 100 ms, so progress is the time divided by 100: 200 ms
        // gives 2, and 250 ms also gives 2 because integer division drops the remainder.
        onSeekBar.setProgress(onTimeMs / 100);
        offSeekBar.setProgress(offTimeMs / 100);

        // The labels show the exact stored milliseconds rather than the rounded bar value, so 250
        // still reads "250 ms".
        onTimeText.setText(String.valueOf(onTimeMs) + " ms");
        offTimeText.setText(String.valueOf(offTimeMs) + " ms");

        // Every listener gets this activity, so it can reach the public fields above and the
        // nested task.
        backButton.setOnClickListener(new IncomingCallBackListener(this));
        onSeekBar.setOnSeekBarChangeListener(new OnTimeSeekListener(this));
        offSeekBar.setOnSeekBarChangeListener(new OffTimeSeekListener(this));
        saveButton.setOnClickListener(new IncomingCallBackPressListener(this));
        testButton.setOnClickListener(new TestToggleListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the stop flag to true makes a running RaltaRaTask leave its loop before the next
        // cycle, since the task reads this key on every pass.
        FlashPrefs.instance.saveBooleanPref(getApplicationContext().getString(R.string.pref_call_off_key), Boolean.TRUE, getApplicationContext());
    }

    @Override
    public void onBackPressed() {
       // finish is called directly instead of super, so pressing back simply ends this activity.
       finish();
    }


    /**
     * Runs one blink session on a worker thread. It opens the camera, stores it and its parameters
     * in the fields toggleFlash uses, starts the preview and runs up to flashCount cycles. For
     * example, a flashCount of 3 with onDelay and offDelay at 200 gives three blinks over about
     * 1200 ms. After the loop the preview is stopped and the camera released; if anything throws,
     * the catch releases it instead.
     */
    public class RaltaRaTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            try {
                camera = Camera.open();
                p = camera.getParameters();
                camera.startPreview();
                for(int i = 0; i < flashCount; i++) {
                    Log.e("loop ", "at "+ i);
                    // The flag is checked only between cycles, so a cycle already under way
                    // finishes before the loop stops.
                    if (FlashPrefs.instance.getBooleanPref(getString(R.string.pref_call_off_key), false, Incoming_Call_Act.this))
                        break;
                    flashCycle();
                }
                    // Stopping the preview and releasing the camera happen after the last cycle
                    // has switched the torch off again.
                    camera.stopPreview();
                    camera.release();
                return null;
            } catch (Exception e) {
                // A camera that opened before the failure is released for later attempts.
                if (camera != null)
                    camera.release();
                // The toast is shown on the UI thread, since this worker thread has no looper. A
                // failure of the toast itself is swallowed, so the task still returns.
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Incoming_Call_Act.this,"Camera is used by another app flash will not Blink",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                catch (Exception e1)
                {
                }

            }


            // Reached only after an exception; the task has no result, so both paths return null.
            return null;
        }
    }


    /**
     * Makes one blink: torch on, sleep onDelay ms, torch off, sleep offDelay ms. It runs on the
     * task's worker thread, so the sleeps do not block the UI. An interrupt during either sleep is
     * logged and the thread's interrupt status is restored, so later code on this thread can still
     * see it.
     */
    public void flashCycle(){
        toggleFlash();
        try {
            Thread.sleep(onDelay);// flash on time
            toggleFlash();
            try {
                Thread.sleep(offDelay);//off time
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.e("Interrupt 2", e.toString());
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
    /**
     * Uses the camera and p set by RaltaRaTask, so it must only run after Camera.open there.
     * Each call flips between TORCH and OFF.
     */
    public final void toggleFlash(){

        if (!flashOn) {
            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(p);
            flashOn = true;
        } else {
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(p);
            flashOn = false;
        }
    }

}
