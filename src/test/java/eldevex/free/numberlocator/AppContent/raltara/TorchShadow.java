/*
 * A Robolectric shadow of android.hardware.Camera records every flash mode passed to
 * setParameters, with the nanoTime of the call, and counts releases made by app code. Tests call
 * reset before each run and start a blink. Because blinking runs on other threads, they then poll
 * with awaitModes or awaitRelease and finally check the recorded sequence with blinks. The busy
 * and failParameters flags make open or setParameters throw, so failure handling can be exercised.
 */
package eldevex.free.numberlocator.AppContent.raltara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import app.raltara.FlashPrefs;

/** The torch: records each flash mode the app sets, with its time, and each release. */
@Implements(Camera.class)
public class TorchShadow extends ShadowCamera {
    /**
     * Copy-on-write lists and an atomic counter are used because blinking threads write while the
     * test thread reads. modes and nanos are appended together and keep the same length.
     */
    static final List<String> modes = new CopyOnWriteArrayList<>();
    static final List<Long> nanos = new CopyOnWriteArrayList<>();
    static final AtomicInteger released = new AtomicInteger();
    /** busy: the camera fails to open, as when another app holds it; failParameters: setParameters throws. */
    static volatile boolean busy, failParameters;

    static void reset() {
        busy = failParameters = false;
        modes.clear();
        nanos.clear();
        released.set(0);
        FlashPrefs.instance.prefs = null; // the singleton outlives each test's app
    }

    @Implementation
    protected static Camera open() {
        if (busy) {
            throw new RuntimeException("Fail to connect to camera service");
        }
        return ShadowCamera.open();
    }

    @Implementation
    protected void setParameters(Camera.Parameters p) {
        // A throwing call records nothing, so failed attempts never appear as modes.
        if (failParameters) {
            throw new RuntimeException("setParameters failed");
        }
        nanos.add(System.nanoTime());
        modes.add(p.getFlashMode());
        super.setParameters(p);
    }

    /** Counts the app's releases; a camera the GC collects is released by its finalizer too. */
    @Implementation
    protected void release() {
        super.release();
        // super.release has already run; only the count is skipped when a frame named like
        // finalize is on the stack.
        for (StackTraceElement caller : new Throwable().getStackTrace()) {
            if (caller.getMethodName().endsWith("finalize")) {
                return;
            }
        }
        released.incrementAndGet();
    }

    static void awaitModes(int n) throws InterruptedException {
        // Polls every 25 ms up to 200 times, about 5 s, and returns quietly on timeout. The later
        // assertions catch a list that is too short.
        for (int i = 0; i < 200 && modes.size() < n; i++) Thread.sleep(25);
    }

    static void awaitRelease() throws InterruptedException {
        // Waits up to 400 polls, about 10 s, for the first release, then requires exactly one. No
        // release or a second release fails.
        for (int i = 0; i < 400 && released.get() == 0; i++) Thread.sleep(25);
        assertEquals(1, released.get());
    }

    /** Blinks seen: modes alternate torch/off, each on lasting onMs and each off offMs at least. */
    static int blinks(long onMs, long offMs) {
        // An odd count means a torch mode without its matching off.
        assertEquals(0, modes.size() % 2);
        for (int i = 0; i < modes.size(); i++) {
            assertEquals(i % 2 == 0 ? "torch" : "off", modes.get(i));
            if (i > 0) {
                // Gap i runs from mode i-1 to mode i. An odd i ends an on period and is held to
                // onMs; an even i ends an off period and is held to offMs. One ms of slack covers
                // the truncation to whole milliseconds. For example, torch, off, torch, off at 0,
                // 50, 110 and 160 ms with 50/60 gives gaps 50≥49, 60≥59 and 50≥49, so the method
                // returns 2.
                long ms = (nanos.get(i) - nanos.get(i - 1)) / 1000000;
                assertTrue("gap " + i + ": " + ms, ms >= (i % 2 == 1 ? onMs : offMs) - 1);
            }
        }
        return modes.size() / 2;
    }
}
