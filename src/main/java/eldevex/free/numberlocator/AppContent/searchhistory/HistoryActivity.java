/*
 * Lists saved searches in a RecyclerView and loads a native ad and an interstitial through the
 * hooks of TemplateActivity. initViews looks up the views that initData then uses, so it has to
 * run first. initData hands the stored history to HistoryAdapter and builds a native AdLoader with
 * muted video. It also starts the interstitial load that row taps read through the public field.
 */
package eldevex.free.numberlocator.AppContent.searchhistory;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import ads.core.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.history.CardAdListener;
import app.history.HistoryAdLoader;
import app.history.HistoryAdapter;
import app.history.HistoryInterstitialListener;
import app.history.HistoryVideoCallback;
import app.history.SearchHistoryStore;
import app.history.TemplateActivity;
import eldevex.free.numberlocator.R;

import nativeads.NativeAd;
import util.AdViewUtils;

/**
 * Lists the search history; a row opens its details and then shows the interstitial if one is
 * loaded.
 */
public class HistoryActivity extends TemplateActivity {

    /**
     * Read by the row click listeners; HistoryInterstitialListener sets it to null once the ad
     * fails or is closed.
     */
    public InterstitialAd interstitialAd;
    public RecyclerView recyclerView;
    public LinearLayout nativeAdContainer;
    public CardView nativeAdCard;

    @Override
    public int getLayoutId() {
        // This layout must hold rvHistory, native_ad_container and cv_native_ad for initViews to
        // find.
        return R.layout.activity_history;
    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.rvHistory);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        nativeAdCard = findViewById(R.id.cv_native_ad);
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The history is read once, so searches saved while this screen is open appear only when
        // it is rebuilt.
        recyclerView.setAdapter(new HistoryAdapter(this, new SearchHistoryStore().loadSearchHistory(this)));
        // HistoryAdLoader receives each loaded ad along with the container to fill, and
        // CardAdListener receives the card. Video ads start muted.
        new AdLoader.Builder(this, getString(R.string.admob_native)).forNativeAd(new HistoryAdLoader(this, nativeAdContainer)).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).withAdListener(new CardAdListener(this, nativeAdCard)).build().loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached to the same instance the field holds, after its load has
        // started.
        interstitialAd.setAdListener(new HistoryInterstitialListener(this));
    }

    /**
     * Binds the loaded native ad's assets to the views of the ad layout, as the home menu does:
     * price and store stay INVISIBLE even when present, and setNativeAd comes last.
     */
    public static void populateAdView(HistoryActivity activity, NativeAd nativeAd, UnifiedNativeAdView adView) {
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new HistoryVideoCallback(activity));
        // The shared helper binds the assets, so this screen and the details screen render ads the
        // same way.
        AdViewUtils.bindNativeAd(nativeAd, adView);
    }
}
