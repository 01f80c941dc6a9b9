/*
 * Test helper that reaches a screen the way a user does: it starts a menu activity, clicks a tile
 * by id and reads the intent the menu started from its shadow. open then builds and sets up the
 * target screen from that intent. The forms without a menu use a fresh Select_Option_Activity1,
 * and the others let a test click inside a screen it has already opened.
 */
package eldevex.free.numberlocator.AppContent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Opens a screen the way the app does: a tile of a started menu, then the screen it starts. */
public final class FromHome {

    public static <T extends Activity> T open(int tileId, Class<T> screen) {
        return open(Robolectric.buildActivity(Select_Option_Activity1.class).setup().get(), tileId, screen);
    }

    public static <T extends Activity> T open(Activity menu, int tileId, Class<T> screen) {
        return Robolectric.buildActivity(screen, click(menu, tileId)).setup().get();
    }

    /** The intent a click on the home menu's tile starts. */
    public static Intent click(int tileId) {
        return click(Robolectric.buildActivity(Select_Option_Activity1.class).setup().get(), tileId);
    }

    private static Intent click(Activity menu, int tileId) {
        menu.findViewById(tileId).performClick();
        // Returns null when the click started no activity.
        return shadowOf(menu).getNextStartedActivity();
    }
}
