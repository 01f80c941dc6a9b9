/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Interstitial ad: b loads (reported loaded on the main thread), a tells whether it is loaded,
 * f shows it once, reporting opened and then closed.
 */
public class l_2 {
    public final Context context;
    public String adUnitId;
    public c_2 listener;
    public boolean loaded;

    public l_2(Context context) {
        this.context = context;
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.F();
                }
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.H();
            listener.n();
        }
    }
}
