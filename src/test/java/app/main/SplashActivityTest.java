/*
 * Builds SplashActivity against server splash configs and ad fill settings, and checks that
 * MainActivity is always started and the splash finishes itself. Config "0" goes straight to main
 * and passes the server's bottom button. Otherwise a CSJ splash is added to rootLayout, or a
 * Tencent one when CSJ has no fill, before main starts. With no ad or an unreadable config, main
 * opens with nothing added. splash_ad_flag ends at 1 after a CSJ splash and at 0 after a Tencent
 * one, and reset restores both settings after each test.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.core.bean.BottomButtonBean;
import app.core.util.AppUtils;
import app.core.util.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends TestSupport {

    @After
    public void reset() {
        System.clearProperty("ads.nofill");
        SERVER.config.put("splash", "1");
    }

    private SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Both conditions must hold: the splash starts MainActivity and also finishes itself.
     */
    private Intent mainStartedFrom(SplashActivity splash) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next[0];
    }

    @Test
    public void configZeroGoesToMainWithTheBottomButton() {
        SERVER.config.put("splash", "0");
        SplashActivity splash = splash();
        BottomButtonBean button = (BottomButtonBean) mainStartedFrom(splash).getSerializableExtra("main_btm");
        assertEquals(1, button.getPageType());
        assertEquals("免费抽", button.getName());
        // Going straight to main leaves show mode 0, while the ad paths end with 1.
        assertEquals(0, AppUtils.getShowMode(splash));
    }

    @Test
    public void csjSplashShowsThenTimesOverToMainAndALaterSplashDoesSoAfterASkip() {
        SplashActivity skipped = splash();
        // A second child in rootLayout means the ad view has been attached next to the splash's
        // own content.
        waitFor(() -> skipped.rootLayout.getChildCount() == 2);
        find(skipped.rootLayout, "跳过", true).performClick();
        mainStartedFrom(skipped);

        PrefsUtils.put(skipped, "splash_ad_flag", 0); // as after a Tencent splash
        SplashActivity splash = splash();
        waitFor(() -> splash.rootLayout.getChildCount() == 2);
        // The ad view is built on this splash activity; then the splash runs out on its own to
        // main, with show mode and flag both at 1.
        assertSame(splash, splash.rootLayout.getChildAt(1).getContext());
        mainStartedFrom(splash);
        assertEquals(1, AppUtils.getShowMode(splash));
        assertEquals(1, PrefsUtils.getInt(splash, "splash_ad_flag"));
    }

    @Test
    public void withoutCsjAdTheTencentSplashShows() {
        System.setProperty("ads.nofill", "YOUR_CSJ_SPLASH_CODE_ID");
        SplashActivity splash = splash();
        waitFor(() -> splash.rootLayout.getChildCount() == 2);
        // The Tencent splash view shows its label in its first child.
        TextView adText = (TextView) ((ViewGroup) splash.rootLayout.getChildAt(1)).getChildAt(0);
        assertEquals("腾讯开屏广告", adText.getText().toString());
        mainStartedFrom(splash);
        assertEquals(0, PrefsUtils.getInt(splash, "splash_ad_flag"));
    }

    @Test
    public void withoutAnyAdOrWithAnUnreadableConfigMainStillOpens() {
        // ads.nofill takes a comma-separated list, so here both splash networks run out.
        System.setProperty("ads.nofill", "YOUR_CSJ_SPLASH_CODE_ID,YOUR_GDT_SPLASH_ID");
        SERVER.config.put("splash", "?");
        SplashActivity splash = splash();
        mainStartedFrom(splash);
        // No ad view was added, so rootLayout keeps its single child.
        assertEquals(1, splash.rootLayout.getChildCount());
        assertEquals(1, AppUtils.getShowMode(splash));
    }
}
