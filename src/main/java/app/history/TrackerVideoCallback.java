/*
 * Video lifecycle callback for the details screen; the video-end override is empty and the
 * constructor argument is not stored.
 */
package app.history;

import eldevex.free.numberlocator.AppContent.searchhistory.TrackerHistoryDetails;

import ads.core.VideoController;

public class TrackerVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public TrackerVideoCallback(TrackerHistoryDetails trackerHistoryDetails) {
    }

    @Override
    public void onVideoEnd() {
    }
}
