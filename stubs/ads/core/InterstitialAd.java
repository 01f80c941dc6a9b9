/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package ads.core;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/** The interstitial ad under its public names. */
public class InterstitialAd extends l_2 {
    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        d(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        c(listener);
    }

    public void loadAd(AdRequest request) {
        b(request);
    }

    public boolean isLoaded() {
        return a();
    }

    public void show() {
        f();
    }
}
