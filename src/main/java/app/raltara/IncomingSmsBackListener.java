/*
 * A click calls onBackPressed on Incomming_Sms, so this button acts like the system back key
 * there.
 */
package app.raltara;

import android.view.View;

import eldevex.free.numberlocator.AppContent.raltara.Incomming_Sms;

public class IncomingSmsBackListener implements View.OnClickListener {

    public final Incomming_Sms sms;

    public IncomingSmsBackListener(Incomming_Sms sms) {
        this.sms = sms;
    }

    @Override
    public void onClick(View v) {
        this.sms.onBackPressed();
    }
}
