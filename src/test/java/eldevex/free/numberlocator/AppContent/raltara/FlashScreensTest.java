/*
 * Checks the call and SMS flash screens: seek bar values set on one instance are shown by the
 * next, and the test button drives the torch that TorchShadow records. TorchShadow replaces Camera
 * for this whole class, and its static record is cleared before each test.
 */
package eldevex.free.numberlocator.AppContent.raltara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TorchShadow.class)
public class FlashScreensTest {

    @Before
    public void setUp() {
        TorchShadow.reset();
    }

    @Test
    public void callScreenSavesTimesAndTestBlinksUntilStopped() throws Exception {
        Incoming_Call_Act call = Robolectric.buildActivity(Incoming_Call_Act.class).setup().get();
        call.onSeekBar.setProgress(0);
        call.offSeekBar.setProgress(1);
        // A second instance is built after finish, so the chosen values must persist beyond the
        // first activity's views.
        call.finish();

        call = Robolectric.buildActivity(Incoming_Call_Act.class).setup().get();
        // On progress 0 shows as 50 ms and off progress 1 as 100 ms; these are the timings the
        // blink check below uses.
        assertEquals("50 ms", call.onTimeText.getText().toString());
        assertEquals("100 ms", call.offTimeText.getText().toString());
        assertEquals(1, call.offSeekBar.getProgress());

        call.testButton.performClick();
        assertEquals("Stop Test", call.testButton.getText().toString());
        // Waits until at least two on/off pairs were set, so the blinking is under way before stop
        // is pressed.
        TorchShadow.awaitModes(4);
        call.testButton.performClick();
        assertEquals("Start Test", call.testButton.getText().toString());
        TorchShadow.awaitRelease();
        int blinks = TorchShadow.blinks(50, 100);
        // One blink takes at least 150 ms at these timings. The bounds accept any run between the
        // two clicks without fixing its exact length.
        assertTrue("blinks " + blinks, blinks >= 2 && blinks < 40);
    }

    @Test
    public void smsScreenSavesTimesAndCountAndTestBlinksCount() throws Exception {
        Incomming_Sms sms = Robolectric.buildActivity(Incomming_Sms.class).setup().get();
        sms.onSeekBar.setProgress(0);
        sms.offSeekBar.setProgress(3);
        sms.timesSeekBar.setProgress(1);
        sms.finish();

        sms = Robolectric.buildActivity(Incomming_Sms.class).setup().get();
        assertEquals("50 ms", sms.onTimeText.getText().toString());
        assertEquals("300 ms", sms.offTimeText.getText().toString());
        // timesSeekBar progress 1 shows 2 times, and the test button then blinks exactly that
        // count with no stop click needed.
        assertEquals("2  Time(s)", sms.timesText.getText().toString());

        sms.testButton.performClick();
        TorchShadow.awaitRelease();
        assertEquals(2, TorchShadow.blinks(50, 300));
    }
}
