package app.raltara;

import ads.core.VideoController;
import eldevex.free.numberlocator.AppContent.raltara.Incomming_Sms;

/**
 * Overrides onVideoEnd() with an empty body, so this callback has no effect.
 */
public class SmsAdCallbackAdapter extends VideoController.VideoLifecycleCallbacks {

    public SmsAdCallbackAdapter(Incomming_Sms sms) { }

    @Override
    public void onVideoEnd() { }

}
