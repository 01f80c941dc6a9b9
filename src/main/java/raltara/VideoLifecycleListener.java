/*
 * Video lifecycle callback that takes a Settings instance but stores none of it, so every instance
 * behaves the same.
 */
package raltara;

import ads.core.VideoController;
import eldevex.free.numberlocator.AppContent.raltara.Settings;

/**
 * Overrides onVideoEnd() with an empty body, so this callback has no effect.
 */
public class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

    public VideoLifecycleListener(Settings settings) { }

    @Override
    public void onVideoEnd() { }

}
