/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package adsinternal;

import ads.core.VideoController;

/** Wraps the app's video lifecycle callbacks for the remote controller. */
public final class VideoLifecycleCallbacksWrapper {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public VideoLifecycleCallbacksWrapper(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
