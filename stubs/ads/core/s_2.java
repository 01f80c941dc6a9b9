/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package ads.core;

/** Video options of a native ad. */
public class s_2 {
    public final boolean startMuted;

    public s_2(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class a {
        public boolean startMuted = true;

        public s_2 a() {
            return new s_2(startMuted);
        }
    }
}
