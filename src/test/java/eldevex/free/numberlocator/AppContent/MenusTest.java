/*
 * Drives the home and settings menus under Robolectric, clicking each tile and checking which
 * activity each click starts, then opens a set of screens while ad loading is made to fail. The
 * assertMenu helper is the shared path. It drains the main looper so work posted during setup has
 * run, checks the native ad card, walks the tile and screen arrays pair by pair, and finally
 * presses back. The third test sets a static failure on AdLoaderBuilder that every activity it
 * builds sees, and clears it in finally.
 */
package eldevex.free.numberlocator.AppContent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eldevex.free.numberlocator.AppContent.callblocker.BlacklistAdd;
import eldevex.free.numberlocator.AppContent.callblocker.CallBlockerActivity;
import eldevex.free.numberlocator.AppContent.raltara.Incoming_Call_Act;
import eldevex.free.numberlocator.AppContent.raltara.Incomming_Sms;
import eldevex.free.numberlocator.AppContent.raltara.Settings;
import eldevex.free.numberlocator.AppContent.searchcitymap.DialcodeCityActivity;
import eldevex.free.numberlocator.AppContent.searchcountrybymap.DialcodeCountryActivity;
import eldevex.free.numberlocator.AppContent.searchhistory.HistoryActivity;
import eldevex.free.numberlocator.AppContent.ussdcode.UssdcodeActivity;
import eldevex.free.numberlocator.R;
import adsinternal.AdLoaderBuilder;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * tiles and screens are parallel arrays: clicking tiles[i] must start screens[i]. A screens
     * array shorter than tiles throws ArrayIndexOutOfBoundsException. Each click's intent is taken
     * with getNextStartedActivity, so every tile must start exactly one activity or the pairs
     * drift out of step.
     */
    private static void assertMenu(Activity menu, int[] tiles, Class<?>[] screens) {
        // Idling runs the messages queued during setup, so the ad card's visibility and the
        // container's single child are settled before they are checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.cv_native_ad).getVisibility());
        assertEquals(1, ((LinearLayout) menu.findViewById(R.id.native_ad_container)).getChildCount());
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // Back is pressed after all tiles, and the menu must then report isFinishing, meaning
        // finish was called on it.
        menu.findViewById(R.id.backBtn).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void homeMenuTilesOpenTheirScreens() {
        assertMenu(Robolectric.buildActivity(Select_Option_Activity1.class).setup().get(),
                new int[]{R.id.numberLocation, R.id.ussdCode, R.id.simcardInfo, R.id.locationInfo, R.id.setting, R.id.bank,
                        R.id.callblocker, R.id.flasher, R.id.history, R.id.citydialcode, R.id.countrydialcode},
                new Class<?>[]{MobileNumberLocationActivity.class, UssdcodeActivity.class, SimaActivity.class,
                        CurrentAddressActivity.class, SettingsActivity.class, BankActivity.class, CallBlockerActivity.class,
                        Settings.class, HistoryActivity.class, DialcodeCityActivity.class, DialcodeCountryActivity.class});
    }

    @Test
    public void settingsMenuOpensItsScreens() {
        assertMenu(Robolectric.buildActivity(SettingsActivity.class).setup().get(),
                new int[]{R.id.callerInfo, R.id.audioManager, R.id.system_usage, R.id.deviceInfo},
                new Class<?>[]{Caller_info_activity.class, Audio_manager_activity.class, System_usage_activity.class,
                        Device_info_activity.class});
    }

    @Test
    public void screensOpenWhileTheAdServiceIsDown() {
        // The failure lives in a static field, so it applies to every activity built below until
        // the finally block sets it back to null.
        AdLoaderBuilder.buildFailure = new RemoteException("ad service unavailable");
        try {
            FromHome.open(R.id.simcardInfo, SimaActivity.class); // loads the operators that DetailActivity lists
            Class<?>[] screens = {BankActivity.class, CurrentAddressActivity.class, DetailActivity.class, BlacklistAdd.class,
                    Audio_manager_activity.class, Caller_info_activity.class, Device_info_activity.class, Settings.class,
                    Incoming_Call_Act.class, Incomming_Sms.class};
            for (Class<?> screen : screens) {
                // Every screen gets position 0 as an extra, so any screen that reads "position"
                // picks its first entry.
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("position", 0);
                Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
                shadowOf(getMainLooper()).idle();
                // The screen's class name is the assertion message, so a failure names the
                // activity that finished itself during startup.
                assertFalse(screen.getName(), activity.isFinishing());
            }
        } finally {
            AdLoaderBuilder.buildFailure = null;
        }
    }
}
