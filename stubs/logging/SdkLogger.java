/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package logging;

import android.util.Log;

/** The SDK's log. */
public final class SdkLogger {
    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
