/*
 * Blinks the camera torch as a started service, with the count and timing chosen from a FlashType
 * name in the start intent. On API 26 and up, onCreate creates a low-importance notification
 * channel and puts the service in the foreground. Each onStartCommand reads the settings for its
 * type into fields, then launches CameraBlinkTask. That task opens the camera and repeats
 * blinkOnce until the count runs out or the shared call-off preference turns true, then releases
 * the camera and stops the service. The call receiver sets that preference when a call ends and
 * clears it when a ringing call should flash.
 */
package eldevex.free.numberlocator.AppContent.raltara;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.raltara.FlashPrefs;
import app.raltara.FlashType;

import eldevex.free.numberlocator.R;

import androidx.core.app.NotificationCompat;

public class CameraBlinkFlashServices extends Service {
    public SharedPreferences prefs;
    public Camera camera;
    public Camera.Parameters cameraParams;
    /**
     * Starts false; toggleTorch flips it, so the two toggles in blinkOnce leave it as they found
     * it.
     */
    public boolean torchOn;
    /**
     * Per-command blink settings, written by onStartCommand and read by CameraBlinkTask on its
     * worker thread. A later command overwrites them even while an earlier task is still looping.
     */
    public int blinkCount,
            onTime;
    public int offTime;
    public boolean raltaRa;
    /**
     * Channel id shared by the channel created in onCreate and by every notification builder.
     */
    public String channelId = "Color_flash_on_call_and_sms";


    @Override
    public void onCreate() {
        super.onCreate();
        // Below API 26, no channel or foreground notification is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                CharSequence name = getString(R.string.app_name);
                String description = "Color Flash on Call and SMS";
                // Low importance registers the channel without sound.
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
                mChannel.setDescription(description);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(mChannel);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
                mBuilder.setContentTitle("Flash on Call and SMS");
                mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                Notification notification = mBuilder.build();
                // Runs in the foreground with notification id 1. The fallbacks below use the same
                // id and channel but skip creating the channel.
                startForeground(1, notification);
            } catch (NullPointerException npe) {
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
                mBuilder.setContentTitle("Color Flash on Call and SMS");
                mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                Notification notification = mBuilder.build();
                startForeground(1, notification);
            } catch (Exception e) {
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
                mBuilder.setContentTitle("Color Flash on Call and SMS");
                mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                Notification notification = mBuilder.build();
                startForeground(1, notification);
            }

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Timings come from this file, where the flash screens save them.
        prefs =
                getApplicationContext().getSharedPreferences("Color_Flash_light", Context.MODE_PRIVATE);

        try {
            Bundle bundle = intent.getExtras();
            String typeName = bundle.getString(getString(R.string.feature_type));
            // A null intent or an unknown type name throws, and the catch skips blinking and
            // stops the service. START_STICKY is still returned.
            FlashType flashType = FlashType.valueOf(typeName);
            switch (flashType) {
                case SMS:
                    // Worked timings: SMS with 3 blinks of 200 plus 200 ms runs 1.2 s,
                    // NOTIFICATION is 3 blinks of 50 plus 50 ms for 0.3 s, and SOS is 350 blinks
                    // of 150 plus 150 ms for 105 s.
                    blinkCount = FlashPrefs.instance.getIntPref(getString(R.string.flash_per_sms_key), 3, getApplicationContext());
                    onTime = prefs.getInt("mypref_sms_on_time", 200);
                    offTime = prefs.getInt("mypref_sms_off_time", 200);
                    break;
                case CALL:
                    raltaRa = true;
                    blinkCount = FlashPrefs.instance.getIntPref(getString(R.string.pref_flash_amount_key), 350, getApplicationContext());
                    onTime = prefs.getInt("mypref_on_time", 200);
                    offTime = prefs.getInt("mypref_off_time", 200);
                    break;
                case NOTIFICATION:
                    raltaRa = false;
                    blinkCount = 3;
                    onTime = 50;
                    offTime = 50;
                    break;
                // TEST uses the call timings with a fixed count of 3, while SMS_TEST reads the
                // same settings as SMS.
                case TEST:
                    blinkCount = 3;
                    onTime = prefs.getInt("mypref_on_time", 200);
                    offTime = prefs.getInt("mypref_off_time", 200);
                    break;
                case SMS_TEST:
                    blinkCount = FlashPrefs.instance.getIntPref(getString(R.string.flash_per_sms_key), 3, getApplicationContext());
                    onTime = prefs.getInt("mypref_sms_on_time", 200);
                    offTime = prefs.getInt("mypref_sms_off_time", 200);
                    break;
                // NON_STOP is capped at 350 blinks using the call timings.
                case NON_STOP:
                    blinkCount = 350;
                    onTime = prefs.getInt("mypref_on_time", 200);
                    offTime = prefs.getInt("mypref_off_time", 200);
                    break;
                case SOS:
                    blinkCount = 350;
                    onTime = 150;
                    offTime = 150;
                    break;
                default:
                    break;
            }
            // raltaRa is a field and keeps its value across commands. Only CALL and NOTIFICATION set it.
            // If the call has already ended, the service stops without blinking.
            if (raltaRa == true && FlashPrefs.instance.getBooleanPref(getString(R.string.pref_call_off_key), false, getApplicationContext()) == true) {
                stopSelf();
                return Service.START_STICKY;
            }
            // A new task is started for each command; its worker releases the camera and calls
            // stopSelf when done.
            new CameraBlinkTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
        return Service.START_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("OnDestroy", "Thread");

    }

    public class CameraBlinkTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            try {
                camera = Camera.open();
                cameraParams = camera.getParameters();
                camera.startPreview();
                // The call-off flag is read before each blink for every flash type, so setting it
                // ends the loop within one on/off period.
                for (int i = 0; i < blinkCount; i++) {
                    Log.e("loop ", "at " + i);
                    if (FlashPrefs.instance.getBooleanPref(getString(R.string.pref_call_off_key), false, getApplicationContext()) == true) {
                        break;
                    }
                    blinkOnce();
                }
                camera.stopPreview();
                camera.release();
                // Stops the service once blinking finishes or the flag breaks the loop.
                stopSelf();
            } catch (Exception e) {
                // A camera that opened before the failure is released for other apps. The toast
                // is shown on the main thread, since this worker thread has no looper.
                if (camera != null)
                    camera.release();
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CameraBlinkFlashServices.this, "Camera is used by another app flash will not Blink", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e1) {
                }
                stopSelf();
            }


            return null;
        }
    }

    /**
     * One blink: toggle, sleep onTime ms, toggle back, sleep offTime ms. With 200 and 200, a call
     * takes about 400 ms.
     */
    public void blinkOnce() {
        toggleTorch();
        try {
            Thread.sleep(onTime);
            toggleTorch();
            try {
                Thread.sleep(offTime);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
                Log.e("Interrupt 2", ie.toString());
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

    /**
     * Needs camera and cameraParams set by CameraBlinkTask, and switches between torch and off
     * based on torchOn.
     */
    public final void toggleTorch() {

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


}
