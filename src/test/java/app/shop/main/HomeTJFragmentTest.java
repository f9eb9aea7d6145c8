/*
 * Opens the home tab of MainActivity and waits until its first child fragment, a HomeTJFragment,
 * has loaded its first rank page, which leaves pageIndex at 2. Content lives in Tangram cards;
 * tests gather cells by stringType, click them and read the intent they start, or call the
 * fragment's rob, config and rank callbacks directly. Paging is driven through the refresh layout,
 * and failures are forced by pointing api.base at a dead port and restoring it afterwards.
 */
package app.shop.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HomeTJFragmentTest extends TestSupport {
    private FragmentActivity activity;
    private HomeTJFragment home;

    @Before
    public void start() {
        MainFragment main = tab(app.main.R.id.rb_sy);
        activity = main.requireActivity();
        // pageIndex 2 marks the first page as loaded: one more load moves it to 3, and a refresh
        // brings it back to 2.
        waitFor(() -> !main.getChildFragmentManager().getFragments().isEmpty()
                && ((HomeTJFragment) main.getChildFragmentManager().getFragments().get(0)).pageIndex == 2);
        home = (HomeTJFragment) main.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * The rank list is the last card, and page 1 fills it with 4 cells.
     */
    private Card rankCard() {
        List<Card> cards = home.engine.getGroupBasicAdapter().getGroups();
        return cards.get(cards.size() - 1);
    }

    /**
     * Collects the matching cells across all cards, in card order.
     */
    private List<BaseCell> cells(String type) {
        List<BaseCell> out = new ArrayList<>();
        for (Card card : home.engine.getGroupBasicAdapter().getGroups()) {
            for (BaseCell cell : card.getCells()) if (cell.stringType.equals(type)) out.add(cell);
        }
        return out;
    }

    @Test
    public void homeFillsFromServerAndLocalTemplate() {
        TreeSet<String> types = new TreeSet<>();
        for (Card card : home.engine.getGroupBasicAdapter().getGroups()) {
            for (BaseCell cell : card.getCells()) types.add(cell.stringType);
        }
        // The server data and the local template together yield 25 distinct cell types.
        assertEquals(25, types.size());
        assertEquals("女装专区", cells("BannerImageView").get(0).optStringParam("bname"));
        assertEquals("手持风扇", cells("VideoListView").get(1).optStringParam("itemtitle"));
        assertEquals(3, cells("RobGoodsItemView").size());
        assertEquals(4, rankCard().getCells().size());
        assertEquals("9004", rankCard().getCells().get(3).optStringParam("itemid"));
        View first = home.mRecycler.getChildAt(0);
        assertEquals("女装专区", ((TextView) ((ViewGroup) first).getChildAt(0)).getText().toString());

        // A rob reply replaces the three rob cells with the two goods it carries.
        new TjBaseFragmentRobCallback(home).onSuccess("{\"data\":[{\"goodsId\":\"8001\"},{\"goodsId\":\"8002\"}]}");
        waitFor(() -> cells("RobGoodsItemView").size() == 2);
    }

    /**
     * Summarises the launch caused by clicking the cell: the short class name, or the data URI for
     * cells that open by URL, then the extras sorted by key so the string is stable.
     */
    private String open(String type, int n) {
        cells(type).get(n).onClick(new View(activity));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        StringBuilder s = new StringBuilder(intent.getComponent() != null
                ? intent.getComponent().getShortClassName() : intent.getDataString());
        if (intent.getExtras() != null) {
            for (String key : new TreeSet<>(intent.getExtras().keySet())) s.append(' ').append(key).append('=').append(intent.getExtras().get(key));
        }
        return s.toString();
    }

    @Test
    public void cellTapsOpenTheirScreens() {
        // Each row gives a cell type, the cell's index and the expected summary; the type doubles
        // as the assertion message.
        String[][] routes = {
                {"BannerImageView", "0", "app.cmp.BannerListActivity section=1 title=女装专区"},
                {"BannerImageView", "1", "https://h5.shop.example/new"},
                {"BannerImageView", "2", "app.cmp.H5Activity link=https://h5.shop.example/coupon title=拼多多"},
                {"SingleBannerView", "0", "app.cmp.DetailActivity data={\"fcode\":0.0,\"price\":\"49.0\",\"sid\":\"9101\",\"sname\":\"新品保温壶\"}"},
                {"SingleImageView", "0", "https://h5.shop.example/brand"},
                {"ImageTextView", "0", "app.shop.main.BabyActivity"},
                {"ImageTextView", "1", "app.shop.main.NineActivity"},
                {"ImageTextView", "2", "app.shop.main.MiaoshaActivity"},
                {"ImageTextView", "3", "app.cmp.VideoListActivity"},
                {"ImageTextView", "4", "app.cmp.DtkRankListActivity"},
                {"CenterTopTextImageView", "0", "app.cmp.H5Activity link=https://h5.shop.example/sign title=签到有礼"},
                {"CenterBottomTextImageView", "0", "app.shop.main.MaterialActivity mid=4045 title=居家好物"},
                {"AdvContentView", "0", "app.cmp.DetailActivity fcode=150.0 shop_type=1 sid=9001"},
                {"VideoListView", "1", "app.cmp.VideoDetailActivity data={\"itemendprice\":\"19.9\",\"itemid\":\"7002\",\"itempic\":\"https://img.shop.example/7002.jpg\",\"itemtitle\":\"手持风扇\",\"video\":\"https://v.shop.example/7002.mp4\"}"},
                {"RobGoodsItemView", "0", "app.cmp.DetailActivity sid=8001"},
                {"RobGoodsItem2View", "0", "app.cmp.DetailActivity sid=8002"},
                {"RobGoodsItem3View", "0", "app.cmp.DetailActivity sid=8004"},
                {"GoodsItemView", "1", "app.cmp.DetailActivity fcode=80.0 shop_type=0 sid=9002"},
                {"GoodsItemViewSecondStyle", "0", "app.cmp.DetailActivity fcode=150.0 shop_type=1 sid=9001"}};
        for (String[] r : routes) assertEquals(r[0], r[2], open(r[0], Integer.parseInt(r[1])));

        // The material screen built from that intent takes its title from the extra, and its list
        // fills with three goods.
        cells("CenterBottomTextImageView").get(0).onClick(new View(activity));
        MaterialActivity material = Robolectric.buildActivity(MaterialActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("居家好物", material.getTitle());
        ListView goods = (ListView) ((ViewGroup) material.findViewById(R.id.material_container)).getChildAt(0);
        waitFor(() -> goods.getCount() == 3);
        assertEquals("纯棉T恤  ¥19.9", goods.getItemAtPosition(1));
    }

    @Test
    public void loadMoreAppendsPagesUntilEmptyAndRefreshStartsAgain() {
        // Page 2 appends three cells to the rank card (4 to 7, with the last one 9007). The next
        // load gets an empty page, which leaves pageIndex at 3 and the list at 7 and shows no
        // toast.
        home.refreshLayout.autoLoadMore();
        waitFor(() -> rankCard().getCells().size() == 7 && home.refreshLayout.getState() == RefreshState.None);
        assertEquals("9007", rankCard().getCells().get(6).optStringParam("itemid"));
        assertTrue(home.refreshLayout.autoLoadMore());
        waitFor(() -> home.refreshLayout.getState() == RefreshState.None);
        assertEquals(3, home.pageIndex);
        assertEquals(7, home.rankList.size());
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the footer closes
        // A refresh reloads from the first page, so pageIndex returns to 2 and the rank card to 4
        // cells.
        home.refreshLayout.autoRefresh();
        waitFor(() -> home.pageIndex == 2 && rankCard().getCells().size() == 4);
    }

    @Test
    public void remoteTemplateIsUsedOnlyInItsVersionRange() {
        String remote = "{\"templateName\":\"remote\",\"versionCode\":%d,\"template\":"
                + "[{\"type\":\"container-oneColumn\",\"items\":[{\"type\":\"TjHeaderView\",\"title\":\"远程\"}]}]}";
        // A remote template with versionCode 6116 is taken and its header is shown; with 6117 the
        // local template is used again.
        new TjBaseFragmentConfigCallback(home).onResponse(String.format(remote, 6116), 0);
        assertEquals("remote", home.template.optString("templateName"));
        waitFor(() -> !cells("TjHeaderView").isEmpty() && "远程".equals(cells("TjHeaderView").get(0).optStringParam("title")));
        new TjBaseFragmentConfigCallback(home).onResponse(String.format(remote, 6117), 0);
        assertEquals("local_home_tj_data", home.template.optString("templateName"));
    }

    @Test
    public void emptyOrFailedFirstPageReportsError() {
        // pageIndex 1 makes the callback treat the reply as the first page, so an empty list
        // leaves rankList empty.
        home.pageIndex = 1;
        new TjBaseFragmentRankCallback(home, rankCard()).onParsed("[]");
        assertTrue(home.rankList.isEmpty());
        System.setProperty("api.base", "http://127.0.0.1:1/api/");
        // The finally block restores api.base even when the wait times out, so later tests still
        // reach the server.
        try {
            home.loadMore(false);
            waitFor(() -> ShadowLog.getLogsForTag("app").stream().filter(l -> l.msg.startsWith("瀑布流数据加载失败:")).count() == 2);
        } finally {
            System.setProperty("api.base", SERVER.base());
        }
        // A failed first page ends with the 网络加载失败 toast.
        assertEquals("网络加载失败", ShadowToast.getTextOfLatestToast());
    }
}
