package eldevex.free.numberlocator.AppContent;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.numberlocator.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BankInterstitialListener;
import app.ads.BankNativeAdListener;
import app.ads.BankNativeAdLoader;
import app.ads.BankVideoLifecycleCallback;
import app.bank.BankFragment;

import androidx.fragment.app.FragmentTransaction;

import q4.bj2;
import q4.eb;
import q4.g5_2;
import q4.jj2;
import q4.li2;
import q4.mj2;
import q4.o2_2;
import q4.uj2;
import q4.w4_2;

import ads.core.d_2;
import ads.core.e_2;
import ads.core.l_2;
import ads.core.VideoController;
import ads.core.s_2;

import t3.c_2;
import t3.j_2;

import util.AdViewUtils;

import w3.o0_2;

/**
 * Hosts BankFragment in fragment_container, fills the native ad card, and sets up an interstitial
 * each time the screen resumes.
 */
public class BankActivity extends AppCompatActivity implements BankFragment.OnFragmentInteractionListener {
    public ImageView backButton;
    /**
     * This is replaced with a new instance on every onResume, so it holds only the latest one.
     */
    public l_2 mInterstitialAd;

    /**
     * overridePendingTransition only takes effect right after the activity finishes or starts, so
     * it has to stay after super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service_activity);

        CardView cardView = findViewById(R.id.cv_native_ad);
        final LinearLayout adPlaceholder = findViewById(R.id.native_ad_container);

        String adUnitId = getString(R.string.admob_native);
        o0_2.h(this, "context cannot be null");
        bj2 clientApi = mj2.j.b;
        eb adapterCreator = AdViewUtils.d(clientApi);
        uj2 adLoaderBuilder = (uj2) new jj2(clientApi, this, adUnitId, adapterCreator).b(this, false);

        BankNativeAdLoader nativeAdLoader = new BankNativeAdLoader(this, adPlaceholder);
        // Each builder call is wrapped on its own, so a RemoteException in one is logged and the
        // later registrations still run.
        try {
            adLoaderBuilder.z1(new g5_2(nativeAdLoader));
        } catch (RemoteException e) {
            f4.a.x2("Failed to add google native ad listener", e);
        }

        // The video options from AdViewUtils.buildVideoOptions() go into the native ad options, and N2 then hands
        // those options to the builder.
        s_2 videoOptions = AdViewUtils.buildVideoOptions();
        c_2.a nativeAdOptionsBuilder = new c_2.a();
        nativeAdOptionsBuilder.d = videoOptions;
        c_2 nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            adLoaderBuilder.N2(new o2_2(nativeAdOptions));
        } catch (RemoteException e) {
            f4.a.x2("Failed to specify native ad options", e);
        }

        BankNativeAdListener adListener = new BankNativeAdListener(this, cardView);
        try {
            adLoaderBuilder.w1(new li2(adListener));
        } catch (RemoteException e) {
            f4.a.x2("Failed to set AdListener.", e);
        }

        d_2 adLoader;
        try {
            adLoader = new d_2(this, adLoaderBuilder.E2());
        } catch (RemoteException e) {
            f4.a.s2("Failed to build AdLoader.", e);
            adLoader = null;
        }

        // Each onCreate issues one request built from default e_2.a settings, so a recreated
        // activity requests again.
        AdViewUtils.loadAd(adLoader);

        //m Fragment for bank services
        BankFragment fariAudioFirst = new BankFragment();
        FragmentTransaction Abase = getSupportFragmentManager().beginTransaction();
        Abase.replace(R.id.fragment_container, fariAudioFirst);
        Abase.commit();

        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This goes through onBackPressed, so the on-screen button and system back share
                // super.onBackPressed() and the exit animation.
                BankActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Binds a loaded native ad into adView. Every asset view is registered before setNativeAd at
     * the end, because the ad view reads its registered children when the ad is attached.
     */
    public static void populateNativeAdView(BankActivity context, j_2 nativeAd, UnifiedNativeAdView adView) {
        final VideoController adController = nativeAd.h();
        adController.setVideoLifecycleCallbacks(new BankVideoLifecycleCallback(context));
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView imageView = (ImageView) adView.findViewById(R.id.ad_image);

        // Video ads use the MediaView and hide the static image. The else branch needs at least
        // one image, because get(0) on an empty list throws.
        if (adController.hasController()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(((w4_2) nativeAd).b.get(0).a());
        }

        AdViewUtils.B(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon);

        // I, F and E pass the price view from one step to the next, and each call gets the view
        // the previous one returned, so their order matters.
        TextView priceView = (TextView) AdViewUtils.I(adView, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser);
        priceView = (TextView) AdViewUtils.F(nativeAd, priceView, adView);

        Button callToActionView = (Button) AdViewUtils.E(nativeAd, priceView, adView);
        callToActionView.setText(nativeAd.c());

        // A missing icon goes GONE and gives up its space. Missing price, store, rating and
        // advertiser go INVISIBLE and keep theirs, so the layout does not shift.
        if (((w4_2) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            AdViewUtils.u((ImageView) adView.getIconView(), ((w4_2) nativeAd).c.b, adView, 0);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdViewUtils.G(adView, 4)).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdViewUtils.H(adView, 4)).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            AdViewUtils.z(nativeAd, (RatingBar) adView.getStarRatingView(), adView, 0);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdViewUtils.A(nativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
        }

        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial is built on every resume. Its ad unit is set with d() before y()
        // runs, and the listener, which holds this activity, is attached last.
        mInterstitialAd =new l_2(this);
        mInterstitialAd.d(getResources().getString(R.string.admob_inter));
        AdViewUtils.loadInterstitial(mInterstitialAd);
        mInterstitialAd.c(new BankInterstitialListener(this));
    }
}
