/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package com.google.android.gms.ads;

import ads.core.e_2;

/** An ad request under its public name. */
public class AdRequest extends e_2 {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
