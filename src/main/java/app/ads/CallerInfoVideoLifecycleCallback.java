package app.ads;

import eldevex.free.numberlocator.AppContent.Caller_info_activity;
import ads.core.r_2;

/**
 * Callback whose a() takes no action; the constructor argument is not kept.
 */
public class CallerInfoVideoLifecycleCallback extends r_2.a {
  public CallerInfoVideoLifecycleCallback(Caller_info_activity caller_info_activity) {
  }

  @Override
  public void a() {

  }
}
