/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package q4;

import ads.core.c_2;

/** Carries an ad listener to the loader. */
public class li2 {
    public final c_2 a;

    public li2(c_2 listener) {
        this.a = listener;
    }
}
