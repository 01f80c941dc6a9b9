package app.ads;

import eldevex.free.numberlocator.AppContent.System_usage_activity;
import ads.core.r_2;

/**
 * Callback whose a() takes no action; the constructor argument is not kept.
 */
public class SystemUsageInterstitialCallback extends r_2.a {
    public SystemUsageInterstitialCallback(System_usage_activity system_usage_activity) {
    }

    @Override
    public void a() {

    }
}
