/*
 * Reacts to phone-state broadcasts by flashing the camera torch while a call rings and stopping
 * when the call is answered or ends. Before any state is handled, two preference switches and a
 * battery threshold must pass. On ringing, the keyguard, a screen setting and ringer-mode
 * preferences decide whether to flash. Depending on the API level, the blinking runs in
 * CameraBlinkFlashServices or in this receiver's own FlashBlinkTask. A call-off preference ties
 * these parts together: shouldFlash clears it, idle and off-hook set it, and both blink loops stop
 * when they see it set.
 */
package eldevex.free.numberlocator.AppContent.raltara;

import androidx.core.content.ContextCompat;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.raltara.FlashPrefs;
import app.raltara.FlashType;

import eldevex.free.numberlocator.R;

public class CallReceiverBroadcast extends BroadcastReceiver {
    /**
     * Set on each onReceive. shouldFlash and FlashBlinkTask read it, so they depend on onReceive
     * having run on this instance first.
     */
    public Context context;
    public SharedPreferences prefs;
    /**
     * Blink count and on/off durations in milliseconds. They are filled just before FlashBlinkTask
     * starts and read by it on its background thread.
     */
    public int flashAmount,
            onTime,
            offTime;
    /**
     * Torch state flipped by toggleTorch; it starts false, so the first toggle turns the torch on.
     */
    public boolean flashOn;
    public Camera camera;
    public Camera.Parameters cameraParams;


    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // The same preferences file the blink service reads its timings from.
        prefs =
                context.getSharedPreferences("Color_Flash_light", Context.MODE_PRIVATE);
        // A missing state extra leaves this null, and the first equals call below then throws into
        // the outer catch.
        String phoneState = intent.getStringExtra("state");


        try {

            boolean sendApp;
            boolean sendPower;
            sendPower = FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_power_key), true, context);
            sendApp = FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_call_mode_key), true, context);

            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            try {
                context.getApplicationContext().registerReceiver(null, ifilter);
            } catch (Exception e) {
            }

            // Both the power switch and the call-mode switch must be on; otherwise the broadcast
            // is ignored.
            if (sendPower == true && sendApp == true) {

            } else {
                return;
            }

            int level;
              try {
                // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky
                // battery intent without keeping a registration.
                Intent batteryStatus = context.registerReceiver(null, ifilter);
                // With no battery intent, the level falls back to the threshold itself, which
                // fails the strict comparison below and ends handling.
                level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : FlashPrefs.instance.getIntPref(context.getString(R.string.pref_battery_percent), 15, context);
            } catch (Exception e) {
                level = FlashPrefs.instance.getIntPref(context.getString(R.string.pref_battery_percent), 15, context);
            }
            // Example with a threshold of 15: a level of 15 returns here, and a level of 16 goes
            // on to the call state.
            Boolean batteryLevelOK = level > FlashPrefs.instance.getIntPref(context.getString(R.string.pref_battery_percent), 15, context);
            if (!batteryLevelOK) {
                return;
            }


            if (phoneState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {


                Log.e("PHONE STATE", "Ringing");
                if (FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_call_status_key), false, context) == true) {
                    setCallStatus(true, context);
                }
                boolean canScreen = FlashPrefs.instance.getBooleanPref(context.getString(R.string.SCREEN_OFF_ON), false, context);
                boolean onGoingCall;
                KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                // Flash while the keyguard is shown or the screen setting is off
                if (myKM.inKeyguardRestrictedInputMode() || !canScreen) {
                    shouldFlash();
                    onGoingCall = true;
                } else {
                    onGoingCall = false;
                }

                // When shouldFlash returns true, it also resets the call-off flag to false, so a
                // blink loop started below does not stop on the previous call's end signal.
                if (onGoingCall && shouldFlash()) {
                    FlashPrefs.instance.saveBooleanPref(context.getResources().getString(R.string.call_active), true, context);
                    // API 23 and below start the blink service directly. API 26 and up blink
                    // inside this receiver with FlashBlinkTask. API 24 and 25 start the service
                    // only if every camera permission is granted.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        FlashPrefs.instance.startFlashService(FlashType.CALL.name(), context, CameraBlinkFlashServices.class.getSimpleName());
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // For example, 350 blinks of 200 ms on and 200 ms off last up to 140
                        // seconds unless the call-off flag ends them early.
                        flashAmount = FlashPrefs.instance.getIntPref(context.getString(R.string.pref_flash_amount_key), 350, context);
                        onTime = prefs.getInt("mypref_on_time", 200);
                        offTime = prefs.getInt("mypref_off_time", 200);
                        new FlashBlinkTask().execute();
                    } else {
                        boolean permission = true;
                        for (String per : FlashPrefs.instance.cameraPermissions) {
                            if (ContextCompat.checkSelfPermission(context, per) != PackageManager.PERMISSION_GRANTED) {
                                permission = false;
                                break;
                            }
                        }
                        if (permission) {
                            try {
                                FlashPrefs.instance.startFlashService(FlashType.CALL.name(), context, CameraBlinkFlashServices.class.getSimpleName());
                            } catch (IllegalArgumentException e) {

                            }
                        }

                    }
                }
            } else if (phoneState.equals(TelephonyManager.EXTRA_STATE_IDLE) || phoneState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                // Idle also clears the call-active flag. Both idle and off-hook set the call-off
                // flag, which the blink loops check before each blink, and stop the service if it
                // is running.
                if (phoneState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    FlashPrefs.instance.saveBooleanPref(context.getResources().getString(R.string.call_active), false, context);
                    Log.e("PHONE STATE", "IDLE");
                } else if (phoneState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    Log.e("PHONE STATE", "OFF HOOK");
                }
                setCallStatus(false, context);
                FlashPrefs.instance.saveBooleanPref(context.getString(R.string.pref_call_off_key), true, context);
                if (FlashPrefs.instance.isServiceRunning(context, CameraBlinkFlashServices.class.getSimpleName())) {
                    Intent serviceIntent = new Intent(context, CameraBlinkFlashServices.class);
                    context.stopService(serviceIntent);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the current ringer mode to its preference, and any other mode gives false. It reads the
     * context field, so it depends on onReceive having set it.
     */
    public final boolean shouldFlash() {
        Boolean shouldFlash = false;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringMode = am.getRingerMode();
        switch (ringMode) {
            case AudioManager.RINGER_MODE_SILENT:
                shouldFlash = FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_silent_key), true, context);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                shouldFlash = FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_vibrate_key), true, context);
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                shouldFlash = FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_normal_mode_key), true, context);
                break;
        }
        if (shouldFlash) {
            FlashPrefs.instance.saveBooleanPref(context.getString(R.string.pref_call_off_key), false, context);
        }
        return shouldFlash;
    }

    /**
     * Runs the blink loop on a background thread, using the receiver's camera, timing and
     * torch-state fields.
     */
    public class FlashBlinkTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            try {
                camera = Camera.open();
                cameraParams = camera.getParameters();

                camera.startPreview();
                // Each pass checks the call-off flag first, then turns the torch on for onTime and
                // off for offTime, so the torch ends each pass in the state it started.
                for (int i = 0; i < flashAmount; i++) {
                    Log.e("loop ", "at " + i);
                    if (FlashPrefs.instance.getBooleanPref(context.getString(R.string.pref_call_off_key), false, context) == true) {
                        break;
                    }
                    toggleTorch();
                    try {
                        Thread.sleep(onTime);
                        toggleTorch();
                        try {
                            Thread.sleep(offTime);
                        } catch (InterruptedException ie) {
                            ie.printStackTrace();
                            Log.e("Interrupt 2", ie.toString());
                            // Restores the interrupt status so later code on this thread can still
                            // see it; the loop itself continues.
                            Thread.currentThread().interrupt();
                            ie.printStackTrace();
                        }
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                        Log.e("Interrupt 1", ie.toString());
                        Thread.currentThread().interrupt();
                        ie.printStackTrace();
                    }

                }
                // The preview is stopped and the camera released once the loop ends or breaks,
                // freeing the camera for other apps.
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


    /**
     * Stores the call-status flag that the ringing branch reads.
     */
    public final void setCallStatus(boolean active, Context context) {
        FlashPrefs.instance.saveBooleanPref(context.getString(R.string.pref_call_status_key), active, context);
    }

    public final void toggleTorch() {

        // Needs camera and cameraParams from FlashBlinkTask. Each call writes the full parameter
        // set back to the camera.
        if (flashOn) {
            cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(cameraParams);
            flashOn = false;
        } else {
            cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(cameraParams);
            flashOn = true;
        }
    }


}
