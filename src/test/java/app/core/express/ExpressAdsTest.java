/*
 * Exercises the express ad managers through callbacks that record what arrives. ExpressAdManager
 * either tries CSJ first and falls back to QQ when CSJ has no fill, or tries QQ first with no
 * fallback. CsjExpressAdManager is driven directly, with separate load and render steps. Loads
 * finish asynchronously, so each test polls the recorded fields with waitFor. The type of the
 * rendered view shows which network answered, since a NativeExpressADView comes only from QQ.
 * ads.nofill picks which network runs dry and is cleared after every test.
 */
package app.core.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.TestSupport;
import app.core.adv.csj.CsjExpressAdManager;
import app.core.adv.csj.CsjExpressCallback;
import app.core.adv.csj.CsjExpressLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class ExpressAdsTest extends TestSupport {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Keeps the last rendered view and the failure code; failure stays 0 until onFailed runs,
     * which is why a test can wait for a nonzero code.
     */
    static class Heard extends ExpressCallback {
        View rendered;
        int failure;

        @Override
        public void onRendered(View v) { rendered = v; }

        @Override
        public void onFailed(int c, String m) { failure = c; }
    }

    @After
    public void fillAgain() {
        System.clearProperty("ads.nofill");
    }

    @Test
    public void csjLoadErrorFallsBackToQq() {
        System.setProperty("ads.nofill", "YOUR_CSJ_EXPRESS_CODE_ID");
        Heard heard = new Heard();
        ExpressAdManager.getInstance(activity).loadExpressAd(0, 1, 300, heard);
        waitFor(() -> heard.rendered != null);
        // With CSJ out of ads, the view that arrives is a QQ view, which shows that the fallback
        // ran.
        assertTrue(heard.rendered instanceof NativeExpressADView);
    }

    @Test
    public void csjAnswersFirstWhenItHasAnAd() {
        Heard heard = new Heard();
        ExpressAdManager.getInstance(activity).loadExpressAd(1, 1, 300, heard);
        waitFor(() -> heard.rendered != null);
        // When CSJ has an ad it answers first, so the view is not the QQ type.
        assertFalse(heard.rendered instanceof NativeExpressADView);
    }

    @Test
    public void qqComesFirst() {
        Heard heard = new Heard();
        ExpressAdManager.getInstance(activity).loadExpressAdQqFirst(1, 300, heard);
        waitFor(() -> heard.rendered != null);
        assertTrue(heard.rendered instanceof NativeExpressADView);
    }

    @Test
    public void qqWithoutAdFailsWithoutFallback() {
        System.setProperty("ads.nofill", "YOUR_GDT_EXPRESS_POS_ID");
        Heard heard = new Heard();
        ExpressAdManager.getInstance(activity).loadExpressAdQqFirst(1, 300, heard);
        waitFor(() -> heard.failure != 0);
        // rendered stays null because the QQ-first path does not retry with CSJ.
        assertEquals(null, heard.rendered);
    }

    /**
     * Records the render, click and close hooks of one CSJ ad; empty is set by the load callback
     * in loadCsj, not by this class.
     */
    static class CsjHeard extends CsjExpressCallback {
        View rendered;
        boolean clicked, closed, empty;

        @Override
        protected void onRendered(View v) { rendered = v; }

        @Override
        protected void onClicked() { clicked = true; }

        @Override
        protected void onClosed() { closed = true; }
    }

    @Test
    public void eachActivityGetsAdsBuiltOnItself() {
        // Both managers are first obtained for the other activity, so the asserts prove that views
        // are built on the activity passed last and not on the one each manager first saw.
        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        ExpressAdManager.getInstance(activity);
        Heard heard = new Heard();
        ExpressAdManager.getInstance(later).loadExpressAd(1, 1, 300, heard);
        CsjExpressAdManager.getInstance(activity);
        CsjHeard csj = loadCsj(later);
        waitFor(() -> heard.rendered != null && csj.rendered != null);
        assertSame(later, heard.rendered.getContext());
        assertSame(later, csj.rendered.getContext());
    }

    /**
     * Renders only the first ad of a successful load into the returned recorder, or sets empty
     * when the load has none; it returns at once, and callers wait on the fields.
     */
    private CsjHeard loadCsj(Activity on) {
        CsjHeard heard = new CsjHeard();
        CsjExpressAdManager manager = CsjExpressAdManager.getInstance(on);
        manager.loadExpressAd(0, 1, 300, new CsjExpressLoadCallback() {
            @Override
            protected void onLoaded(List<TTNativeExpressAd> list) { manager.renderAd(list.get(0), heard); }

            @Override
            protected void onLoadEmpty() { heard.empty = true; }
        });
        return heard;
    }

    @Test
    public void csjRenderClickAndDislikeReachTheCallbackOfTheirAd() {
        CsjHeard heard = loadCsj(activity);
        waitFor(() -> heard.rendered != null);
        CsjHeard second = loadCsj(activity);
        waitFor(() -> second.rendered != null);
        // Clicking the first ad reaches only its own callback, and the second ad's recorder stays
        // unclicked, so callbacks are kept per ad.
        heard.rendered.performClick();
        assertTrue(heard.clicked);
        assertFalse(second.clicked);
        ViewGroup box = (ViewGroup) heard.rendered;
        // The last child of the rendered container acts as the dislike control, and clicking it
        // must fire onClosed on that ad's callback.
        box.getChildAt(box.getChildCount() - 1).performClick();
        assertTrue(heard.closed);
    }

    @Test
    public void csjLoadErrorIsReportedEmpty() {
        System.setProperty("ads.nofill", "YOUR_CSJ_EXPRESS_CODE_ID");
        CsjHeard heard = loadCsj(activity);
        // A CSJ load error arrives as onLoadEmpty, and nothing is rendered.
        waitFor(() -> heard.empty);
        assertEquals(null, heard.rendered);
    }
}
