/*
 * A click opens the system Accessibility settings screen from the Settings activity and then
 * dismisses the given dialog. The user lands in system settings with the prompt already closed.
 */
package app.raltara;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import eldevex.free.numberlocator.AppContent.raltara.Settings;

public class OpenAccessibilityListener implements View.OnClickListener {

    public final Settings settings;
    public final AlertDialog dialog;

    public OpenAccessibilityListener(Settings settings, AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        settings.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
        dialog.dismiss();
    }
}
