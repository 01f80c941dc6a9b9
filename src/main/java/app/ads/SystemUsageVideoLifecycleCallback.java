/*
 * Receives the system-usage activity but keeps nothing; only the end-of-video event is overridden,
 * and the other events keep the base VideoLifecycleCallbacks behaviour.
 */
package app.ads;

import eldevex.free.numberlocator.AppContent.System_usage_activity;
import ads.core.VideoController;

/**
 * Callback whose onVideoEnd() takes no action; the constructor argument is not kept.
 */
public class SystemUsageVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
    public SystemUsageVideoLifecycleCallback(System_usage_activity activity) {
    }

    @Override
    public void onVideoEnd() {

    }
}
