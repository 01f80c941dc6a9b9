package app.ads;

import eldevex.free.numberlocator.AppContent.System_usage_activity;
import ads.core.VideoController;

/**
 * Callback whose onVideoEnd() takes no action; the constructor argument is not kept.
 */
public class SystemUsageInterstitialCallback extends VideoController.VideoLifecycleCallbacks {
    public SystemUsageInterstitialCallback(System_usage_activity system_usage_activity) {
    }

    @Override
    public void onVideoEnd() {

    }
}
