/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package q4;

import com.google.android.gms.ads.formats.NativeAdOptions;


/** Carries the native ad options to the loader. */
public class o2_2 {
    public final NativeAdOptions a;

    public o2_2(NativeAdOptions options) {
        this.a = options;
    }
}
