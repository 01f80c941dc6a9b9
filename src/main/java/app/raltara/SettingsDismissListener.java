/*
 * When the dialog is dismissed while Settings.awaitingAccessibility is true, the SMS switch in
 * Settings is reset to unchecked. When the flag is false, dismissal changes nothing.
 */
package app.raltara;

import android.content.DialogInterface;

import eldevex.free.numberlocator.AppContent.raltara.Settings;

public class SettingsDismissListener implements android.content.DialogInterface.OnDismissListener {

    public final Settings settings;

    public SettingsDismissListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (settings.awaitingAccessibility) {
            settings.switchSms.setChecked(false);
            settings.awaitingAccessibility = true;
        }
    }
}
