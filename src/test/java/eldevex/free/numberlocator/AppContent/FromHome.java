package eldevex.free.numberlocator.AppContent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.robolectric.Robolectric;

/** Opens a screen the way the app does: a tile of a started menu, then the screen it starts. */
public final class FromHome {

    public static <T extends Activity> T open(int tileId, Class<T> screen) {
        return open(Robolectric.buildActivity(Select_Option_Activity1.class).setup().get(), tileId, screen);
    }

    public static <T extends Activity> T open(Activity menu, int tileId, Class<T> screen) {
        menu.findViewById(tileId).performClick();
        return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup().get();
    }
}
