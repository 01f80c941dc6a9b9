package app.raltara;

import eldevex.free.numberlocator.AppContent.raltara.Incomming_Sms;

/**
 * Overrides a() with an empty body, so this callback has no effect.
 */
public class SmsAdCallbackAdapter extends r3.r_2.a {

    public SmsAdCallbackAdapter(Incomming_Sms sms) { }

    @Override
    public void a() { }

}
