/*
 * Starts or stops a non-stop flash test on the incoming-call screen. The activity's enabled flag
 * is true while no test is running. A click flips the flag, relabels the button and saves the new
 * flag under pref_call_off_key. Below API 26 a start goes to the flash service; from API 26 on, it
 * runs a RaltaRaTask with stored timings.
 */
package app.raltara;

import android.os.Build;
import android.view.View;

import eldevex.free.numberlocator.AppContent.raltara.CameraBlinkFlashServices;
import eldevex.free.numberlocator.AppContent.raltara.Incoming_Call_Act;
import eldevex.free.numberlocator.R;

public class TestToggleListener implements View.OnClickListener {

    public final Incoming_Call_Act activity;

    public TestToggleListener(Incoming_Call_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FlashType flashType = FlashType.NON_STOP;
        if (activity.enabled) {
            activity.enabled = false;
            activity.testButton.setText("Stop Test");
            FlashPrefs.instance.saveBooleanPref(activity.getResources().getString(R.string.pref_call_off_key), activity.enabled, activity.getApplicationContext());
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                FlashPrefs.instance.startFlashService(flashType.name(), activity.getApplicationContext(), CameraBlinkFlashServices.class.getSimpleName());
            } else {
                // From API 26 on, the flash count is fixed at 350 instead of read from
                // preferences. On and off times default to 200 ms, and their keys are written by
                // OnTimeSeekListener and OffTimeSeekListener.
                activity.flashCount = 350;
                activity.onDelay = activity.prefs.getInt("mypref_on_time", 200);
                activity.offDelay = activity.prefs.getInt("mypref_off_time", 200);
                Incoming_Call_Act.RaltaRaTask flashTask = activity.new RaltaRaTask();
                flashTask.execute();
            }
        } else {
            // Stopping only restores the flag, the label and the saved value. Nothing here cancels
            // the service or the task directly.
            activity.enabled = true;
            activity.testButton.setText("Start Test");
            FlashPrefs.instance.saveBooleanPref(activity.getResources().getString(R.string.pref_call_off_key), activity.enabled, activity.getApplicationContext());
        }
    }
}
