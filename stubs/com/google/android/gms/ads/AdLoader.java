/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

import ads.core.AdListener;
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
import q4.w4_2;

/**
 * Ad loader. loadAd(request) builds one plain native ad (text and solid-colour images) for the ad
 * unit, hands it to each native-ad listener and then reports loaded to the ad listener, on the
 * main thread.
 */
public class AdLoader {
    public final Context context;
    public final uj2 builder;

    public AdLoader(Context context, uj2 builder) {
        this.context = context;
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                w4_2 ad = new w4_2("Sample ad", "Ad unit " + builder.adUnitId, "Open", null, null, "Stand-in advertiser", 4.0,
                        new NativeAd.Image(new ColorDrawable(Color.rgb(255, 193, 7))),
                        Collections.singletonList(new NativeAd.Image(new ColorDrawable(Color.rgb(3, 169, 244)))));
                for (g5_2 loaded : builder.nativeAdListeners) {
                    loaded.a.onUnifiedNativeAdLoaded(ad);
                }
                if (builder.adListener != null) {
                    builder.adListener.a.onAdLoaded();
                }
            }
        });
    }

    public static final class Builder {
        public final Context context;
        public final uj2 builder;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.builder = (uj2) new jj2(mj2.j.b, context, adUnitId, new eb()).b(context, false);
        }

        public Builder forUnifiedNativeAd(final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            builder.nativeAdListeners.add(new g5_2(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    listener.onUnifiedNativeAdLoaded(nativeAd);
                }
            }));
            return this;
        }

        public Builder forNativeAd(final NativeAd.OnNativeAdLoadedListener listener) {
            builder.nativeAdListeners.add(new g5_2(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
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
