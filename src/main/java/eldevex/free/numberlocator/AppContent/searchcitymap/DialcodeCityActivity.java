/*
 * Reads an asset of comma-separated name and code lines once in onCreate, then shows a filtered
 * copy in a ListView that follows the search field. Subclasses change only layoutId and assetName,
 * which onCreate calls before any view lookup. Their layouts must therefore hold the same ids:
 * native_ad_container, cv_native_ad, lvDialcode, etSearch and backBtn.
 */
package eldevex.free.numberlocator.AppContent.searchcitymap;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import components.DetailAdListener;
import components.DetailNativeAdLoader;
import util.AdViewUtils;

import eldevex.free.numberlocator.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Cities with their STD codes from an asset of "name,code" lines; the search field filters by
 * name, ignoring case. DialcodeCountryActivity reuses it with its own layout and asset.
 */
public class DialcodeCityActivity extends AppCompatActivity {

    public ImageView backButton;

    /**
     * Every row of the asset as {name, code}.
     */
    public final List<String[]> dialCodes = new ArrayList<>();

    public ArrayAdapter<String> adapter;

    /**
     * onCreate passes this to setContentView, so an override replaces the whole layout.
     */
    public int layoutId() {
        return R.layout.activity_dialcode_city;
    }

    /**
     * onCreate opens this name from the assets; the file must follow the same name,code line
     * format.
     */
    public String assetName() {
        return "city_codes.csv";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        AdViewUtils.loadNativeAd(this, new DetailNativeAdLoader(this, findViewById(R.id.native_ad_container)),
                new DetailAdListener(this, findViewById(R.id.cv_native_ad)));

        // The file ships with the app, so failing to read it is a build fault.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getAssets().open(assetName()), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Splitting at the last comma lets a name hold commas: "A, B,12" gives name "A, B"
                // and code "12".
                int comma = line.lastIndexOf(',');
                // Lines with no comma, or with a comma only at index 0, are skipped. A trailing
                // comma keeps the row with an empty code.
                if (comma > 0) {
                    dialCodes.add(new String[]{line.substring(0, comma).trim(), line.substring(comma + 1).trim()});
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        // The adapter gets its own empty list, which filter refills; dialCodes is never handed to
        // it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = findViewById(R.id.lvDialcode);
        listView.setAdapter(adapter);
        // An empty query matches every name, so the full list shows before any typing.
        filter("");

        EditText search = findViewById(R.id.etSearch);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rescans all rows from dialCodes.
                filter(s.toString());
            }
        });

        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows the rows whose name contains query, ignoring case; an empty query shows them all.
     */
    public void filter(String query) {
        // Locale.ROOT keeps lowercasing independent of the device language. For example, " DEL "
        // becomes "del" and matches "New Delhi".
        String needle = query.trim().toLowerCase(Locale.ROOT);
        // clear and each add notify the ListView; matches keep the asset's order.
        adapter.clear();
        for (String[] row : dialCodes) {
            if (row[0].toLowerCase(Locale.ROOT).contains(needle)) {
                // Row text has the form "name : code", for example "Mumbai : 022".
                adapter.add(row[0] + " : " + row[1]);
            }
        }
    }
}
