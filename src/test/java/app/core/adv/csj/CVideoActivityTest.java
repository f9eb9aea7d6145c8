/*
 * Launches the reward video screen under Robolectric, waits for it to finish itself, and checks
 * what it hands back: result code 4002 with a req extra of 4001 in both cases, then a state extra
 * of 1 after a normal close or -1 when the ad load fails. The failing case is forced through the
 * ads.nofill property, which is cleared after each test so later tests get ads again.
 */
package app.core.adv.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CVideoActivityTest extends TestSupport {

    @After
    public void fillAgain() {
        System.clearProperty("ads.nofill");
    }

    private Intent playUntilFinished() {
        // Events are cleared before the launch so that the event checks afterwards only see what
        // this launch reported.
        SERVER.events.clear();
        CVideoActivity activity = Robolectric.buildActivity(CVideoActivity.class).setup().get();
        waitFor(activity::isFinishing);
        assertEquals(4002, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(4001, result.getIntExtra("req", 0));
        return result;
    }

    @Test
    public void closedVideoFinishesWithStateOne() {
        assertEquals(1, playUntilFinished().getIntExtra("state", 0));
        waitFor(() -> SERVER.events.stream()
                .anyMatch(e -> "ad".equals(e.get("kind")) && "2".equals(e.get("a")) && "0".equals(e.get("b"))));
    }

    @Test
    public void loadErrorFinishesWithMinusOne() {
        System.setProperty("ads.nofill", "YOUR_CSJ_REWARD_VIDEO_CODE_ID");
        assertEquals(-1, playUntilFinished().getIntExtra("state", 0));
        // A failed load must report no ad event at all.
        assertTrue(SERVER.events.stream().noneMatch(e -> "ad".equals(e.get("kind"))));
    }
}
