package eldevex.free.numberlocator.AppContent.raltara;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Telephony;
import android.view.accessibility.AccessibilityEvent;

import eldevex.free.numberlocator.R;

import app.raltara.FlashPrefs;

public class MyAccessibilityService extends AccessibilityService {
    public String smsPackage = "com.android.mms";            // sms package

    public boolean torchOn;
    public int flashCount;
    public SharedPreferences prefs;
    public Camera camera;
    public Camera.Parameters cameraParams;
    public int onTime;
    public int offTime;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        final int eventType = event.getEventType();                 // event type
        String packageName = (String) event.getPackageName();                // package name

        boolean appStatus = FlashPrefs.instance.getBooleanPref(packageName, false, getApplicationContext());
        boolean power = FlashPrefs.instance.getBooleanPref(getString(R.string.pref_power_key), true, getApplicationContext());
        boolean smsAlertsOn = FlashPrefs.instance.getBooleanPref(getString(R.string.pref_sms_key), true, getApplicationContext());
        boolean notificationAppsStatus = FlashPrefs.instance.getBooleanPref(getString(R.string.pref_notification_apps_status), true, getApplicationContext());

        prefs = getSharedPreferences("Color_Flash_light", Context.MODE_PRIVATE);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Only replaces the "com.android.mms" fallback from API 19. If the lookup fails,
                // the last value held in the field stays in use.
                smsPackage = Telephony.Sms.getDefaultSmsPackage(getApplicationContext());         // in kitkat or above kk
            }
        } catch (Exception ex) {
        }

        // Once the SMS branch starts its pattern it returns, so the app-notification block below
        // does not run a second pattern for the same event.
        if (packageName.equals(smsPackage)) {      // sms check
            boolean callActive = FlashPrefs.instance.getBooleanPref(getResources().getString(R.string.call_active), false, getApplicationContext());

            if (!callActive && power && smsAlertsOn) {
                Context context = getApplicationContext();
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                Boolean checkGiven = false;

                switch (am.getRingerMode()) {
                    case AudioManager.RINGER_MODE_SILENT:
                        checkGiven = FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_silent_key), false, context);
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        checkGiven = FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_vibrate_key), true, context);
                        break;
                    case AudioManager.RINGER_MODE_NORMAL:
                        checkGiven = FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_normal_mode_key), true, context);
                        break;
                }

                if (checkGiven) {
                    boolean onlySleep = true;
                    context = getApplicationContext();
                    boolean sleep_screen = FlashPrefs.instance.getBooleanPref(context.getString(R.string.SCREEN_OFF_ON), false, context);
                    KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    int level;

                    // The flash goes ahead when the keyguard is up or the screen-off preference is
                    // false. With the preference on, it only flashes while locked.
                    if (myKM.inKeyguardRestrictedInputMode() || !sleep_screen)
                        onlySleep = false;

                    if (!onlySleep) {
                        level = -1;
                        Context myContext = getApplicationContext();
                        try {
                            Intent batteryIntent = myContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                            // With no sticky battery intent, level takes the threshold value
                            // itself, and the strict > below then fails. With the default of 15,
                            // 15 > 15 is false, so there is no flash. A missing EXTRA_LEVEL (-1)
                            // fails the same way.
                            level = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : FlashPrefs.instance.getIntPref(myContext.getString(R.string.pref_battery_percent), 15, myContext);
                        } catch (Exception e) {
                            level = FlashPrefs.instance.getIntPref(myContext.getString(R.string.pref_battery_percent), 15, myContext);
                        }
                        boolean batter = level > FlashPrefs.instance.getIntPref(myContext.getString(R.string.pref_battery_percent), 15, myContext);

                        if (batter == true) {
                            // call_off is cleared before starting, because FlashBlinkTask checks
                            // it before every blink and would stop at once if it were still true.
                            FlashPrefs.instance.saveBooleanPref(getResources().getString(R.string.pref_call_off_key), false, getApplicationContext());

                            flashCount = FlashPrefs.instance.getIntPref(getString(R.string.flash_per_sms_key), 3, getApplicationContext());

                            // Times are in milliseconds. With the defaults of 3 blinks at 200 ms
                            // on and 200 ms off, the pattern lasts about 1200 ms.
                            onTime = prefs.getInt("mypref_sms_on_time", 200);
                            offTime = prefs.getInt("mypref_sms_off_time", 200);
                            new FlashBlinkTask().execute();
                            return;
                        }
                    }
                }
            }
        } else if (packageName.equals("android") || packageName.equals("com.android.systemui")) {
            // System UI and framework notifications are never flashed for.
            return;
        }

        if (power && appStatus && smsAlertsOn && notificationAppsStatus) {
            int level = -1;
            Context myContext = getApplicationContext();
            try {
                Intent batteryIntent = myContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                level = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : FlashPrefs.instance.getIntPref(myContext.getString(R.string.pref_battery_percent), 15, myContext);
            } catch (Exception e) {
                level = FlashPrefs.instance.getIntPref(myContext.getString(R.string.pref_battery_percent), 15, myContext);
            }
            boolean batter = level > FlashPrefs.instance.getIntPref(myContext.getString(R.string.pref_battery_percent), 15, myContext);

            if (batter) {
                // Only notification-state events that carry a Notification go on. Others, such as
                // toasts, stop here.
                if (!(event.getParcelableData() instanceof Notification)) {
                    return;
                }
                FlashPrefs flashPrefs = FlashPrefs.instance;
                Context appContext = getApplicationContext();
                // FlashPrefs may not have opened its preferences yet. They are opened here so that
                // contains() below has a file to read.
                if (flashPrefs.prefs == null) {
                    flashPrefs.prefs = appContext.getSharedPreferences(appContext.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
                }
                // This tests whether any value was ever stored for the package, while appStatus
                // above reads the stored value itself.
                boolean checkPackageExists = flashPrefs.prefs.contains(packageName);         // check for package exists

                if (checkPackageExists) {
                    Context context = getApplicationContext();
                    AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    Boolean checkGiven = false;

                    switch (am.getRingerMode()) {
                        case AudioManager.RINGER_MODE_SILENT:
                            checkGiven = FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_silent_key), false, context);
                            break;
                        case AudioManager.RINGER_MODE_VIBRATE:
                            checkGiven = FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_vibrate_key), true, context);
                            break;
                        case AudioManager.RINGER_MODE_NORMAL:
                            checkGiven = FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_normal_mode_key), true, context);
                            break;
                    }

                    if (checkGiven) {
                        // onServiceConnected subscribes only to this event type, so this check
                        // matches that configuration.
                        if (eventType == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
                            FlashPrefs.instance.saveBooleanPref(getString(R.string.pref_call_off_key), false, this);
                            FlashPrefs.instance.saveBooleanPref(getString(R.string.pref_call_off_key), false, this);
                            // Three blinks of 50 ms on and 50 ms off, about 300 ms in total. This
                            // is shorter than the SMS pattern.
                            flashCount = 3;
                            onTime = 50;
                            offTime = 50;
                            new FlashBlinkTask().execute();
                        }

                    }
                }
            }
        }
    }

    /**
     * camera and cameraParams must already be set by FlashBlinkTask. torchOn tracks the last mode
     * set, so each on/off pair leaves the torch off.
     */
    public final void toggleFlash() {
        if (torchOn) {
            cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(cameraParams);
            torchOn = false;
        } else {
            cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(cameraParams);
            torchOn = true;
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();

        info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;
        // Events of the subscribed type are delivered at most once per 100 ms.
        info.notificationTimeout = 100;

        setServiceInfo(info);
    }

    public class FlashBlinkTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            try {
                // The camera is opened for each run and released at the end. stopPreview comes before
                // release.
                camera = Camera.open();
                cameraParams = camera.getParameters();
                camera.startPreview();

                for (int i = 0; i < flashCount; i++) {
                    // Re-read on every pass, so setting call_off to true elsewhere stops the pattern
                    // before the next blink.
                    boolean callOff = FlashPrefs.instance.getBooleanPref(getString(R.string.pref_call_off_key), false, getApplicationContext());
                    if (callOff)
                        break;
                    toggleFlash();
                    try {
                        Thread.sleep(onTime);
                        toggleFlash();
                        try {
                            Thread.sleep(offTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // Restores the interrupt flag so later code can still see it.
                            Thread.currentThread().interrupt();
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        e.printStackTrace();
                    }
                }
                camera.stopPreview();
                camera.release();
            } catch (Exception e) {
                // Camera.open throws when another app holds the camera. A camera that opened
                // before a failure is released for later attempts.
                e.printStackTrace();
                if (camera != null)
                    camera.release();
            }

            return null;
        }


    }
}
