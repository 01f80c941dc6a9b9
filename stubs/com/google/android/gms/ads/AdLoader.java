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
import adsinternal.AdapterCreator;
import adsinternal.NativeAdLoadedListenerWrapper;
import adsinternal.AdLoaderBuilderFactory;
import adsinternal.AdListenerWrapper;
import adsinternal.ClientApiHolder;
import adsinternal.NativeAdOptionsParcel;
import adsinternal.AdLoaderBuilder;
import adsinternal.UnifiedNativeAdImpl;

/**
 * Ad loader. loadAd(request) builds one plain native ad (text and solid-colour images) for the ad
 * unit, hands it to each native-ad listener and then reports loaded to the ad listener, on the
 * main thread.
 */
public class AdLoader {
    public final Context context;
    public final AdLoaderBuilder builder;

    public AdLoader(Context context, AdLoaderBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Unlike the SDK's AdLoader, which fetches an ad over the network and may report a
                // failure, this stub ignores the request and the native ad options, never fails,
                // and always builds this one fixed ad from the ad unit id, handing it to every
                // registered listener rather than to the single one whose format matched.
                UnifiedNativeAdImpl ad = new UnifiedNativeAdImpl("Sample ad", "Ad unit " + builder.adUnitId, "Open", null, null, "Stand-in advertiser", 4.0,
                        new NativeAd.Image(new ColorDrawable(Color.rgb(255, 193, 7))),
                        Collections.singletonList(new NativeAd.Image(new ColorDrawable(Color.rgb(3, 169, 244)))));
                for (NativeAdLoadedListenerWrapper loaded : builder.nativeAdListeners) {
                    loaded.listener.onUnifiedNativeAdLoaded(ad);
                }
                if (builder.adListener != null) {
                    builder.adListener.listener.onAdLoaded();
                }
            }
        });
    }

    public static final class Builder {
        public final Context context;
        public final AdLoaderBuilder builder;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.builder = (AdLoaderBuilder) new AdLoaderBuilderFactory(ClientApiHolder.INSTANCE.clientApi, context, adUnitId, new AdapterCreator()).create(context, false);
        }

        public Builder forUnifiedNativeAd(final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            builder.nativeAdListeners.add(new NativeAdLoadedListenerWrapper(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    listener.onUnifiedNativeAdLoaded(nativeAd);
                }
            }));
            return this;
        }

        public Builder forNativeAd(final NativeAd.OnNativeAdLoadedListener listener) {
            builder.nativeAdListeners.add(new NativeAdLoadedListenerWrapper(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    listener.onAdLoaded(nativeAd);
                }
            }));
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            builder.options = new NativeAdOptionsParcel(options);
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            builder.adListener = new AdListenerWrapper(listener);
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, builder);
        }
    }
}
