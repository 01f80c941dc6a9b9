package app.ads;

import eldevex.free.numberlocator.AppContent.Device_info_activity;
import ads.core.r_2;

/**
 * Callback whose a() takes no action; the constructor argument is not kept.
 */
public class DeviceInfoInterstitialCallback extends r_2.a {
  public DeviceInfoInterstitialCallback(Device_info_activity device_info_activity) {
  }

  @Override
  public void a() {

  }
}
