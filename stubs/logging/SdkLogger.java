/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package logging;

import android.util.Log;

/** The SDK's log: warn warns, error reports an error. */
public final class SdkLogger {
    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
