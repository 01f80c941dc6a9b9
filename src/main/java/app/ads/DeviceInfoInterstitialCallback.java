package app.ads;

import eldevex.free.numberlocator.AppContent.Device_info_activity;
import ads.core.VideoController;

/**
 * Callback whose onVideoEnd() takes no action; the constructor argument is not kept.
 */
public class DeviceInfoInterstitialCallback extends VideoController.VideoLifecycleCallbacks {
  public DeviceInfoInterstitialCallback(Device_info_activity device_info_activity) {
  }

  @Override
  public void onVideoEnd() {

  }
}
