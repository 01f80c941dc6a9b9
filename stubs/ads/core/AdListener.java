/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package ads.core;

/** Ad events: loaded, failed to load, opened, closed, left the app. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
