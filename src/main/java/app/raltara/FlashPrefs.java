/*
 * Shared helper, used through its static instance, that reads and writes int and boolean values in
 * the app's private SharedPreferences file. It also checks enabled accessibility services and
 * running services, and starts the camera blink flash service. The preferences handle is opened by
 * whichever get or save method runs first, using the context passed to it. Every later call reuses
 * that handle.
 */
package app.raltara;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

import eldevex.free.numberlocator.AppContent.raltara.CameraBlinkFlashServices;
import eldevex.free.numberlocator.R;

public class FlashPrefs {

    /**
     * Single shared instance. Callers go through FlashPrefs.instance, so the cached prefs handle
     * is opened only once.
     */
    public static FlashPrefs instance = new FlashPrefs();

    /**
     * Replaced by a fresh editor on each save call.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    public final String[] cameraPermissions = {"android.permission.CAMERA"};

    /**
     * Starts CameraBlinkFlashServices with type stored under the feature_type extra. This happens
     * only below API 26 (O), and only when isServiceRunning reports that the service is not
     * already running; otherwise the call does nothing.
     */
    public void startFlashService(String type, Context context, String flashClass) {
        if (!instance.isServiceRunning(context, flashClass) && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(new Intent(context, CameraBlinkFlashServices.class).putExtra(context.getString(R.string.feature_type), type));
        }
    }

    public Boolean getBooleanPref(String key, boolean defaultValue, Context context) {
        // The first use opens the file named by app_pref_name. Later calls reuse the cached
        // handle, whatever context they pass.
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }

        return prefs.getBoolean(key, defaultValue);
    }

    public int getIntPref(String key, int defaultValue, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }

        return prefs.getInt(key, defaultValue);
    }

    //Check whether the accessibility service is enabled on the device
    public boolean isAccessibilityServiceEnabled(Context context, String service) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> runningServices = am.getEnabledAccessibilityServiceList(AccessibilityEvent.TYPES_ALL_MASK);

        // Matching is exact string equality on the service id. An empty list gives false.
        for (AccessibilityServiceInfo serviceInfo : runningServices) {
            if (service.equals(serviceInfo.getId())) {
                return true;
            }
        }

        return false;
    }

    public boolean isServiceRunning(Context context, String className) {
        try {
            // The name is rebuilt as package + ".AppContent.raltara." + simple name, where the
            // flash service is declared.
            className = context.getPackageName() + ".AppContent.raltara." + className;
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE asks for every running service the system will report.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (className.equals(service.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception ex) {
            // Any exception is printed, and the method falls through to return false.
            ex.printStackTrace();
        }
        return false;
    }

    public void saveBooleanPref(String key, Boolean value, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }

        editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously before returning, so a read made right after sees the new
        // value.
        editor.commit();
    }

    public void saveIntPref(String key, int value, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }

        editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
