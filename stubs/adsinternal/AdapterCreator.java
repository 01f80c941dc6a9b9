/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package adsinternal;

/** Creates mediation adapters; the stand-in has none. */
public class AdapterCreator {
}
