/*
 * Takes a typed phone number and, on the search button, checks it, records it at the top of the
 * search history, and opens the details screen for a usable length. onCreate wires the button to
 * search(). search reads the history through SearchHistoryStore but writes it back itself, as Gson
 * JSON under the "SEARCH" preferences file and its "SEARCH_KEY" key.
 */
package eldevex.free.numberlocator.AppContent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.history.SearchHistoryStore;
import eldevex.free.numberlocator.AppContent.searchhistory.TrackerHistoryDetails;
import eldevex.free.numberlocator.R;

/**
 * Number field and search button. A search is kept in the history (newest first) and opens the
 * details screen the way a history row does.
 */
public class MobileNumberLocationActivity extends AppCompatActivity {

    public EditText numberField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number_location);
        numberField = findViewById(R.id.edtNumber);
        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
    }

    public void search() {
        String entry = numberField.getText().toString().trim();
        // The check runs after trim, so an entry of only spaces gets the error on the field and
        // nothing is saved.
        if (entry.isEmpty()) {
            numberField.setError(getString(R.string.history_enter_number));
            return;
        }
        ArrayList<String> history = new SearchHistoryStore().loadSearchHistory(this);
        // Removing first keeps a single copy of a repeated entry: history [b, a] searched with a
        // again becomes [a, b].
        history.remove(entry);
        history.add(0, entry);
        // apply writes the preferences in the background, so this call does not wait for the disk.
        getSharedPreferences("SEARCH", Context.MODE_PRIVATE).edit()
                .putString("SEARCH_KEY", new Gson().toJson(history)).apply();

        // Same rule as the history rows: 4 or 10 digits once spaces are removed, 10 cut to 4.
        String number = entry.replace(" ", "");
        // Every non-empty entry is saved, but only these lengths open a screen. For example,
        // "98765 43210" becomes 9876543210, which has 10 digits and opens with prefix 9876.
        if (number.length() == 4 || number.length() == 10) {
            Intent i = new Intent(this, TrackerHistoryDetails.class);
            // For a 4-digit number, substring(0, 4) is the whole number.
            i.putExtra("number", number.substring(0, 4));
            i.putExtra("original", entry);
            startActivity(i);
            overridePendingTransition(R.anim.enter1, R.anim.enter2);
        }
    }
}
