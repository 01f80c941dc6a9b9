/*
 * Looks up the operator and region for a number prefix in a bundled CSV and shows them beside the
 * number as typed, with a native ad card. onCreate reads the "number" and "original" extras and
 * passes the prefix to lookupRecord. A found record is parsed with NumberInfoParser. When nothing
 * is found, both fields show the unknown text.
 */
package eldevex.free.numberlocator.AppContent.searchhistory;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.ads.NumberInfoParser;
import app.history.TrackerAdLoader;
import app.history.TrackerCardAdListener;
import app.history.TrackerVideoCallback;
import eldevex.free.numberlocator.R;

import nativeads.NativeAd;
import util.AdViewUtils;

/**
 * Shows the searched number with the operator and region that the number data gives for its
 * 4-digit prefix ("number"); "original" is the entry as typed.
 */
public class TrackerHistoryDetails extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracker_history_details);
        // Same native ad setup as the history screen, but with this screen's own loader and card
        // listener.
        new AdLoader.Builder(this, getString(R.string.admob_native)).forNativeAd(new TrackerAdLoader(this, findViewById(R.id.native_ad_container))).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).withAdListener(new TrackerCardAdListener(this, findViewById(R.id.cv_native_ad))).build().loadAd(new AdRequest.Builder().build());

        // The "number" extra is the 4-digit prefix that the search and history screens cut from
        // the entry.
        String record = lookupRecord(this, getIntent().getStringExtra("number"));
        NumberInfoParser info = record == null ? null : new NumberInfoParser().parse(record);
        ((TextView) findViewById(R.id.txtNumber)).setText(getIntent().getStringExtra("original"));
        ((TextView) findViewById(R.id.txtOperator)).setText(info == null ? getString(R.string.history_unknown) : info.operator);
        ((TextView) findViewById(R.id.txtRegion)).setText(info == null ? getString(R.string.history_unknown) : info.region);
    }

    /**
     * The record after "prefix," on the prefix's line of the number_info.csv asset, or null when
     * the prefix is not listed.
     */
    public static String lookupRecord(Context context, String prefix) {
        // The asset is opened and read from the top on every call, using the platform's default
        // charset.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("number_info.csv")))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // The comma in the match keeps a short key from hitting a longer one: "987" does
                // not match "9876,...". Only the first matching line counts.
                if (line.startsWith(prefix + ",")) {
                    // Drops the prefix and its comma: "9876,OpA,RegionB" gives "OpA,RegionB".
                    return line.substring(prefix.length() + 1);
                }
            }
        } catch (IOException e) {
            // A read failure is treated like an unlisted prefix, so the screen shows the unknown
            // text.
            return null;
        }
        return null;
    }

    /**
     * Binds the loaded native ad's assets to the views of the ad layout, as the history screen does.
     */
    public static void populateAdView(TrackerHistoryDetails activity, NativeAd nativeAd, UnifiedNativeAdView adView) {
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new TrackerVideoCallback(activity));
        AdViewUtils.bindNativeAd(nativeAd, adView);
    }
}
