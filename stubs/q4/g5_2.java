/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package q4;

import com.google.android.gms.ads.formats.UnifiedNativeAd;


/** Carries a native-ad loaded listener to the loader. */
public class g5_2 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public g5_2(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
