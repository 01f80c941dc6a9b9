package app.raltara;

import eldevex.free.numberlocator.AppContent.raltara.Incoming_Call_Act;

/**
 * Overrides a() with an empty body, so this callback has no effect.
 */
public class CallAdCallbackAdapter extends r3.r_2.a {

    public CallAdCallbackAdapter(Incoming_Call_Act activity) { }

    @Override
    public void a() { }

}
