/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package t3;

import ads.core.s_2;

/** Native ad options; a is its builder, d the video options. */
public class c_2 {
    public final s_2 videoOptions;

    public c_2(s_2 videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class a {
        public s_2 d;

        public c_2 a() {
            return new c_2(d);
        }
    }
}
