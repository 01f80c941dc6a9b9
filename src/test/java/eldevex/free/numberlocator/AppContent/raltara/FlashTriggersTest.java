/*
 * Drives each trigger that can blink the torch, namely a phone-state broadcast, a posted
 * notification, an accessibility event and a direct service start, then checks what TorchShadow
 * recorded. setUp fixes the inputs the triggers read. These are a sticky battery level of 80, call
 * timings 50/60 and SMS timings 70/80 in "Color_Flash_light", an SMS count of 2 through
 * FlashPrefs, and "com.sms" as the default SMS package. Blinking runs off the main thread, so
 * tests wait on TorchShadow before counting.
 */
package eldevex.free.numberlocator.AppContent.raltara;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephony;

import app.raltara.FlashPrefs;
import app.raltara.FlashType;
import eldevex.free.numberlocator.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TorchShadow.class)
public class FlashTriggersTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TorchShadow.reset();
        // ACTION_BATTERY_CHANGED is sticky, so a later registration for it returns this intent at
        // once with level 80.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        // commit writes synchronously, so the timings are stored before any trigger runs.
        app.getSharedPreferences("Color_Flash_light", 0).edit().putInt("mypref_on_time", 50).putInt("mypref_off_time", 60)
                .putInt("mypref_sms_on_time", 70).putInt("mypref_sms_off_time", 80).commit();
        FlashPrefs.instance.saveIntPref(app.getString(R.string.flash_per_sms_key), 2, app);
        // The notification and accessibility tests use this same package, so their events come
        // from the default SMS app.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.sms");
    }

    private void phoneState(String state) {
        // The "state" key is the value of TelephonyManager.EXTRA_STATE.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", state));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void ringingBlinksUntilIdle() throws Exception {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        TorchShadow.awaitModes(4);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        TorchShadow.awaitRelease();
        // Call timings come from the preferences set above, 50 ms on and 60 ms off. The bounds
        // accept any run between ringing and idle.
        int blinks = TorchShadow.blinks(50, 60);
        assertTrue("blinks " + blinks, blinks >= 2 && blinks < 40);
    }

    @Test
    public void smsNotificationBlinksSmsCount() throws Exception {
        Notification n = new Notification();
        n.when = System.currentTimeMillis();
        // The posting package matches the default SMS package, and the notification's when is the
        // current time. Exactly two blinks at the SMS timings of 70/80 are expected.
        Robolectric.setupService(NotificationService.class).onNotificationPosted(
                new StatusBarNotification("com.sms", "com.sms", 1, null, 0, 0, n, Process.myUserHandle(), null, 0));
        TorchShadow.awaitRelease();
        assertEquals(2, TorchShadow.blinks(70, 80));
    }

    @Test
    public void accessibilitySmsEventBlinksSmsCount() throws Exception {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setPackageName("com.sms");
        Robolectric.setupService(MyAccessibilityService.class).onAccessibilityEvent(event);
        TorchShadow.awaitRelease();
        assertEquals(2, TorchShadow.blinks(70, 80));
    }

    @Test
    public void serviceBlinksCountOfType() throws Exception {
        Intent intent = new Intent(app, CameraBlinkFlashServices.class)
                .putExtra(app.getString(R.string.feature_type), FlashType.NOTIFICATION.name());
        Robolectric.buildService(CameraBlinkFlashServices.class, intent).create().startCommand(0, 1);
        TorchShadow.awaitRelease();
        // A NOTIFICATION start must give three blinks with at least 50 ms on and 50 ms off.
        assertEquals(3, TorchShadow.blinks(50, 50));
    }

    @Test
    public void serviceRestartedWithoutIntentStopsItself() {
        CameraBlinkFlashServices service = Robolectric.setupService(CameraBlinkFlashServices.class);
        // A null intent is what the system passes when it restarts a sticky service; the service
        // must then stop itself.
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void cameraFailuresNeitherCrashNorHoldTheCamera() {
        // busy makes Camera.open throw. doInBackground is called directly on the test thread, so
        // the test only needs it to return without throwing.
        TorchShadow.busy = true;
        CallReceiverBroadcast receiver = new CallReceiverBroadcast();
        receiver.context = app;
        receiver.flashAmount = 1;
        receiver.new FlashBlinkTask().doInBackground();

        TorchShadow.busy = false;
        TorchShadow.failParameters = true;
        // Now the camera opens but setParameters throws. The single release counted must come from
        // this task, because the busy run never obtained a camera.
        Incoming_Call_Act call = Robolectric.buildActivity(Incoming_Call_Act.class).setup().get();
        call.flashCount = 1;
        call.new RaltaRaTask().doInBackground();
        assertEquals(1, TorchShadow.released.get());
    }
}
