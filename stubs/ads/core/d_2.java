/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package ads.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

import q4.g5_2;
import q4.uj2;
import q4.w4_2;

import nativeads.NativeAd;

/**
 * Ad loader. a(request) builds one plain native ad (text and solid-colour images) for the ad unit,
 * hands it to each native-ad listener and then reports loaded to the ad listener, on the main thread.
 */
public class d_2 {
    public final Context context;
    public final uj2 builder;

    public d_2(Context context, uj2 builder) {
        this.context = context;
        this.builder = builder;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                w4_2 ad = new w4_2("Sample ad", "Ad unit " + builder.adUnitId, "Open", null, null, "Stand-in advertiser", 4.0,
                        new NativeAd.Image(new ColorDrawable(Color.rgb(255, 193, 7))),
                        Collections.singletonList(new NativeAd.Image(new ColorDrawable(Color.rgb(3, 169, 244)))));
                for (g5_2 loaded : builder.nativeAdListeners) {
                    loaded.a.c(ad);
                }
                if (builder.adListener != null) {
                    builder.adListener.a.F();
                }
            }
        });
    }
}
