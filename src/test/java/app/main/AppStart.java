/*
 * Walks the app from its launcher intent: each screen is built from the intent the previous screen
 * started and is given time to start the next one. Screens other than MainActivity are polled for
 * a started intent. MainActivity is never polled, so the walk always waits out its full window
 * before printing it, and then it stops. Printing goes depth-first through the decor view and
 * through every dialog still showing.
 */
package app.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.TestSupport;

/**
 * The start command (README): with the API stand-in running, starts the manifest's application
 * and launcher activity as Android does, follows each screen the app starts until the main screen
 * has loaded, and prints every screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends TestSupport {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in at " + SERVER.base());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop ends when a screen starts nothing within its polling window.
        while (true) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            Intent next = null;
            // Up to 100 rounds of 100 ms looper time plus 5 ms of real sleep let background
            // threads post their results; that makes about 10 seconds of looper time per screen.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(5);
                // For MainActivity next stays null, so the loop runs all 100 rounds and lets the
                // main screen finish loading before it is printed.
                if (!(activity instanceof MainActivity)) next = shadowOf(activity).getNextStartedActivity();
            }
            print(activity);
            if (next == null) return;
            intent = next;
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        texts(activity.getWindow().getDecorView());
        // The shown-dialog list can also hold dialogs that were already dismissed, hence the
        // isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("-- dialog");
                texts(dialog.getWindow().getDecorView());
            }
        }
    }

    /**
     * Hidden views and their whole subtrees are skipped, and so are empty texts; newlines become
     * spaces so that each text prints on one line.
     */
    private static void texts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
