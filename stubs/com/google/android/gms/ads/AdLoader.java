/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;

import ads.core.AdListener;
import ads.core.d_2;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import nativeads.NativeAd;
import q4.eb;
import q4.g5_2;
import q4.jj2;
import q4.li2;
import q4.mj2;
import q4.o2_2;
import q4.uj2;
import t3.j_2;

/** The ad loader under its public names, over the same builder (uj2) and loader (d_2). */
public class AdLoader extends d_2 {
    public AdLoader(Context context, uj2 builder) {
        super(context, builder);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public static final class Builder {
        public final Context context;
        public final uj2 builder;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.builder = (uj2) new jj2(mj2.j.b, context, adUnitId, new eb()).b(context, false);
        }

        public Builder forUnifiedNativeAd(final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            builder.nativeAdListeners.add(new g5_2(new j_2.a() {
                @Override
                public void c(j_2 nativeAd) {
                    listener.onUnifiedNativeAdLoaded(nativeAd);
                }
            }));
            return this;
        }

        public Builder forNativeAd(final NativeAd.OnNativeAdLoadedListener listener) {
            builder.nativeAdListeners.add(new g5_2(new j_2.a() {
                @Override
                public void c(j_2 nativeAd) {
                    listener.onAdLoaded(nativeAd);
                }
            }));
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            builder.options = new o2_2(options);
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            builder.adListener = new li2(listener);
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, builder);
        }
    }
}
