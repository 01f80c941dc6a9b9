/*
 * Video lifecycle callback for the history screen; its video-end handler is empty and the activity
 * argument is not kept.
 */
package app.history;

import eldevex.free.numberlocator.AppContent.searchhistory.HistoryActivity;

import ads.core.VideoController;

public class HistoryVideoCallback extends VideoController.VideoLifecycleCallbacks {

    public HistoryVideoCallback(HistoryActivity historyActivity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
