/*
 * Turns the incoming-call on-time seek bar into a millisecond value. The value is committed under
 * mypref_on_time through the activity's shared preferences editor and shown as "N ms".
 */
package app.raltara;

import android.widget.SeekBar;

import eldevex.free.numberlocator.AppContent.raltara.Incoming_Call_Act;

public class OnTimeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Incoming_Call_Act activity;

    public OnTimeSeekListener(Incoming_Call_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress 0 is raised to 50 ms. Every other step is worth 100 ms, so progress 3 stores
        // and shows 300.
        if (progress < 1){
            int on = 50;
            this.activity.prefsEditor.putInt("mypref_on_time", 50);
            this.activity.prefsEditor.commit();
            this.activity.onTimeText.setText(String.valueOf(on) + " ms");
        } else {
            int on = progress * 100;
            this.activity.prefsEditor.putInt("mypref_on_time", on);
            this.activity.prefsEditor.commit();
            this.activity.onTimeText.setText(String.valueOf(on) + " ms");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
