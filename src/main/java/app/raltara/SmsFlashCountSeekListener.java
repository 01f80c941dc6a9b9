/*
 * Sets how many times to flash per SMS from a seek bar. The count is saved through FlashPrefs
 * under flash_per_sms_key and shown as "N Time(s)".
 */
package app.raltara;

import android.widget.SeekBar;

import eldevex.free.numberlocator.AppContent.raltara.Incomming_Sms;
import eldevex.free.numberlocator.R;

public class SmsFlashCountSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Incomming_Sms sms;

    public SmsFlashCountSeekListener(Incomming_Sms sms) {
        this.sms = sms;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress starts at zero, so progress 0 means 1 flash and progress 4 means 5.
        int times = progress + 1;
        FlashPrefs.instance.saveIntPref(sms.getString(R.string.flash_per_sms_key), times, sms.getApplicationContext());
        sms.timesText.setText(times + " Time(s)");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
