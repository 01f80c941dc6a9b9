/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package w3;

import common.Preconditions;

/** Argument checks. */
public final class o0_2 {
    public static <T> T h(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
