package eldevex.free.numberlocator.AppContent.raltara;

import android.app.KeyguardManager;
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
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import eldevex.free.numberlocator.R;

import app.raltara.FlashPrefs;
import app.raltara.FlashType;

public class NotificationService extends NotificationListenerService {
    public Context context;
    public boolean torchOn;
    public int flashCount;
    public SharedPreferences prefs;
    public Camera camera;
    public Camera.Parameters cameraParams;
    public int onTime;
    public int offTime;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        int version = Build.VERSION.SDK_INT;

        boolean appStatus = FlashPrefs.instance.getBooleanPref(sbn.getPackageName(), false, getApplicationContext());
        boolean power = FlashPrefs.instance.getBooleanPref(getString(R.string.pref_power_key), true, getApplicationContext());
        boolean smsAlertsOn = FlashPrefs.instance.getBooleanPref(getString(R.string.pref_sms_key), true, getApplicationContext());
        boolean notificationAppsStatus = FlashPrefs.instance.getBooleanPref(getString(R.string.pref_notification_apps_status), true, getApplicationContext());

        prefs = context.getSharedPreferences("Color_Flash_light", Context.MODE_PRIVATE);

        FlashType flashType = FlashType.SMS;           // use this flash type to blink

        if (version >= Build.VERSION_CODES.KITKAT) {        //Kitkat or above kk
            String defaultSMSapp = null;
            try {
                defaultSMSapp = Telephony.Sms.getDefaultSmsPackage(getApplicationContext());         // in kitkat or above kk
            } catch (Exception e) {
            }

            long diff = System.currentTimeMillis() - sbn.getNotification().when;
            // Only notifications whose when is less than 2000 ms in the past go on, so a fresh
            // notification flashes and a later update of an old one does not.
            if (diff < 2000) {

                String s;
                // A null ticker becomes an empty string, and an empty ticker keeps non-SMS
                // notifications out of the branch below.
                if (sbn.getNotification().tickerText != null) {
                    s = sbn.getNotification().tickerText.toString();
                } else {
                    s = "";
                }
                // equalsIgnoreCase returns false for a null default SMS package, so a failed
                // lookup sends the notification to the generic branch instead.
                if (sbn.getPackageName().equalsIgnoreCase(defaultSMSapp)) {
                    boolean callActive = FlashPrefs.instance.getBooleanPref(getResources().getString(R.string.call_active), false, context);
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

                        if (checkGiven && canFlashNow(getApplicationContext())) {

                            Context myContext = getApplicationContext();
                            int level = -1;
                            try {
                                Intent batteryIntent = myContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                                level = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : FlashPrefs.instance.getIntPref(myContext.getString(R.string.pref_battery_percent), 15, myContext);
                            } catch (Exception e) {
                                level = FlashPrefs.instance.getIntPref(myContext.getString(R.string.pref_battery_percent), 15, myContext);
                            }
                            boolean batter = level > FlashPrefs.instance.getIntPref(myContext.getString(R.string.pref_battery_percent), 15, myContext);

                            if (batter == true) {
                                FlashPrefs.instance.saveBooleanPref(getResources().getString(R.string.pref_call_off_key), false, getApplicationContext());                       // setting call on
                                // API 23 and below, and 24–25 through the else branch, hand off to
                                // CameraBlinkFlashServices by the flash type's name. API 26 and
                                // above blink in-process with FlashBlinkTask.
                                if (version <= Build.VERSION_CODES.M) {
                                    FlashPrefs.instance.startFlashService(flashType.name(), this.context, CameraBlinkFlashServices.class.getSimpleName());
                                } else if (version >= Build.VERSION_CODES.O) {
                                    flashCount = FlashPrefs.instance.getIntPref(getString(R.string.flash_per_sms_key), 3, getApplicationContext());

                                    onTime = prefs.getInt("mypref_sms_on_time", 200);
                                    offTime = prefs.getInt("mypref_sms_off_time", 200);
                                    new FlashBlinkTask().execute();
                                } else {
                                    FlashPrefs.instance.startFlashService(flashType.name(), getApplicationContext(), CameraBlinkFlashServices.class.getSimpleName());
                                }
                                try {
                                    // Clears any pending interrupt so the sleep is not cut short
                                    // at once. It then holds this callback for 1500 ms after
                                    // starting a flash.
                                    Thread.interrupted();
                                    Thread.sleep(1500L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (!s.equalsIgnoreCase("")) {
                    boolean callActive = FlashPrefs.instance.getBooleanPref(getResources().getString(R.string.call_active), false, context);
                    // Unlike the SMS branch, this branch requires the per-package flag and
                    // notifications-apps status, but not the SMS preference.
                    if (!callActive && power && appStatus && canFlashNow(getApplicationContext()) && notificationAppsStatus) {

                        Context myContext = getApplicationContext();
                        int level = -1;
                        try {
                            Intent batteryIntent = myContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                            level = batteryIntent != null ? batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : FlashPrefs.instance.getIntPref(myContext.getString(R.string.pref_battery_percent), 15, myContext);
                        } catch (Exception e) {
                            level = FlashPrefs.instance.getIntPref(myContext.getString(R.string.pref_battery_percent), 15, myContext);
                        }
                        boolean batter = level > FlashPrefs.instance.getIntPref(myContext.getString(R.string.pref_battery_percent), 15, myContext);

                        if (batter == true) {
                            // call_off must be false before starting, or the blink loop ends on
                            // its first check.
                            FlashPrefs.instance.saveBooleanPref(getString(R.string.pref_call_off_key), false, this);                       // setting call on
                            FlashPrefs.instance.saveBooleanPref(getString(R.string.pref_call_off_key), false, this);                       // setting call on
                            // Three blinks of 50 ms on and 50 ms off, about 300 ms per
                            // notification.
                            flashCount = 3;
                            onTime = 50;
                            offTime = 50;
                            new FlashBlinkTask().execute();
                        }
                    }
                }
            }

        } else {        // for below kitkat

            long diff = System.currentTimeMillis() - sbn.getNotification().when;
        }
    }


    // check flash enble now
    public final boolean canFlashNow(Context context) {
        // Returns true when the keyguard is up or the screen-off preference is false. With that
        // preference on, flashing happens only while locked.
        boolean onlySleep = true;
        boolean sleep_screen = FlashPrefs.instance.getBooleanPref(context.getString(R.string.SCREEN_OFF_ON), false, context);
        KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (myKM.inKeyguardRestrictedInputMode() || !sleep_screen)
            onlySleep = false;

        return !onlySleep;
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i("Msg", "Notification Removed");
    }

    /**
     * Requires camera and cameraParams from FlashBlinkTask. Paired calls within a loop pass return
     * the torch to off.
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

    public class FlashBlinkTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            try {
                // A new camera is opened per task and released after the loop, with preview stopped
                // first.
                camera = Camera.open();
                cameraParams = camera.getParameters();
                camera.startPreview();

                for (int i = 0; i < flashCount; i++) {
                    Log.e("loop ", "at " + i);
                    // Uses the context field set in onCreate, since this runs on the task's background
                    // thread.
                    boolean callOff = FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_call_off_key), false, context);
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
                            Log.e("Interrupt 2",e.toString());
                            Thread.currentThread().interrupt();
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Log.e("Interrupt 1",e.toString());
                        // Restores the interrupt flag after logging.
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
