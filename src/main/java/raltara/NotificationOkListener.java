/*
 * Handles the OK button of the notification-access dialog by opening the system
 * notification-listener screen. It leaves the SMS switch and the awaiting flag as they are.
 */
package raltara;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import eldevex.free.numberlocator.AppContent.raltara.Settings;

public class NotificationOkListener implements View.OnClickListener {

    public final Settings settings;
    public final AlertDialog dialog;

    public NotificationOkListener(Settings settings, AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Opens the system notification-access screen; onResume checks the result on return.
        settings.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        // The dialog closes right after the launch, so it is gone when the user comes back.
        dialog.dismiss();
    }
}
