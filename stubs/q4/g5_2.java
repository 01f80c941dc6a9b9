/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package q4;

import t3.j_2;

/** Carries a native-ad loaded listener to the loader. */
public class g5_2 {
    public final j_2.a a;

    public g5_2(j_2.a listener) {
        this.a = listener;
    }
}
