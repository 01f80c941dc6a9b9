/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package q4;

import t3.c_2;

/** Carries the native ad options to the loader. */
public class o2_2 {
    public final c_2 a;

    public o2_2(c_2 options) {
        this.a = options;
    }
}
