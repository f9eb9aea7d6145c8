package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.api.ApiServer;

/**
 * The tests' base: the API stand-in on a free port, with the app pointed at it before any test
 * runs, and a way to let the app run.
 */
public abstract class TestSupport {
    public static final ApiServer SERVER = ApiServer.start(0);

    static {
        System.setProperty("api.base", SERVER.base());
    }

    /**
     * Runs the main looper, 100 ms of app time per step, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
