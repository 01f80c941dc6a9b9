/*
 * Follows a number search from the number-location screen into TrackerHistoryDetails, then back
 * through HistoryActivity, whose rows reopen earlier searches. search returns the intent its click
 * started, or null if none; details builds the details activity from that intent; clickRow clicks
 * a view inside a laid-out history row and returns what that started. Searches made earlier in a
 * test are kept, so the history screen in the first test lists both, with the newer one at
 * position 0.
 */
package eldevex.free.numberlocator.AppContent.searchhistory;

import eldevex.free.numberlocator.AppContent.FromHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.NumberInfoParser;
import eldevex.free.numberlocator.AppContent.MobileNumberLocationActivity;
import eldevex.free.numberlocator.R;

@RunWith(RobolectricTestRunner.class)
public class HistoryFlowTest {

    /** Types the entry, presses search and returns the screen it started, or null. */
    private Intent search(String entry) {
        // Every search opens a fresh screen from the home tile, so the returned intent can only
        // come from this click.
        MobileNumberLocationActivity screen = FromHome.open(R.id.numberLocation, MobileNumberLocationActivity.class);
        ((EditText) screen.findViewById(R.id.edtNumber)).setText(entry);
        screen.findViewById(R.id.btnSearch).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private TrackerHistoryDetails details(Intent intent) {
        assertEquals(TrackerHistoryDetails.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TrackerHistoryDetails.class, intent).setup().get();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out. Callers
     * therefore measure and lay out the list first, or this line throws.
     */
    private Intent clickRow(RecyclerView list, int position, int view) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    @Test
    public void searchesShowTheirOperatorAndHistoryReopensThem() {
        TrackerHistoryDetails first = details(search("9876543210"));
        assertEquals("9876543210", text(first, R.id.txtNumber));
        // 9876543210 shows OpCo in North and "9123 456 789" shows TeleOne in South, so spaces in
        // the entry do not stop the lookup.
        assertEquals("OpCo", text(first, R.id.txtOperator));
        assertEquals("North", text(first, R.id.txtRegion));
        // Idling lets the details screen's ad finish loading, so its container holds exactly one
        // child.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.native_ad_container)).getChildCount());
        TrackerHistoryDetails second = details(search("9123 456 789"));
        assertEquals("TeleOne", text(second, R.id.txtOperator));
        assertEquals("South", text(second, R.id.txtRegion));

        HistoryActivity history = FromHome.open(R.id.history, HistoryActivity.class);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) history.findViewById(R.id.native_ad_container)).getChildCount());
        RecyclerView list = history.findViewById(R.id.rvHistory);
        list.measure(0, 0);
        // A 480 by 800 box is enough for both rows to get view holders.
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        Intent newest = clickRow(list, 0, R.id.llMain);
        // For the entry "9123 456 789", number is 9123 and original keeps the typed text with its
        // spaces. The older row, opened through its arrow, gives 9876.
        assertEquals("9123", newest.getStringExtra("number"));
        assertEquals("9123 456 789", newest.getStringExtra("original"));
        assertEquals("9876", clickRow(list, 1, R.id.arrow).getStringExtra("number"));
    }

    @Test
    public void emptySearchShowsErrorAndOtherLengthOpensNothing() {
        MobileNumberLocationActivity screen = FromHome.open(R.id.numberLocation, MobileNumberLocationActivity.class);
        screen.findViewById(R.id.btnSearch).performClick();
        // An empty entry sets an error on the field and starts nothing.
        assertNotNull(((EditText) screen.findViewById(R.id.edtNumber)).getError());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // "12345" starts no screen, yet it still leaves one history row, and clicking that row
        // also starts nothing.
        assertNull(search("12345"));
        RecyclerView list = FromHome.open(R.id.history, HistoryActivity.class).findViewById(R.id.rvHistory);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(clickRow(list, 0, R.id.llMain));
    }

    @Test
    public void unlistedPrefixAndUnflaggedRecordShowUnknown() {
        // "1111" does open details, with operator and region both shown as Unknown.
        TrackerHistoryDetails screen = details(search("1111"));
        assertEquals("Unknown", text(screen, R.id.txtOperator));
        assertEquals("Unknown", text(screen, R.id.txtRegion));

        // Parsed directly, this record gives Unknown for both fields, even though its first two
        // fields match what 9876543210 showed.
        NumberInfoParser info = new NumberInfoParser().parse("OpCo,North,99");
        assertEquals("Unknown", info.operator);
        assertEquals("Unknown", info.region);
    }
}
