/*
 * Runs the settings screen for call and SMS alerts. onCreate starts loading a native ad into a
 * card, then restores each switch and the battery threshold from FlashPrefs, and onCheckedChanged
 * writes every toggle back under its own key. Turning SMS alerts on without notification-listener
 * or accessibility access sets awaitingAccessibility and opens a dialog; onResume reads that flag
 * and sets the switch to match whether access now exists. onResume also builds a fresh
 * interstitial, which onClick shows over the call or SMS screen it opens. The static
 * populateNativeAd binds a loaded ad's assets into its view.
 */
package eldevex.free.numberlocator.AppContent.raltara;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.R;

import androidx.appcompat.app.AppCompatActivity;

import app.raltara.OpenAccessibilityListener;
import app.raltara.DismissDialogListener;
import app.raltara.SettingsDismissListener;
import app.raltara.BatteryPercentSeekListener;
import app.raltara.DismissTestDialogListener;
import app.raltara.DismissAlertListener;
import app.raltara.FlashPrefs;
import raltara.ScreenOffYesListener;
import raltara.ScreenOffNoListener;
import raltara.NotificationOkListener;
import raltara.NotificationCancelListener;
import raltara.InterstitialListener;
import raltara.NativeAdLoaderListener;
import raltara.NativeAdListener;
import raltara.VideoLifecycleListener;

import util.AdViewUtils;

import adsinternal.ClientApi;
import adsinternal.AdapterCreator;
import adsinternal.NativeAdLoadedListenerWrapper;
import adsinternal.AdLoaderBuilderFactory;
import adsinternal.AdListenerWrapper;
import adsinternal.ClientApiHolder;
import adsinternal.NativeAdOptionsParcel;
import adsinternal.AdLoaderBuilder;

import ads.core.InterstitialAd;
import ads.core.VideoController;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdLoader;
import logging.SdkLogger;
import common.Preconditions;


/**
 * One instance handles both every switch toggle and every row click, and each handler branches on
 * the id of the view that fired.
 */
public class Settings extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public TextView batteryPercentView;
    public SharedPreferences preferences;
    /**
     * Set in onCheckedChanged when the SMS switch is turned on while neither form of access is
     * granted, and consumed in onResume, which then forces the switch to match the access state.
     * Whenever access exists on resume the flag is cleared, even if it was not set.
     */
    public boolean awaitingAccessibility;
    public SwitchCompat switchCallAlerts, switchSms, switchNormal, switchSilent, switchVibrate, switchScreenOff;
    public ImageView backButton;
    public LinearLayout callSettingLayout, smsSettingLayout, batteryLayout;
    /**
     * Assigned to this activity in onCreate and used for the preference reads and writes; it is
     * null before onCreate runs.
     */
    public Context context;
    /**
     * Joined as packageName + "/" + this name to form the component id given to
     * isAccessibilityServiceEnabled, e.g. package "p" gives
     * "p/.AppContent.raltara.MyAccessibilityService".
     */
    public String accessibilityServiceName = ".AppContent.raltara." + MyAccessibilityService.class.getSimpleName();
    /**
     * Filled from getPackageName() in onCreate; it forms the first half of the accessibility
     * component id.
     */
    public String packageName;
    /**
     * Replaced by a new instance on every onResume, so a load from an earlier visit is dropped; it
     * stays null until the first onResume.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
        setContentView(R.layout.activity_settings);
        CardView cvNativeAd = findViewById(R.id.cv_native_ad);
        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);

        AdLoader adLoader;

        // The native ad unit id comes from a string resource, and the builder is created with it
        // and an adapter creator built from the shared client API.
        String admobNativeId = getString(R.string.admob_native);
        Preconditions.checkNotNull(this, "context cannot be null");
        ClientApi clientApi = ClientApiHolder.INSTANCE.clientApi;
        AdapterCreator adapterCreator = AdViewUtils.createAdapterCreator(clientApi);
        AdLoaderBuilder adLoaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, this, admobNativeId, adapterCreator).create(this, false);
        // This listener receives the container so the loaded native ad can be placed inside it.
        NativeAdLoaderListener nativeAdLoaderListener = new NativeAdLoaderListener(this, nativeAdContainer);
        // Each builder step has its own try block, so a RemoteException in one step only logs a
        // warning and the later steps still run; for example, a failed listener registration still
        // lets the options and ad listener be set.
        try {
            adLoaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdLoaderListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to add google native ad listener", e);
        }
        // The video options are nested inside the native ad options, so they reach the builder
        // only through this parcel.
        VideoOptions videoOptions = AdViewUtils.buildVideoOptions();
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        builder.videoOptions = videoOptions;
        NativeAdOptions adConfig = builder.build();

        try {
            adLoaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(adConfig));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to specify native ad options", e);
        }
        // The ad listener is given the card that holds the ad, separate from the inner container
        // handed to the loader listener.
        NativeAdListener adListener = new NativeAdListener(this, cvNativeAd);
        try {
            adLoaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to set AdListener.", e);
        }

        // When build throws, adLoader is left null and that null is what loadAd receives.
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.build());
        } catch (RemoteException e) {
            SdkLogger.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        AdViewUtils.loadAd(adLoader);



        packageName = getPackageName();
        context = Settings.this;


        switchCallAlerts = findViewById(R.id.call_alerts);
        switchSms = findViewById(R.id.switch_sms);
        switchNormal = findViewById(R.id.switch_normal);
        switchVibrate = findViewById(R.id.switch_vibrate);
        switchSilent = findViewById(R.id.switch_silent);
        switchScreenOff = findViewById(R.id.switch_screen_off);

        callSettingLayout = findViewById(R.id.call_setting_layout);
        smsSettingLayout = findViewById(R.id.sms_setting_layout);
        batteryLayout = findViewById(R.id.battery_layout);
        batteryPercentView = findViewById(R.id.batteryPercentCount);
        backButton = findViewById(R.id.back_btn);

        // These four listeners are attached before setChecked below, so restoring their saved
        // values fires onCheckedChanged, which just writes the same value back. SMS and screen-off
        // get their listeners only after their setChecked calls, so restoring a saved true does
        // not open the access or screen-off dialog.
        switchCallAlerts.setOnCheckedChangeListener(this);
        switchNormal.setOnCheckedChangeListener(this);
        switchVibrate.setOnCheckedChangeListener(this);
        switchSilent.setOnCheckedChangeListener(this);

        callSettingLayout.setOnClickListener(this);
        smsSettingLayout.setOnClickListener(this);
        batteryLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        preferences = getSharedPreferences("Color_Flash_light", MODE_PRIVATE);

        // Every alert mode defaults to on when nothing is saved, while screen-off defaults to off.
        boolean callAlertOn = FlashPrefs.instance.getBooleanPref(getString(R.string.pref_call_mode_key), true, context);
        boolean alertNormaModeOn = FlashPrefs.instance.getBooleanPref(getString(R.string.pref_normal_mode_key), true, context);
        boolean alertVibrateOn = FlashPrefs.instance.getBooleanPref(getString(R.string.pref_vibrate_key), true, context);
        boolean alertSilentOn = FlashPrefs.instance.getBooleanPref(getString(R.string.pref_silent_key), true, context);
        boolean alertSmsOn = FlashPrefs.instance.getBooleanPref(getString(R.string.pref_sms_key), true, context);
        boolean screenOffOn = FlashPrefs.instance.getBooleanPref(getString(R.string.SCREEN_OFF_ON), false, context);

        switchCallAlerts.setChecked(callAlertOn);
        switchNormal.setChecked(alertNormaModeOn);
        switchVibrate.setChecked(alertVibrateOn);
        switchSilent.setChecked(alertSilentOn);
        switchSms.setChecked(alertSmsOn);
        switchSms.setOnCheckedChangeListener(this);
        switchScreenOff.setChecked(screenOffOn);
        switchScreenOff.setOnCheckedChangeListener(this);
        // The battery threshold defaults to 15 and is shown with a percent sign, e.g. 15 becomes
        // "15 %".
        int savedBatteryPercent = FlashPrefs.instance.getIntPref(getString(R.string.pref_battery_percent), 15, Settings.this);
        batteryPercentView.setText(String.valueOf(savedBatteryPercent) + " %");

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed() so the exit animation replaces the default one for
        // this finish.
        overridePendingTransition(R.anim.exit1, R.anim.exit2);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The interstitial is loaded before its listener is attached.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        AdViewUtils.loadInterstitial(interstitialAd);
        interstitialAd.setAdListener(new InterstitialListener(Settings.this));
        try {
            // Notification-listener access is checked first, and the accessibility service is only
            // queried when that check fails; either one alone is enough to allow SMS alerts.
            boolean canSmsOn = false;
            if (isNotificationListenerEnabled()) {
                canSmsOn = true;
            } else if (FlashPrefs.instance.isAccessibilityServiceEnabled(context, packageName + "/" + accessibilityServiceName)) {
                canSmsOn = true;
            }
            // Trace: the user turns SMS on without access, so the flag becomes true. If they
            // return without granting access, the switch is set to false, which fires
            // onCheckedChanged and saves false. If they return with access, the switch is set to
            // true and the flag cleared. Any exception in this block is caught and ignored,
            // leaving the switch as it was.
            if (!canSmsOn) {
                if (awaitingAccessibility) {
                    switchSms.setChecked(false);
                    awaitingAccessibility = false;

                }
            } else {

                if (awaitingAccessibility) {
                    switchSms.setChecked(true);
                }
                awaitingAccessibility = false;
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {

        // Each case saves the switch's new state under its own preference key, using getString on
        // a resource id.
        switch (buttonView.getId()) {
            case R.id.switch_normal:
                FlashPrefs.instance.saveBooleanPref(getString(R.string.pref_normal_mode_key), isChecked, context);

                break;
            case R.id.call_alerts:
                FlashPrefs.instance.saveBooleanPref(getString(R.string.pref_call_mode_key), isChecked, Settings.this);
                break;
            case R.id.switch_vibrate:
                FlashPrefs.instance.saveBooleanPref(getString(R.string.pref_vibrate_key), isChecked, Settings.this);
                break;
            case R.id.switch_silent:
                FlashPrefs.instance.saveBooleanPref(getString(R.string.pref_silent_key), isChecked, Settings.this);
                break;
            case R.id.switch_sms:
                // The SMS preference is saved before the access check, so it holds true while
                // access is still missing; onResume may later switch it back to false.
                FlashPrefs.instance.saveBooleanPref(getString(R.string.pref_sms_key), isChecked, Settings.this);
                if (isChecked && !isNotificationListenerEnabled()
                        && !FlashPrefs.instance.isAccessibilityServiceEnabled(context, packageName + "/" + accessibilityServiceName)) {
                    awaitingAccessibility = true;
                    // Below Lollipop the user is prompted for accessibility access; from Lollipop
                    // on the dialog asks for notification access instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                        LayoutInflater inflater = LayoutInflater.from(this);
                        final View dialog = inflater.inflate(R.layout.accessibility_dialoug, findViewById(R.id.root));
                        dialog.setMinimumWidth(100);
                        alertDialog.setView(dialog);
                        alertDialog.setCancelable(false);
                        // The dialog window is made transparent so only the inflated layout's own
                        // background shows; any failure here is ignored and the dialog still
                        // opens.
                        try{alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));}catch (Exception e){}
                        alertDialog.show();

                        Button saveButton = dialog.findViewById(R.id.yes);
                        Button cancelButton = dialog.findViewById(R.id.no);


                        saveButton.setOnClickListener(new OpenAccessibilityListener(this, alertDialog));
                        cancelButton.setOnClickListener(new DismissDialogListener(this, alertDialog));
                        // The dismiss listener is attached only in this pre-Lollipop branch; the
                        // notification-access dialog below has none.
                        alertDialog.setOnDismissListener(new SettingsDismissListener(this));

                    } else {


                        AlertDialog dialog2 = new AlertDialog.Builder(Settings.this).create();
                        LayoutInflater inflater1 = LayoutInflater.from(Settings.this);
                        final View dialog1 = inflater1.inflate(R.layout.notification_access_dialog, findViewById(R.id.your_dialog_root_element));
                        dialog1.setMinimumWidth(100);
                        dialog2.setView(dialog1);
                        dialog2.setCancelable(false);
                        dialog2.show();
                        try {
                            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        } catch (Exception e) {
                        }
                        Button saveButton = dialog1.findViewById(R.id.ok_btn);
                        Button cancelButton = dialog1.findViewById(R.id.cancel_btn);


                        saveButton.setOnClickListener(new NotificationOkListener(this, dialog2));
                        cancelButton.setOnClickListener(new NotificationCancelListener(this, dialog2));
                        dialog2.show();

                    }
                }
                break;

            case R.id.switch_screen_off:
                FlashPrefs.instance.saveBooleanPref(getString(R.string.SCREEN_OFF_ON), isChecked, Settings.this);

                // Only turning screen-off on opens the confirmation dialog; turning it off just
                // saves false.
                if (isChecked) {
                    final AlertDialog dialog = new AlertDialog.Builder(Settings.this).create();
                    LayoutInflater inflater = LayoutInflater.from(Settings.this);
                    final View dialog1 = inflater.inflate(R.layout.aler_when_screen_off, findViewById(R.id.root));
                    dialog1.setMinimumWidth(100);
                    dialog.setView(dialog1);
                    dialog.setCancelable(false);
                    try{dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));}catch (Exception e){}
                    dialog.show();
                    // These lookups go through the dialog rather than the inflated view, and a
                    // dialog can find its content views only after show() has installed them, so
                    // they must follow show().
                    Button cancelButton = dialog.findViewById(R.id.no);
                    Button okButton = dialog.findViewById(R.id.yes);

                    okButton.setOnClickListener(new ScreenOffYesListener(this, dialog));
                    cancelButton.setOnClickListener(new ScreenOffNoListener(this, dialog));


                }
                break;
        }
    }

    /**
     * The secure setting lists the enabled notification listener components; the method returns
     * true when this package name appears anywhere in that text. A null value, meaning no
     * listeners are enabled, gives false.
     */
    public boolean isNotificationListenerEnabled() {
        final String flat = android.provider.Settings.Secure.getString(getContentResolver(),
                "enabled_notification_listeners");
        return flat != null && flat.contains(getPackageName());
    }

    @Override
    public void onClick(View view) {

        // The call and SMS rows open their screens, the battery row opens the threshold dialog,
        // and the back arrow reuses onBackPressed so it gets the same exit animation.
        switch (view.getId()) {
            case R.id.call_setting_layout:

                // The next screen is started first; the interstitial is then shown over it only
                // when it exists and its isLoaded() check passes.
                startActivity(new Intent(Settings.this, Incoming_Call_Act.class));
                // The next screen is started first; the interstitial is shown over it only when it
                // exists and its isLoaded() check passes.
                if (interstitialAd != null) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
                break;
            case R.id.sms_setting_layout:

                // Same order as the call row: start the SMS screen, then show the interstitial
                // only if it is non-null and loaded.
                startActivity(new Intent(Settings.this, Incomming_Sms.class));
                if (interstitialAd != null) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
                break;

            case R.id.battery_layout:

                // The dialog's views are fetched from the dialog itself after show(), then the
                // seek bar and label start at the saved threshold, which defaults to 15.
                final AlertDialog alertDialog1 = new AlertDialog.Builder(Settings.this).create();
                final LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                final View dialog1 = inflater1.inflate(R.layout.battery_dialoug1, findViewById(R.id.battery_dialog_root_element));
                dialog1.setMinimumWidth(100);
                alertDialog1.setCancelable(false);
                alertDialog1.setView(dialog1);
                try{ alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); }catch (Exception e){}
                alertDialog1.show();
                SeekBar seekBar = alertDialog1.findViewById(R.id.battery_threshdold_seekbar);
                Button saveButton = alertDialog1.findViewById(R.id.save_battery_dialoug);
                Button cancelButton = alertDialog1.findViewById(R.id.batterycancel);
                TextView batteryThresoldTxt = alertDialog1.findViewById(R.id.battery_threshdold_txt);
                int savedBatteryPercent = FlashPrefs.instance.getIntPref(getString(R.string.pref_battery_percent), 15, Settings.this);

                batteryThresoldTxt.setText(String.valueOf(savedBatteryPercent) + " %");
                seekBar.setProgress(savedBatteryPercent);
                // The seek listener is given the label so it can update the shown percentage as
                // the bar moves; saving and cancelling are left to the two button listeners.
                seekBar.setOnSeekBarChangeListener(new BatteryPercentSeekListener(Settings.this, batteryThresoldTxt));
                cancelButton.setOnClickListener(new DismissTestDialogListener(Settings.this, alertDialog1));
                saveButton.setOnClickListener(new DismissAlertListener(Settings.this, alertDialog1));
                break;
            case R.id.back_btn:

                onBackPressed();
                break;
        }
    }

    /**
     * Static helper that fills a native ad view from a loaded ad; it takes the activity explicitly
     * because the video callbacks need it.
     */
    public static void populateNativeAd(Settings settings, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Video lifecycle callbacks are set on the controller before the media or image branch is
        // chosen.
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoLifecycleListener(settings));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // When vc.hasController() is true the MediaView is used and the still image hidden. Otherwise the
        // first image of the ad is shown, which needs the image list to hold at least one entry,
        // or get(0) throws.
        if (vc.hasController()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        // The headline, body, call-to-action and icon views are registered with the ad view before
        // any text is bound to them.
        AdViewUtils.registerMainAssetViews(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);
        // The nested calls run innermost first: secondary asset views are registered before the
        // headline and body are bound. The view returned by showBody is then used as a Button and
        // given the call-to-action text.
        Button bt = (Button) AdViewUtils.showBody(nativeAd,
                (TextView) AdViewUtils.showHeadline(nativeAd,
                (TextView) AdViewUtils.registerSecondaryAssetViews(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser), adView), adView);
        bt.setText(nativeAd.getCallToAction());
        // A missing icon is hidden with GONE, which removes its space from the layout, while the
        // missing optional assets below use INVISIBLE, which keeps theirs.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            AdViewUtils.showIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }

        // When a price exists, the view returned by the helper is cast to TextView and given the
        // price text.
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

        // The star rating is bound only when the ad supplies one; otherwise its view is hidden but
        // keeps its place.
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

        // The ad is attached last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

    }

}
