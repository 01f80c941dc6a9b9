/*
 * Checks the bank list screen opened from the home menu. The test covers its first row, the
 * interstitial being dropped on load failure and after it is shown, a new one after resume, and
 * the back button finishing the screen.
 */
package eldevex.free.numberlocator.AppContent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import eldevex.free.numberlocator.R;

@RunWith(RobolectricTestRunner.class)
public class BankActivityTest {

    @Test
    public void listsBanksDropsTheInterstitialAndBackLeaves() {
        // Starts the screen with the intent that the home menu's bank tile builds.
        ActivityController<BankActivity> controller = Robolectric.buildActivity(BankActivity.class, FromHome.click(R.id.bank)).setup();
        BankActivity activity = controller.get();
        shadowOf(getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.bank_list);
        assertEquals("State Bank of India\n09223766666", ((TextView) list.getChildAt(0)).getText().toString());

        // The screen must drop its interstitial when the load fails.
        activity.mInterstitialAd.listener.onAdFailedToLoad(3);
        assertNull(activity.mInterstitialAd);
        // Pausing and resuming must create a new interstitial, since the test calls show() on the
        // field below.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        // Showing must also clear the field.
        activity.mInterstitialAd.show();
        assertNull(activity.mInterstitialAd);

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
