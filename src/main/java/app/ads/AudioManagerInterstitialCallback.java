package app.ads;

import eldevex.free.numberlocator.AppContent.Audio_manager_activity;
import ads.core.r_2;

/**
 * Callback whose a() takes no action; the constructor argument is not kept.
 */
public class AudioManagerInterstitialCallback extends r_2.a {
  public AudioManagerInterstitialCallback(Audio_manager_activity audio_manager_activity) {
  }

  @Override
  public void a() {

  }
}
