/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package nativeads;

import android.graphics.drawable.Drawable;

import java.util.List;

import ads.core.VideoController;

/** A loaded native ad and its assets. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract Image getIcon();

    public abstract List<Image> getImages();

    public abstract VideoController getVideoController();

    public interface OnNativeAdLoadedListener {
        void onAdLoaded(NativeAd nativeAd);
    }

    /** An image asset; b and a() are its drawable under the obfuscated names. */
    public static class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            this.b = drawable;
        }

        public Drawable a() {
            return b;
        }

        public Drawable getDrawable() {
            return b;
        }
    }
}
