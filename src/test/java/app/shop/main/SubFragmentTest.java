/*
 * Robolectric tests of the category tab and SubFragment. Each test opens the tab through tab() or
 * hosts a SubFragment from sub() in the shared activity. It then waits until the content shows and
 * drives SmartRefreshLayout loads and clicks. Checks cover the page counter, the item lists, the
 * detail intent and the ad views; cid 1 gives pages of items and cid 99 an empty first page.
 */
package app.shop.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import app.TestSupport;
import app.cmp.DetailActivity;
import app.core.bean.HdkCat;
import app.core.bean.WareBean;
import app.core.util.AppUtils;
import app.other.CategoryFragment;

@RunWith(RobolectricTestRunner.class)
public class SubFragmentTest extends TestSupport {
    /**
     * JUnit builds a new instance for each test, so every test gets its own started activity,
     * whose content host() replaces.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * commitNow makes the fragment's view and fields exist on return, but its data still loads
     * later, hence the waitFor after each host call.
     */
    private <F extends Fragment> F host(F fragment) {
        FrameLayout box = new FrameLayout(activity);
        box.setId(View.generateViewId());
        activity.setContentView(box);
        activity.getSupportFragmentManager().beginTransaction().add(box.getId(), fragment).commitNow();
        return fragment;
    }

    /**
     * Wraps a category with the given cid and no children into a SubFragment.
     */
    private static SubFragment sub(int cid) {
        HdkCat cat = new HdkCat();
        cat.setCid(cid);
        cat.setList(new ArrayList<>());
        return SubFragment.newInstance(cat);
    }

    @Test
    public void categoryTabShowsCategoriesGridProductsAndOpensTheDetailPage() {
        CategoryFragment category = tab(app.main.R.id.rb_fl);
        // Waits until the first products are drawn, found by their price-return text, before
        // checking the category names and the grid.
        waitFor(() -> find(category.getView(), "返 ¥0.34", true) != null);
        View view = category.getView();
        assertTrue(find(view, "女装", true) != null && find(view, "母婴", true) != null);
        assertTrue(find(view, "碎花连衣裙", true) != null && find(view, "¥39.9", true) != null && find(view, "半身裙", true) != null);

        find(view, "连衣裙", true).performClick();
        waitFor(() -> find(view, "雪纺长裙", true) != null && find(view, "纯棉T恤", true) == null);
        SmartRefreshLayout list = view.findViewById(R.id.sub_list_refresh);
        // autoLoadMore answers true when it starts a load; waiting for state None lets the load
        // finish before the item count is read.
        assertTrue(list.autoLoadMore());
        waitFor(() -> list.getState() == RefreshState.None);
        assertEquals(1 + 2, ((RecyclerView) view.findViewById(R.id.sub_list_recycler)).getAdapter().getItemCount());
        ((View) find(view, "雪纺长裙", true).getParent()).performClick();
        // The item's parent view was clicked just above; the detail start is read from the
        // activity's record of started intents and its extras are checked.
        Intent intent = shadowOf(category.requireActivity()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("6003", JSON.parseObject(intent.getStringExtra("data"), WareBean.class).getSid());
        assertEquals(2019, intent.getIntExtra("reqcode", 0));
        assertEquals(1, intent.getIntExtra("shop_type", 0));
    }

    @Test
    public void loadMoreAppendsRefreshRestartsAndALaterEmptyPageOnlyEndsLoading() {
        SubFragment sub = host(sub(1));
        // page holds the next page to ask for: 2 once the first page is in, then 3 after the
        // second, when the list has 6 items.
        waitFor(() -> sub.page == 2 && sub.mSmartRefresh.getState() == RefreshState.None);
        assertTrue(sub.mSmartRefresh.autoLoadMore());
        waitFor(() -> sub.page == 3 && sub.mSmartRefresh.getState() == RefreshState.None);
        assertEquals(6, sub.beans.size());
        assertEquals("6006", sub.beans.get(5).getItemid());

        // A third load more gets an empty page, which ends loading but leaves page at 3 and the 6
        // items as they were.
        assertTrue(sub.mSmartRefresh.autoLoadMore());
        waitFor(() -> sub.mSmartRefresh.getState() == RefreshState.None);
        assertEquals(3, sub.page);
        assertEquals(6, sub.listAdapter.getData().size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the footer's finishing runs on a while
        // Refresh starts from page one again, so page returns to 2 and the adapter holds 4 items
        // instead of 6, replaced rather than appended.
        assertTrue(sub.mSmartRefresh.autoRefresh());
        waitFor(() -> sub.page == 2);
        assertEquals(4, sub.listAdapter.getData().size());
    }

    @Test
    public void anEmptyFirstPageShowsTheErrorView() {
        // The empty first page shows the error text, and autoLoadMore refuses to start a load.
        SubFragment sub = host(sub(99));
        waitFor(() -> find(sub.getView(), "没有找到您要的宝贝", true) != null);
        assertFalse(sub.mSmartRefresh.autoLoadMore());
    }

    @Test
    public void adModeOneShowsHeaderAdAndShowModeOneOpensThePopupWithItsAd() {
        // Both configs are set to 1 before hosting, so they are in place when the fragment loads
        // and handles clicks.
        AppUtils.setMainConfig(activity, 1);
        AppUtils.setSplashConfig(activity, 1);
        SubFragment sub = host(sub(1));
        waitFor(() -> sub.headerBanner.getChildCount() == 1 && find(sub.getView(), "碎花连衣裙", true) != null);
        assertEquals(View.VISIBLE, sub.headerBanner.getVisibility());

        ((View) find(sub.getView(), "碎花连衣裙", true).getParent()).performClick();
        // The product click above opened a dialog instead of a page: the latest dialog must show
        // the ad text, and no activity start may be queued.
        Dialog popup = ShadowDialog.getLatestDialog();
        waitFor(() -> find(popup.getWindow().getDecorView(), "广告", true) != null);
        assertTrue(popup.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The header ad's close button removes the ad view and hides the banner.
        find(sub.headerBanner, "关闭", true).performClick();
        assertEquals(View.GONE, sub.headerBanner.getVisibility());
        assertEquals(0, sub.headerBanner.getChildCount());
    }
}
