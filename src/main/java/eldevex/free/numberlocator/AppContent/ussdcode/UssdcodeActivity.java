/*
 * Fills a ListView with the ussd_codes string-array, one plain text row per item. A native ad
 * loads into the card the same way as on the dial code screens. Back, whether from the button or
 * the system, plays the exit animation.
 */
package eldevex.free.numberlocator.AppContent.ussdcode;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import components.DetailAdListener;
import components.DetailNativeAdLoader;
import util.AdViewUtils;

import eldevex.free.numberlocator.R;

/**
 * Lists the common USSD codes of the ussd_codes string-array.
 */
public class UssdcodeActivity extends AppCompatActivity {

    public ImageView backButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ussdcode);
        // DetailNativeAdLoader receives the container to fill, and DetailAdListener receives the
        // card.
        AdViewUtils.loadNativeAd(this, new DetailNativeAdLoader(this, findViewById(R.id.native_ad_container)),
                new DetailAdListener(this, findViewById(R.id.cv_native_ad)));

        ListView listView = findViewById(R.id.lvUssd);
        // The rows are fixed once here, and the list has no click handling.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.ussd_codes)));

        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button goes through onBackPressed so it gets the same exit animation.
                onBackPressed();
            }
        });
    }
}
