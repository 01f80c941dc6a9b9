/*
 * Immutable holder for three ad option flags. It is filled with fixed values through the Builder,
 * or copied field by field from an AdOptionsParcel.
 */
package ads.core;

import adsinternal.AdOptionsParcel;

public final class AdOptions {
    public final boolean requestCustomClickHandling;
    public final boolean returnUrlsForAssets;
    public final boolean startMuted;

    /**
     * Sets fixed values whatever the arguments are: muted is on, while custom click handling and
     * asset URLs are off.
     */
    public AdOptions(Builder builder, AdRequestConfig config) {
        this.startMuted = true;
        this.requestCustomClickHandling = false;
        this.returnUrlsForAssets = false;
    }

    public AdOptions(AdOptionsParcel parcel) {
        this.startMuted = parcel.startMuted;
        this.requestCustomClickHandling = parcel.requestCustomClickHandling;
        this.returnUrlsForAssets = parcel.returnUrlsForAssets;
    }

    public static final class Builder {

        public final AdOptions build() {
            return new AdOptions(this, null);
        }
    }
}
