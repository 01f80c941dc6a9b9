/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package com.google.android.gms.ads;

import ads.core.s_2;

/** Video options under their public names. */
public class VideoOptions extends s_2 {
    public VideoOptions(boolean startMuted) {
        super(startMuted);
    }

    public static final class Builder {
        public boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
