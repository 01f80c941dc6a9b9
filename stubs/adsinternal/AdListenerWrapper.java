/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package adsinternal;

import ads.core.AdListener;

/** Carries an ad listener to the loader. */
public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
