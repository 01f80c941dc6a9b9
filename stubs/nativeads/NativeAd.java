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

    /** An image asset. */
    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
