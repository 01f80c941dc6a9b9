/*
 * Overrides no callback, so every video event keeps the base VideoLifecycleCallbacks behaviour;
 * the activity argument is not stored.
 */
package adlisteners;

import ads.core.VideoController;
import eldevex.free.numberlocator.AppContent.Select_Option_Activity1;

/**
 * Start, pause and end events are all left as no-ops.
 */
public class SelectOptionVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    public SelectOptionVideoCallbacks(Select_Option_Activity1 activity) {
    }
}
