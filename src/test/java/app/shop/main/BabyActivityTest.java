/*
 * Opens BabyActivity and checks its six stage tabs, which sit in the first child of the indicator.
 * Each tab is tapped in turn, its page is found by the tag FragmentPagerAdapter gives it, the test
 * waits for that page's list to fill, and the first row is compared with the expected good.
 */
package app.shop.main;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BabyActivityTest extends TestSupport {

    @Test
    public void sixStageTabsEachWithItsMaterialList() {
        BabyActivity activity = Robolectric.buildActivity(BabyActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) activity.mIndicator.getChildAt(0);
        assertEquals(6, tabs.getChildCount());
        assertEquals("3岁以上", ((TextView) tabs.getChildAt(5)).getText().toString());
        // The expected first row for each tab, in order; the last three stages share the same
        // first good.
        String[] firstGoods = {"纸尿裤NB码  ¥59.0", "婴儿奶瓶  ¥35.0", "纸尿裤L码  ¥69.0", "儿童保温杯  ¥32.0", "儿童保温杯  ¥32.0", "儿童保温杯  ¥32.0"};
        for (int i = 0; i < 6; i++) {
            tabs.getChildAt(i).performClick();
            Fragment page = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.muying_viewpager + ":" + i);
            waitFor(() -> page.getView() != null && ((ListView) page.getView()).getAdapter().getCount() > 0);
            assertEquals(firstGoods[i], ((ListView) page.getView()).getItemAtPosition(0));
        }
    }
}
