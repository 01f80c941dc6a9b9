/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

import t3.c_2;

/** Native ad options under their public names. */
public class NativeAdOptions extends c_2 {
    public NativeAdOptions(VideoOptions videoOptions) {
        super(videoOptions);
    }

    public static final class Builder {
        public VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions);
        }
    }
}
