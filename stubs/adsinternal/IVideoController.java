/* Stand-in for the ad SDK (not rebuilt here): only the members this app calls. */
package adsinternal;

import android.os.RemoteException;

/** The remote video controller that lifecycle callbacks are handed to. */
public interface IVideoController {
    void setLifecycleCallbacks(VideoLifecycleCallbacksWrapper callbacks) throws RemoteException;
}
