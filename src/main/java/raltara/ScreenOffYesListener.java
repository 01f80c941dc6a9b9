/*
 * Handles the Yes button of the screen-off confirmation dialog and pairs with ScreenOffNoListener.
 */
package raltara;

import android.app.AlertDialog;
import android.view.View;

import eldevex.free.numberlocator.AppContent.raltara.Settings;

/**
 * Confirms the screen-off setting; it was already saved when the switch turned on, so this only
 * closes the dialog.
 */
public class ScreenOffYesListener implements View.OnClickListener {

    public final AlertDialog dialog;

    /**
     * Takes the settings screen as the No handler does, but keeps only the dialog.
     */
    public ScreenOffYesListener(Settings settings, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
