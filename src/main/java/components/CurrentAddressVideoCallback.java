/*
 * Receives the current-address activity without storing it; only the end-of-video event is
 * overridden, and every other event keeps the base VideoLifecycleCallbacks behaviour.
 */
package components;

import eldevex.free.numberlocator.AppContent.CurrentAddressActivity;
import ads.core.VideoController;

/**
 * Callback whose onVideoEnd() takes no action; the constructor argument is not kept.
 */
public class CurrentAddressVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public CurrentAddressVideoCallback(CurrentAddressActivity currentAddressActivity) {
    }

    @Override
    public void onVideoEnd() {

    }
}
