/*
 * Turns the SMS off-time seek bar into a millisecond value. The value is committed under
 * mypref_sms_off_time through the SMS screen's shared editor and shown as "N ms".
 */
package app.raltara;

import android.widget.SeekBar;

import eldevex.free.numberlocator.AppContent.raltara.Incomming_Sms;

public class SmsOffTimeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Incomming_Sms sms;

    public SmsOffTimeSeekListener(Incomming_Sms sms) {
        this.sms = sms;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress 0 is raised to 50 ms. Every other step is 100 ms, so progress 5 stores and
        // shows 500.
        if (progress < 1){
            int off = 50;
            this.sms.prefsEditor.putInt("mypref_sms_off_time", 50);
            this.sms.prefsEditor.commit();
            this.sms.offTimeText.setText(String.valueOf(off) + " ms");
        } else {
            int off = progress * 100;
            this.sms.prefsEditor.putInt("mypref_sms_off_time", off);
            this.sms.prefsEditor.commit();
            this.sms.offTimeText.setText(String.valueOf(off) + " ms");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
