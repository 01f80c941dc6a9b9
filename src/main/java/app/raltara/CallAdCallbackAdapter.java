package app.raltara;

import ads.core.VideoController;
import eldevex.free.numberlocator.AppContent.raltara.Incoming_Call_Act;

/**
 * Overrides onVideoEnd() with an empty body, so this callback has no effect.
 */
public class CallAdCallbackAdapter extends VideoController.VideoLifecycleCallbacks {

    public CallAdCallbackAdapter(Incoming_Call_Act activity) { }

    @Override
    public void onVideoEnd() { }

}
