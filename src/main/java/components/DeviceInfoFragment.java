/*
 * Fills the device info layout once, in onCreateView, from the static Build fields and the display
 * metrics of the fragment's resources. The view is built in one pass and nothing on it is
 * refreshed later. The nested Listener has no methods, so a host that implements it receives no
 * calls.
 */
package components;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import eldevex.free.numberlocator.R;

/**
 * Shows the device's model, maker, Android version, API level and screen size.
 */
public class DeviceInfoFragment extends Fragment {

    /**
     * Implemented by the hosting activity; the fragment calls nothing on it.
     */
    public interface Listener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_device_info, container, false);
        // widthPixels and heightPixels follow the current orientation, so a rotated screen lists
        // its sides in the other order when the view is rebuilt.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ((TextView) view.findViewById(R.id.tv_model)).setText(Build.MODEL);
        ((TextView) view.findViewById(R.id.tv_maker)).setText(Build.MANUFACTURER);
        ((TextView) view.findViewById(R.id.tv_android_version)).setText(Build.VERSION.RELEASE);
        ((TextView) view.findViewById(R.id.tv_api_level)).setText(String.valueOf(Build.VERSION.SDK_INT));
        ((TextView) view.findViewById(R.id.tv_screen_size)).setText(getString(R.string.info_screen_size_px, metrics.widthPixels, metrics.heightPixels));
        return view;
    }
}
