/*
 * Checks four info screens that are reached from the home menu's setting tile and then a tile on
 * the settings screen. Each test sets system values through Robolectric shadows, opens the screen
 * and compares its text views. Two tests also expect the native ad container to hold exactly one
 * child.
 */
package eldevex.free.numberlocator.AppContent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import eldevex.free.numberlocator.R;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    /**
     * The application whose system services the shadows change; the screens read these same
     * services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T start(Class<T> type, int settingsTile) {
        // Two hops: the home menu's setting tile opens SettingsActivity, and that screen's tile
        // then opens the screen under test.
        T activity = FromHome.open(FromHome.open(R.id.setting, SettingsActivity.class), settingsTile, type);
        // Idling the main looper runs the work posted during startup before any text is read.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void audioManagerShowsAndSetsRingerMode() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Set before the screen opens, so its first label shows Vibrate.
        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        Activity activity = start(Audio_manager_activity.class, R.id.audioManager);
        assertEquals("Vibrate", text(activity, R.id.tv_ringer_mode));

        // Silent and then normal are clicked, so the final mode and label must follow the last
        // click.
        activity.findViewById(R.id.btn_ringer_silent).performClick();
        activity.findViewById(R.id.btn_ringer_normal).performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audioManager.getRingerMode());
        assertEquals("Normal", text(activity, R.id.tv_ringer_mode));
    }

    @Test
    public void callerInfoShowsTelephonyValues() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephonyManager).setNetworkOperatorName("Test Net");
        // The country ISO is given in lower case, and the screen must show it upper-cased as DE.
        shadowOf(telephonyManager).setNetworkCountryIso("de");
        shadowOf(telephonyManager).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephonyManager).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        Activity activity = start(Caller_info_activity.class, R.id.callerInfo);
        assertEquals("Test Net", text(activity, R.id.tv_operator));
        assertEquals("DE", text(activity, R.id.tv_country));
        assertEquals("Ready", text(activity, R.id.tv_sim_state));
        assertEquals("GSM", text(activity, R.id.tv_phone_type));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void deviceInfoShowsBuildValues() {
        ShadowBuild.setModel("Test Model");
        ShadowBuild.setManufacturer("Test Maker");
        Activity activity = start(Device_info_activity.class, R.id.deviceInfo);
        assertEquals("Test Model", text(activity, R.id.tv_model));
        assertEquals("Test Maker", text(activity, R.id.tv_maker));
        // The screen shows the running SDK level, and this expects the test runtime to report 35.
        assertEquals("35", text(activity, R.id.tv_api_level));
    }

    @Test
    public void systemUsageShowsMemoryAndStorage() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 4_000_000_000L;
        memoryInfo.availMem = 1_000_000_000L;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        // 4096-byte blocks: 1000 in all, 250 available
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        Activity activity = start(System_usage_activity.class, R.id.system_usage);
        // Used memory is total minus available: 4,000,000,000 − 1,000,000,000 = 3,000,000,000
        // bytes, formatted as the screen formats it.
        assertEquals(Formatter.formatFileSize(activity, 3_000_000_000L), text(activity, R.id.tv_memory_used));
        assertEquals(Formatter.formatFileSize(activity, 1_000_000_000L), text(activity, R.id.tv_memory_free));
        // Used storage is total minus available blocks times block size: (1000 − 250) × 4096 =
        // 3,072,000 bytes.
        assertEquals(Formatter.formatFileSize(activity, 4096L * 750), text(activity, R.id.tv_storage_used));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
    }
}
