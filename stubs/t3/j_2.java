/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package t3;

import ads.core.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** The native ad under its obfuscated names; a is its loaded listener. */
public abstract class j_2 extends UnifiedNativeAd {
    public interface a {
        void c(j_2 nativeAd);
    }

    public final String a() {
        return getAdvertiser();
    }

    public final String b() {
        return getBody();
    }

    public final String c() {
        return getCallToAction();
    }

    public final String d() {
        return getHeadline();
    }

    public final String e() {
        return getPrice();
    }

    public final Double f() {
        return getStarRating();
    }

    public final String g() {
        return getStore();
    }

    public final VideoController h() {
        return getVideoController();
    }
}
