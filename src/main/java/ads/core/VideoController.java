/*
 * Keeps the lifecycle callbacks and the remote video controller under one lock, and passes the
 * callbacks to the controller whenever both are present. Callbacks set before any controller
 * exists are stored, then pushed when setController arrives. Setting a new controller replays the
 * stored callbacks to it. Each push wraps the callbacks in a VideoLifecycleCallbacksWrapper, and a
 * RemoteException is logged instead of thrown.
 */
package ads.core;

import android.os.RemoteException;

import javax.annotation.concurrent.GuardedBy;

import adsinternal.IVideoController;
import adsinternal.VideoLifecycleCallbacksWrapper;
import common.Preconditions;
import logging.SdkLogger;

public final class VideoController {
    public final Object lock = new Object();
    @GuardedBy("lock")
    public VideoLifecycleCallbacks lifecycleCallbacks;
    @GuardedBy("lock")
    public IVideoController controller;

    public final boolean hasController() {
        synchronized (this.lock) {
            if (this.controller != null) {
                return true;
            }
        }
        return false;
    }

    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks lifecycleCallbacks) {
        Preconditions.checkNotNull(lifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.lock) {
            this.lifecycleCallbacks = lifecycleCallbacks;
            if (this.controller == null) {
                return;
            }
            try {
                this.controller.setLifecycleCallbacks(new VideoLifecycleCallbacksWrapper(lifecycleCallbacks));
            } catch (RemoteException e) {
                SdkLogger.warn("Unable to call setVideoLifecycleCallbacks on video controller.", e);
            }
        }
    }

    public final void setController(IVideoController controller) {
        synchronized (this.lock) {
            this.controller = controller;
            if (this.lifecycleCallbacks != null) {
                // Calling setVideoLifecycleCallbacks here works while lock is held because Java
                // monitors are reentrant.
                setVideoLifecycleCallbacks(this.lifecycleCallbacks);
            }
        }
    }

    public final IVideoController getController() {
        synchronized (this.lock) {
            return this.controller;
        }
    }

    /**
     * The default callbacks do nothing, so subclasses override only the events they need.
     */
    public static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }

        public void onVideoPause() {
        }

        public void onVideoStart() {
        }
    }
}
