package app.ads;

import eldevex.free.numberlocator.AppContent.BankActivity;
import ads.core.VideoController;

/**
 * Callback whose onVideoEnd() takes no action; the constructor argument is not kept.
 */
public class BankVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
  public BankVideoLifecycleCallback(BankActivity bankActivity) {
  }

  @Override
  public void onVideoEnd() {

  }
}
