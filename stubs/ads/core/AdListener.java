/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package ads.core;

/** The ad listener under its public names; events arrive through c_2. */
public abstract class AdListener extends c_2 {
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

    @Override
    public final void F() {
        onAdLoaded();
    }

    @Override
    public final void u(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    @Override
    public final void H() {
        onAdOpened();
    }

    @Override
    public final void n() {
        onAdClosed();
    }

    @Override
    public final void y() {
        onAdLeftApplication();
    }
}
