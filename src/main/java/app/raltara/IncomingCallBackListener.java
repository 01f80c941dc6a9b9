/*
 * A click calls onBackPressed on Incoming_Call_Act, so this button acts exactly like the system
 * back key there.
 */
package app.raltara;

import android.view.View;

import eldevex.free.numberlocator.AppContent.raltara.Incoming_Call_Act;

public class IncomingCallBackListener implements View.OnClickListener {

    public final Incoming_Call_Act activity;

    public IncomingCallBackListener(Incoming_Call_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
