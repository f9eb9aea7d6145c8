package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.main.MainActivity;
import app.main.R;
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

    /**
     * The app's main screen showing the tab of the given button; returns the tab's fragment.
     */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F tab(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return (F) main.getSupportFragmentManager().findFragmentById(R.id.fragment_group);
    }

    /**
     * The text view under the view that shows the text, whole or as a part.
     */
    public static TextView find(View view, String text, boolean whole) {
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text, whole);
            if (found != null) return found;
        }
        return null;
    }
}
