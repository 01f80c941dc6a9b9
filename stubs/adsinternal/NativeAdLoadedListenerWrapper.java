/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package adsinternal;

import com.google.android.gms.ads.formats.UnifiedNativeAd;


/** Carries a native-ad loaded listener to the loader. */
public class NativeAdLoadedListenerWrapper {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
