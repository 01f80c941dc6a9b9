/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package common;

/** Argument checks. */
public final class Preconditions {
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
