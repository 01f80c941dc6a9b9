/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package ads.core;

/** An ad request; it carries no targeting. */
public class e_2 {
    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
