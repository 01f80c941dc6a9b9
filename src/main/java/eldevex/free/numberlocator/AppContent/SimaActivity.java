/*
 * Shows the SIM operators read from an asset in a RecyclerView and keeps an interstitial ready for
 * row taps. onCreate parses operators.json with Gson into the static itemList, which other screens
 * read by index. It then gives that list, with this activity as both context and callback, to
 * OperatorAdapter. onResume builds a new interstitial each time the screen comes back.
 */
package eldevex.free.numberlocator.AppContent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ads.Operator;
import app.ads.OperatorAdapter;
import eldevex.free.numberlocator.R;

import ads.core.InterstitialAd;

import util.AdViewUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the SIM operators of assets/operators.json; a row opens DetailActivity with its codes.
 */
public class SimaActivity extends AppCompatActivity implements OperatorAdapter.OperatorCallback {

    /**
     * One image per operator, in the order of assets/operators.json.
     */
    public static int[] operatorImages = {R.drawable.op_airtel, R.drawable.op_jio, R.drawable.op_vi, R.drawable.op_bsnl};

    /**
     * Read in onCreate; DetailActivity reads the entry at its "position" extra.
     */
    public static List<Operator> itemList = new ArrayList<>();

    /**
     * This field is replaced on every resume, so any earlier reference points to a discarded ad.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the exit animation pair to the finish that super.onBackPressed started.
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sima);

        // The file ships with the app, so failing to read it is a build fault.
        try (Reader reader = new InputStreamReader(getAssets().open("operators.json"), StandardCharsets.UTF_8)) {
            // Each onCreate assigns a newly parsed list to the static field instead of filling the
            // old one, so index readers see the latest parse.
            itemList = new Gson().fromJson(reader, new TypeToken<List<Operator>>() {}.getType());
        } catch (IOException e) {
            // Wraps the checked IOException, so a missing or unreadable asset ends onCreate with
            // an unchecked exception.
            throw new IllegalStateException(e);
        }

        RecyclerView recyclerView = findViewById(R.id.rcOperatorList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list object as itemList, so positions it reports index
        // straight into itemList.
        recyclerView.setAdapter(new OperatorAdapter(this, this, itemList));

        ImageView backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial on every resume; OperatorClickListener shows it when loaded.
        interstitialAd = new InterstitialAd(this);
        // The ad unit is set on the new instance before loadInterstitial starts its request.
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        AdViewUtils.loadInterstitial(interstitialAd);
    }
}
