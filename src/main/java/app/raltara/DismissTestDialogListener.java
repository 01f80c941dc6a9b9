/*
 * A click closes the dialog passed in. The Settings argument is not stored, and nothing else
 * happens on the click.
 */
package app.raltara;

import android.app.AlertDialog;
import android.view.View;

import eldevex.free.numberlocator.AppContent.raltara.Settings;

public class DismissTestDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissTestDialogListener(Settings settings, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
