/*
 * Handles the battery-percent seek bar on the Settings screen. Each progress value of 10 or more
 * is saved through the shared FlashPrefs instance and shown as "N %" in two text views.
 */
package app.raltara;

import android.widget.SeekBar;
import android.widget.TextView;

import eldevex.free.numberlocator.AppContent.raltara.Settings;
import eldevex.free.numberlocator.R;

public class BatteryPercentSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Settings settings;
    public final TextView textView;

    public BatteryPercentSeekListener(Settings settings, TextView textView) {
        this.settings = settings;
        this.textView = textView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Values below 10 are pushed back to 10. setProgress calls this listener again with 10, so
        // the save and display happen on that second pass.
        if (progress < 10) {
            seekBar.setProgress(10);
        } else {
            FlashPrefs
                .instance
                .saveIntPref(settings.getString(R.string.pref_battery_percent), progress, settings);
            this.textView.setText(progress + " %");
            this.settings.batteryPercentView.setText(String.valueOf(progress) + " %");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
