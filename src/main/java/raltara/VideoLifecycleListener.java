package raltara;

import eldevex.free.numberlocator.AppContent.raltara.Settings;

/**
 * Overrides a() with an empty body, so this callback has no effect.
 */
public class VideoLifecycleListener extends ads.core.r_2.a {

    public VideoLifecycleListener(Settings settings) { }

    @Override
    public void a() { }

}
