/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Interstitial ad: loadAd reports loaded on the main thread, isLoaded tells whether it is loaded,
 * show shows it once, reporting opened and then closed.
 */
public class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            // Both events fire back to back inside show, whereas the SDK reports closed only when
            // the user dismisses the full-screen ad.
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
