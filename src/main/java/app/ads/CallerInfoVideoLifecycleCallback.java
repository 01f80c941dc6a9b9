/*
 * Built with the caller-info activity; only the end-of-video event is overridden, and every other
 * event keeps the base VideoLifecycleCallbacks behaviour.
 */
package app.ads;

import eldevex.free.numberlocator.AppContent.Caller_info_activity;
import ads.core.VideoController;

/**
 * Callback whose onVideoEnd() takes no action; the constructor argument is not kept.
 */
public class CallerInfoVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
  public CallerInfoVideoLifecycleCallback(Caller_info_activity activity) {
  }

  @Override
  public void onVideoEnd() {

  }
}
