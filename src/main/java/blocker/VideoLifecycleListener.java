/*
 * Built with a BlacklistAdd that is not kept; only end-of-video is overridden, and the other
 * events keep the base VideoLifecycleCallbacks behaviour.
 */
package blocker;

import eldevex.free.numberlocator.AppContent.callblocker.BlacklistAdd;
import ads.core.VideoController;

/**
 * Callback whose onVideoEnd() takes no action; the constructor argument is not kept.
 */
public class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    public VideoLifecycleListener(BlacklistAdd blacklistAdd) {
    }

    @Override
    public void onVideoEnd() {

    }
}
