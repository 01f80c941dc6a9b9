/*
 * Checks what the SIM operator, USSD, city dial-code and country dial-code screens list, reading
 * rows straight from their views. The two start overloads differ only in how the activity is
 * built: one uses a given intent, the other a home tile through FromHome.open. Both drain the main
 * looper so adapters have bound their rows before any assertion. openOperator follows an operator
 * row into DetailActivity, and assertSearch types queries into the search box and checks the
 * filtered list.
 */
package eldevex.free.numberlocator.AppContent;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.numberlocator.AppContent.searchcitymap.DialcodeCityActivity;
import eldevex.free.numberlocator.AppContent.searchcountrybymap.DialcodeCountryActivity;
import eldevex.free.numberlocator.AppContent.ussdcode.UssdcodeActivity;
import eldevex.free.numberlocator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimDialTest {

    /**
     * Builds the activity from the intent, takes it through setup and runs pending main-looper
     * work before returning it.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static <T extends Activity> T start(Class<T> screen, int homeTile) {
        T activity = FromHome.open(homeTile, screen);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * row indexes the RecyclerView's attached children, not adapter positions. A row that was
     * never laid out gives null, and the cast then fails with a NullPointerException.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Clicks operator row, follows the started intent and returns the detail list's codes. */
    private static RecyclerView openOperator(SimaActivity sima, RecyclerView operators, int row) {
        // The click must start DetailActivity. That intent is consumed from the shadow and used to
        // build the detail screen, so successive calls each read their own click's intent.
        operators.getChildAt(row).performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(sima).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        return start(DetailActivity.class, next).findViewById(R.id.rcDetailList);
    }

    @Test
    public void simScreenListsOperatorsAndEachOpensItsOwnCodes() {
        SimaActivity sima = start(SimaActivity.class, R.id.simcardInfo);
        RecyclerView operators = sima.findViewById(R.id.rcOperatorList);
        // getChildCount counts laid-out rows, so all four operators must fit in the default
        // layout.
        assertEquals(4, operators.getChildCount());
        String[] names = {"Airtel", "Jio", "Vi (Vodafone Idea)", "BSNL"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(operators, i, R.id.txtName));
            assertNotNull(((ImageView) operators.getChildAt(i).findViewById(R.id.iv_img)).getDrawable());
        }

        RecyclerView airtel = openOperator(sima, operators, 0);
        // getItemCount counts every adapter entry, laid out or not, so three is the full number of
        // codes for that operator.
        assertEquals(3, airtel.getAdapter().getItemCount());
        assertEquals("Main balance", text(airtel, 0, R.id.txtTitle));
        assertEquals("*123#", text(airtel, 0, R.id.txtCode));

        RecyclerView jio = openOperator(sima, operators, 1);
        assertEquals(3, jio.getAdapter().getItemCount());
        assertEquals("*333#", text(jio, 0, R.id.txtCode));
    }

    @Test
    public void ussdScreenListsItsCodes() {
        ListView list = start(UssdcodeActivity.class, R.id.ussdCode).findViewById(R.id.lvUssd);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("*#06# : Show IMEI number", list.getAdapter().getItem(0));
    }

    /**
     * queryAndRow holds pairs: a query, then the only row expected after filtering, or null when
     * nothing should match. For example, "delhi" with "Delhi : 011" expects a count of 1 and that
     * text at position 0, while "Atlantis" with null expects a count of 0. An odd-length array
     * throws at queryAndRow[i + 1].
     */
    private static void assertSearch(Activity screen, int total, String... queryAndRow) {
        ListView list = screen.findViewById(R.id.lvDialcode);
        assertEquals(total, list.getAdapter().getCount());
        EditText search = screen.findViewById(R.id.etSearch);
        for (int i = 0; i < queryAndRow.length; i += 2) {
            search.setText(queryAndRow[i]);
            // Idling lets any filtering posted to the main thread finish before the adapter count
            // is read.
            shadowOf(getMainLooper()).idle();
            int expected = queryAndRow[i + 1] == null ? 0 : 1;
            // The query is the assertion message, so a failure shows which search gave the wrong
            // count.
            assertEquals(queryAndRow[i], expected, list.getAdapter().getCount());
            if (expected == 1) {
                assertEquals(queryAndRow[i + 1], list.getAdapter().getItem(0));
            }
        }
    }

    @Test
    public void cityScreenFiltersByNameIgnoringCase() {
        // The list starts with 20 cities. "delhi" and "MUMBAI" each find one capitalised name, so
        // matching ignores case.
        assertSearch(start(DialcodeCityActivity.class, R.id.citydialcode), 20,
                "delhi", "Delhi : 011", "MUMBAI", "Mumbai : 022", "Atlantis", null);
    }

    @Test
    public void countryScreenFiltersByNameIgnoringCase() {
        // The partial query "Sri La" still matches one row, so matching is not limited to whole
        // names.
        assertSearch(start(DialcodeCountryActivity.class, R.id.countrydialcode), 20,
                "japan", "Japan : +81", "Sri La", "Sri Lanka : +94", "Narnia", null);
    }
}
