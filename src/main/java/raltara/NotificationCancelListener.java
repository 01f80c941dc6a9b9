/*
 * Handles the Cancel button of the notification-access dialog on the settings screen. It clears
 * the screen's wait for access, turns the SMS switch off and closes the dialog.
 */
package raltara;

import android.app.AlertDialog;
import android.view.View;

import eldevex.free.numberlocator.AppContent.raltara.Settings;

public class NotificationCancelListener implements View.OnClickListener {

    public final Settings settings;
    public final AlertDialog dialog;

    public NotificationCancelListener(Settings settings, AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Access was refused, so the SMS switch goes back off (its listener saves false).
        settings.awaitingAccessibility = false;
        settings.switchSms.setChecked(false);
        // Runs last, after the flag and the switch are already reset.
        dialog.dismiss();
    }
}
