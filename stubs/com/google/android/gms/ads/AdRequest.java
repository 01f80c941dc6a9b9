/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package com.google.android.gms.ads;

/** An ad request; it carries no targeting. */
public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
