/*
 * Turns the incoming-call off-time seek bar into a millisecond value. The value is committed under
 * mypref_off_time through the activity's shared preferences editor and shown as "N ms".
 */
package app.raltara;

import android.widget.SeekBar;

import eldevex.free.numberlocator.AppContent.raltara.Incoming_Call_Act;

public class OffTimeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Incoming_Call_Act activity;

    public OffTimeSeekListener(Incoming_Call_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress 0 is raised to 50 ms. Every other step is worth 100 ms, so progress 7 stores
        // and shows 700.
        if (progress < 1){
            int off = 50;
            this.activity.prefsEditor.putInt("mypref_off_time", 50);
            this.activity.prefsEditor.commit();
            this.activity.offTimeText.setText(String.valueOf(off) + " ms");
        } else {
            int off = progress * 100;
            this.activity.prefsEditor.putInt("mypref_off_time", off);
            this.activity.prefsEditor.commit();
            this.activity.offTimeText.setText(String.valueOf(off) + " ms");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
