/*
 * Turns the SMS on-time seek bar into a millisecond value. The value is committed under
 * mypref_sms_on_time through the SMS screen's shared editor and shown as "N ms".
 */
package app.raltara;

import android.widget.SeekBar;

import eldevex.free.numberlocator.AppContent.raltara.Incomming_Sms;

public class SmsOnTimeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Incomming_Sms sms;

    public SmsOnTimeSeekListener(Incomming_Sms sms) {
        this.sms = sms;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress 0 is raised to 50 ms. Every other step is 100 ms, so progress 2 stores and
        // shows 200.
        if (progress < 1){
            int on = 50;
            this.sms.prefsEditor.putInt("mypref_sms_on_time", 50);
            this.sms.prefsEditor.commit();
            this.sms.onTimeText.setText(String.valueOf(on) + " ms");
        } else {
            int on = progress * 100;
            this.sms.prefsEditor.putInt("mypref_sms_on_time", on);
            this.sms.prefsEditor.commit();
            this.sms.onTimeText.setText(String.valueOf(on) + " ms");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
