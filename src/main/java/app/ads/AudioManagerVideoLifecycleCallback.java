/*
 * Constructed with the audio manager activity; overrides only the end-of-video event and leaves
 * every other event to the base VideoLifecycleCallbacks.
 */
package app.ads;

import eldevex.free.numberlocator.AppContent.Audio_manager_activity;
import ads.core.VideoController;

/**
 * Callback whose onVideoEnd() takes no action; the constructor argument is not kept.
 */
public class AudioManagerVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
  public AudioManagerVideoLifecycleCallback(Audio_manager_activity activity) {
  }

  @Override
  public void onVideoEnd() {

  }
}
