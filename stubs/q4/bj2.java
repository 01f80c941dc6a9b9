/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package q4;

/** The ad client API handle. */
public class bj2 {
}
