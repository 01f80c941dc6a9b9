/*
 * Covers the flash Settings screen: switch states and the battery threshold are saved and shown
 * again on a new instance, and the SMS switch turns back off when notification access is missing.
 * FlashPrefs.instance is a singleton whose prefs field is set to null before each test, so it
 * keeps nothing from an earlier test's application. Dialog buttons go through click, which drains
 * the looper so the dialog's handlers have run before the next check.
 */
package eldevex.free.numberlocator.AppContent.raltara;

import eldevex.free.numberlocator.AppContent.FromHome;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.raltara.FlashPrefs;
import eldevex.free.numberlocator.R;

@RunWith(RobolectricTestRunner.class)
public class FlashSettingsTest {

    @Before
    public void setUp() {
        FlashPrefs.instance.prefs = null;
    }

    /**
     * Every call builds a new Settings instance from the home tile, which is how these tests read
     * saved state back.
     */
    private Settings open() {
        return FromHome.open(R.id.flasher, Settings.class);
    }

    private void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void switchesAreSavedAndShownOnReopen() {
        Settings s = open();
        // Vibrate starts checked.
        assertTrue(s.switchVibrate.isChecked());
        s.switchVibrate.performClick();
        s.switchCallAlerts.performClick();
        s.switchScreenOff.performClick();
        // The dialog raised by these clicks is confirmed with yes. After reopening, vibrate and
        // call alerts are off, screen-off is on, and silent is on without being clicked.
        click(ShadowAlertDialog.getLatestAlertDialog(), R.id.yes);

        s = open();
        assertFalse(s.switchVibrate.isChecked());
        assertFalse(s.switchCallAlerts.isChecked());
        assertTrue(s.switchSilent.isChecked());
        assertTrue(s.switchScreenOff.isChecked());

        // Turning screen-off off and on again raises the dialog. Answering no leaves the setting
        // off on the next open.
        s.switchScreenOff.performClick();
        s.switchScreenOff.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), R.id.no);
        assertFalse(open().switchScreenOff.isChecked());
    }

    @Test
    public void batteryDialogSavesThresholdSnappingToTen() {
        Settings s = open();
        // With nothing saved, the threshold shows 15 % and the dialog's bar starts at 15.
        assertEquals("15 %", s.batteryPercentView.getText().toString());
        s.batteryLayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        SeekBar bar = dialog.findViewById(R.id.battery_threshdold_seekbar);
        assertEquals(15, bar.getProgress());
        // Setting progress 4 reads back as 10 and the label follows. Saving closes the dialog, and
        // a new instance shows 10 %.
        bar.setProgress(4);
        assertEquals(10, bar.getProgress());
        assertEquals("10 %", ((TextView) dialog.findViewById(R.id.battery_threshdold_txt)).getText().toString());
        click(dialog, R.id.save_battery_dialoug);
        assertFalse(dialog.isShowing());
        assertEquals("10 %", open().batteryPercentView.getText().toString());
    }

    @Test
    public void smsOnWithoutAccessAsksForItAndTurnsBackOff() {
        // The controller is kept so the activity can be paused and resumed, which here stands in
        // for returning from the system settings screen.
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class, FromHome.click(R.id.flasher)).setup();
        Settings s = controller.get();
        s.switchSms.performClick();
        s.switchSms.performClick();
        // Ok on the dialog must start the notification-listener settings screen.
        click(ShadowAlertDialog.getLatestAlertDialog(), R.id.ok_btn);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(s).getNextStartedActivity().getAction());
        controller.pause().resume();
        // Access was never granted, so after resume the switch is off both on this instance and on
        // a new one.
        assertFalse(s.switchSms.isChecked());
        assertFalse(open().switchSms.isChecked());
    }
}
