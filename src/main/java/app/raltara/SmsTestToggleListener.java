package app.raltara;

import android.os.Build;
import android.view.View;

import eldevex.free.numberlocator.AppContent.raltara.CameraBlinkFlashServices;
import eldevex.free.numberlocator.AppContent.raltara.Incomming_Sms;
import eldevex.free.numberlocator.R;

public class SmsTestToggleListener implements View.OnClickListener {

    public final Incomming_Sms sms;

    public SmsTestToggleListener(Incomming_Sms sms) {
        this.sms = sms;
    }


    @Override
    public void onClick(View view) {
        FlashType flashType = FlashType.SMS_TEST;
        // enabled true means no test is running. This click starts one and relabels the button
        // "Stop Test".
        if (sms.enabled) {
            sms.enabled = false;
            sms.testButton.setText("Stop Test");
            // After each toggle, the call-off preference is saved with the new value of enabled.
            FlashPrefs.instance.saveBooleanPref(sms.getApplicationContext().getString(R.string.pref_call_off_key), sms.enabled, sms.getApplicationContext());
            // Both checks reduce to SDK below O (26). Older releases go through the flash service;
            // newer ones run the task here.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                FlashPrefs.instance.startFlashService(flashType.name(), sms.getApplicationContext(), CameraBlinkFlashServices.class.getSimpleName());
            } else {
                // The repeat count comes from the saved per-SMS count, 3 if unset. Both delays
                // default to 200 ms.
                sms.repeatCount = FlashPrefs.instance.getIntPref(sms.getString(R.string.flash_per_sms_key), 3, sms.getApplicationContext());
                sms.onDelay = sms.prefs.getInt("mypref_on_time", 200);
                sms.offDelay = sms.prefs.getInt("mypref_off_time", 200);
                Incomming_Sms.SmsFlashTask flashTask = sms.new SmsFlashTask();
                flashTask.execute();
            }
        } else {
            sms.enabled = true;
            sms.testButton.setText("Start Test");
            FlashPrefs.instance.saveBooleanPref(sms.getApplicationContext().getString(R.string.pref_call_off_key), sms.enabled, sms.getApplicationContext());
        }
    }
}
