/*
 * Handles the No button of the screen-off confirmation dialog by turning the settings screen's
 * screen-off switch back off and closing the dialog.
 */
package raltara;

import android.app.AlertDialog;
import android.view.View;

import eldevex.free.numberlocator.AppContent.raltara.Settings;

public class ScreenOffNoListener implements View.OnClickListener {

    public final Settings settings;
    public final AlertDialog dialog;

    public ScreenOffNoListener(Settings settings, AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The switch's listener saves false for the screen-off pref again.
        settings.switchScreenOff.setChecked(false);
        // Dismissed after the switch change, so the saved value is already false.
        dialog.dismiss();
    }
}
