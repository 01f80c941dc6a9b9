/*
 * Lists the entries of one item chosen on the previous screen, with a native ad in a card above or
 * beside them. onCreate builds and starts the ad request, wires the back button and reads the
 * "position" extra from the launching intent. It uses that position to index the static
 * SimaActivity.itemList and hands that item's data entries to a DetailAdapter.
 */
package eldevex.free.numberlocator.AppContent;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.numberlocator.R;

import components.DetailAdListener;
import components.DetailAdapter;
import components.DetailNativeAdLoader;

import androidx.appcompat.app.AppCompatActivity;

import adsinternal.ClientApi;
import adsinternal.AdapterCreator;
import adsinternal.NativeAdLoadedListenerWrapper;
import adsinternal.AdLoaderBuilderFactory;
import adsinternal.AdListenerWrapper;
import adsinternal.ClientApiHolder;
import adsinternal.NativeAdOptionsParcel;
import adsinternal.AdLoaderBuilder;

import util.AdViewUtils;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdLoader;
import logging.SdkLogger;
import common.Preconditions;


public class DetailActivity extends AppCompatActivity {


    public RecyclerView recyclerView;
    /**
     * Index into SimaActivity.itemList. It comes from the intent's "position" extra, or 0 if the
     * extras lack that key.
     */
    public int selectedPosition;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        CardView cv_native_ad = findViewById(R.id.cv_native_ad);
        LinearLayout llAdView = findViewById(R.id.native_ad_container);

        // Set up the native ad loader and request an ad for the container
        String adUnitId = getString(R.string.admob_native);
        // The ad is built from the shared client API and the ad unit id in resources. Each builder
        // call has its own try block, so one RemoteException is logged and the rest of the setup
        // continues.
        Preconditions.checkNotNull(this, "context cannot be null");
        ClientApi clientApi = ClientApiHolder.INSTANCE.clientApi;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, this, adUnitId, adapterCreator).create(this, false);
        DetailNativeAdLoader nativeAdLoader = new DetailNativeAdLoader(this, llAdView);
        try {
            loaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdLoader));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to add google native ad listener", e);
        }

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = optionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(adOptions));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to specify native ad options", e);
        }

        DetailAdListener adListener = new DetailAdListener(this, cv_native_ad);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            SdkLogger.warn("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // On failure adLoader is null and is still passed to AdViewUtils.loadAd.
            adLoader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            SdkLogger.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        AdViewUtils.loadAd(adLoader);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // getExtras() must be non-null here, so the launching intent has to carry at least one
        // extra.
        selectedPosition = getIntent().getExtras().getInt("position");

        recyclerView = this.findViewById(R.id.rcDetailList);
        // A grid with span count 1 lays the entries out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The position must be a valid index into itemList, because get throws for any index
        // outside 0 to size minus 1.
        recyclerView.setAdapter(
                new DetailAdapter(this, SimaActivity.itemList.get(this.selectedPosition).data.entries));


    }
}
