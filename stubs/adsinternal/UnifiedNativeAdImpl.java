/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package adsinternal;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

import ads.core.VideoController;
import nativeads.NativeAd;

/** A loaded native ad. */
public class UnifiedNativeAdImpl extends UnifiedNativeAd {
    public final String headline;
    public final String body;
    public final String callToAction;
    public final String price;
    public final String store;
    public final String advertiser;
    public final Double starRating;
    public final NativeAd.Image icon;
    public final List<NativeAd.Image> images;
    public final VideoController videoController = new VideoController();

    public UnifiedNativeAdImpl(String headline, String body, String callToAction, String price, String store, String advertiser,
                Double starRating, NativeAd.Image icon, List<NativeAd.Image> images) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.price = price;
        this.store = store;
        this.advertiser = advertiser;
        this.starRating = starRating;
        this.icon = icon;
        this.images = images;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getStore() {
        return store;
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    @Override
    public NativeAd.Image getIcon() {
        return icon;
    }

    @Override
    public List<NativeAd.Image> getImages() {
        return images;
    }

    @Override
    public VideoController getVideoController() {
        return videoController;
    }
}
