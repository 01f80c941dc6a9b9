/*
 * Takes the device-info activity without keeping it; only the end-of-video event is overridden,
 * and the other events stay with the base VideoLifecycleCallbacks.
 */
package app.ads;

import eldevex.free.numberlocator.AppContent.Device_info_activity;
import ads.core.VideoController;

/**
 * Callback whose onVideoEnd() takes no action; the constructor argument is not kept.
 */
public class DeviceInfoVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
  public DeviceInfoVideoLifecycleCallback(Device_info_activity activity) {
  }

  @Override
  public void onVideoEnd() {

  }
}
