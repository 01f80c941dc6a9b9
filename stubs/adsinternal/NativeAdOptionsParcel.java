/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package adsinternal;

import com.google.android.gms.ads.formats.NativeAdOptions;


/** Carries the native ad options to the loader. */
public class NativeAdOptionsParcel {
    public final NativeAdOptions options;

    public NativeAdOptionsParcel(NativeAdOptions options) {
        this.options = options;
    }
}
