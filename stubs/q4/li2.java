/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package q4;

import ads.core.AdListener;

/** Carries an ad listener to the loader. */
public class li2 {
    public final AdListener a;

    public li2(AdListener listener) {
        this.a = listener;
    }
}
