/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package q4;

/** Holds the shared client API handle in j.b. */
public class mj2 {
    public static final mj2 j = new mj2();
    public final bj2 b = new bj2();
}
