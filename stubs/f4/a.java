/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package f4;

import android.util.Log;

import logging.SdkLogger;

/** The SDK's log: x2 warns, s2 reports an error. */
public final class a {
    public static void x2(String message, Throwable throwable) {
        SdkLogger.warn(message, throwable);
    }

    public static void s2(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
