/*
 * Exercises the call-block list: adding numbers through BlacklistAdd, refusing duplicates and
 * empty fields, and reading back both the list view and the "blacklist" table. The add helper
 * plays both sides of a result round trip by hand. It takes the intent the list started, builds
 * BlacklistAdd from it and, if the form finished, delivers the form's result code back to the
 * list, which is what shown then reads. stored counts table rows through the list's blockList
 * database, apart from what the list displays.
 */
package eldevex.free.numberlocator.AppContent.callblocker;

import eldevex.free.numberlocator.AppContent.FromHome;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import eldevex.free.numberlocator.R;

@RunWith(RobolectricTestRunner.class)
public class CallBlockerActivityTest {

    private CallBlockerActivity list;

    @Before
    public void openList() {
        // Each test starts from a freshly opened list activity, reached through the call-blocker
        // home tile.
        list = FromHome.open(R.id.callblocker, CallBlockerActivity.class);
    }

    /** Opens BlacklistAdd from the list, fills it in, presses insert and hands its result back. */
    private BlacklistAdd add(String number, String name) {
        list.findViewById(R.id.btnBlacklistAdd).performClick();
        Intent request = shadowOf(list).getNextStartedActivity();
        BlacklistAdd add = Robolectric.buildActivity(BlacklistAdd.class, request).setup().get();
        ((EditText) add.findViewById(R.id.blacklistInputNumber)).setText(number);
        ((EditText) add.findViewById(R.id.blacklistInputNumberName)).setText(name);
        add.findViewById(R.id.btnBlacklistInputInsert).performClick();
        shadowOf(getMainLooper()).idle();
        // Only a form that finished hands a result back. When validation fails, the form stays
        // open and the list receives nothing.
        if (add.isFinishing()) {
            // Only the result code travels back; the data intent is null.
            shadowOf(list).receiveResult(request, shadowOf(add).getResultCode(), null);
        }
        return add;
    }

    /** The rows the list shows, as "number name|" each. */
    private String shown() {
        ListView listView = list.findViewById(R.id.blacklist);
        ListAdapter adapter = listView.getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView builds a fresh row for each position, so every entry is
            // read even if the ListView laid none out.
            View row = adapter.getView(i, null, listView);
            rows.append(((TextView) row.findViewById(android.R.id.text1)).getText()).append(' ')
                    .append(((TextView) row.findViewById(android.R.id.text2)).getText()).append('|');
        }
        return rows.toString();
    }

    private long stored() {
        return DatabaseUtils.queryNumEntries(list.blockList.database, "blacklist");
    }

    @Test
    public void addedNumbersShowInTheList() {
        add("5551234", "Spam");
        add("5559876", "Sales");
        assertEquals("5551234 Spam|5559876 Sales|", shown());
    }

    @Test
    public void numberAlreadyListedIsNotAddedAgain() {
        add("5551234", "Spam");
        BlacklistAdd again = add("5551234", "Other");
        // Adding the same number again shows this toast, and the form returns RESULT_CANCELED.
        assertEquals("5551234 is already blocked", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        // The table still holds one row and the list still shows the first name, "Spam", not
        // "Other".
        assertEquals(1, stored());
        assertEquals("5551234 Spam|", shown());
    }

    @Test
    public void emptyFieldShowsItsErrorAndAddsNothing() {
        BlacklistAdd noNumber = add("", "Spam");
        assertEquals("Please Enter Number", ((EditText) noNumber.findViewById(R.id.blacklistInputNumber)).getError().toString());
        BlacklistAdd noName = add("5551234", "");
        assertEquals("Please Enter Name", ((EditText) noName.findViewById(R.id.blacklistInputNumberName)).getError().toString());
        // Neither form finished, so no result reached the list and the table stays empty.
        assertFalse(noNumber.isFinishing() || noName.isFinishing());
        assertEquals(0, stored());
    }
}
