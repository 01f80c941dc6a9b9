package app.ads;

import eldevex.free.numberlocator.AppContent.Audio_manager_activity;
import ads.core.VideoController;

/**
 * Callback whose onVideoEnd() takes no action; the constructor argument is not kept.
 */
public class AudioManagerInterstitialCallback extends VideoController.VideoLifecycleCallbacks {
  public AudioManagerInterstitialCallback(Audio_manager_activity audio_manager_activity) {
  }

  @Override
  public void onVideoEnd() {

  }
}
