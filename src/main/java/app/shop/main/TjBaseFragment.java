/*
 * Builds a list page from a template using the Tangram engine, with pages of rank goods appended
 * to a trailing staggered card. On activity creation it registers each custom cell view under its
 * simple class name, binds the engine to the subclass's RecyclerView and calls loadData. loadData
 * either fetches a template whose URL is built from the template id and the app channel, or reads
 * a bundled asset; the local path then calls loadTemplate, which requests banners. Callback
 * objects built on this fragment receive the network results. finishRefreshLayout closes whichever
 * refresh or load-more gesture is open, and cell clicks are routed by cell type or parameters to
 * detail, video, material, web and activity screens.
 */
package app.shop.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.StaggeredCard;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cmp.BannerListActivity;
import app.cmp.DetailActivity;
import app.cmp.DtkRankListActivity;
import app.cmp.H5Activity;
import app.cmp.VideoDetailActivity;
import app.cmp.VideoListActivity;
import app.core.base.BaseLazyLoadFragment;
import app.core.bean.BannerBean;
import app.core.bean.HdkRankBean;
import app.core.bean.WareBean;
import app.core.bean.tk.HdkGoodsListDataBean;
import app.core.constant.ActivityType;
import app.core.constant.ItemStyle;
import app.core.constant.ShopType;
import app.core.listener.ItemClickListener;
import app.core.net.NetworkClient;
import app.core.stats.StatsReporter;
import app.core.support.CellClickSupport;
import app.core.util.AppUtils;
import app.core.util.ExternalBrowser;
import rlm.jvx.bmj.mxdlxd.main.view.AdvContentView;
import rlm.jvx.bmj.mxdlxd.main.view.BannerImageView;
import rlm.jvx.bmj.mxdlxd.main.view.CenterBottomTextImageView;
import rlm.jvx.bmj.mxdlxd.main.view.CenterTopOneTextImageView;
import rlm.jvx.bmj.mxdlxd.main.view.CenterTopTextImageView;
import rlm.jvx.bmj.mxdlxd.main.view.CjbkHeaderView;
import rlm.jvx.bmj.mxdlxd.main.view.CjfBottomView;
import rlm.jvx.bmj.mxdlxd.main.view.CjfHeaderView;
import rlm.jvx.bmj.mxdlxd.main.view.CnxhHeaderView;
import rlm.jvx.bmj.mxdlxd.main.view.CountDown2View;
import rlm.jvx.bmj.mxdlxd.main.view.CountDownView;
import rlm.jvx.bmj.mxdlxd.main.view.GoodsItemView;
import rlm.jvx.bmj.mxdlxd.main.view.GoodsItemViewHorizontalStyle;
import rlm.jvx.bmj.mxdlxd.main.view.GoodsItemViewSecondStyle;
import rlm.jvx.bmj.mxdlxd.main.view.ImageTextView;
import rlm.jvx.bmj.mxdlxd.main.view.ListHeaderView;
import rlm.jvx.bmj.mxdlxd.main.view.RobGoodsItem2View;
import rlm.jvx.bmj.mxdlxd.main.view.RobGoodsItem3View;
import rlm.jvx.bmj.mxdlxd.main.view.RobGoodsItemView;
import rlm.jvx.bmj.mxdlxd.main.view.SingleBannerView;
import rlm.jvx.bmj.mxdlxd.main.view.SingleImageView;
import rlm.jvx.bmj.mxdlxd.main.view.SingleTextView;
import rlm.jvx.bmj.mxdlxd.main.view.TjHeaderView;
import rlm.jvx.bmj.mxdlxd.main.view.VideoListView;
import rlm.jvx.bmj.mxdlxd.main.view.XsmsHeaderView;

/**
 * 通用瀑布流基类模板
 *
 * Fragment 基类
 */
public abstract class TjBaseFragment extends BaseLazyLoadFragment
        implements ItemClickListener {

    // 加载远程模板 URL 地址（模板后缀名 + 渠道标识）
    private String templateUrlFormat = "https://cdn.templates.example/app/template/net_%s_%s.json";

    /**
     * Read once from getTemplateId in onActivityCreated; fills the first %s of the template URL
     * and names the local asset local_<id>.json.
     */
    private String templateId;
    private RecyclerView recyclerView;
    /**
     * Built and bound in onActivityCreated; stays null when setup returns early, which onDestroy
     * checks before destroying it.
     */
    TangramEngine engine;
    /**
     * Set only when shouldUseRefreshLayout returns true and the RecyclerView's direct parent is a
     * SmartRefreshLayout; otherwise it stays null.
     */
    SmartRefreshLayout refreshLayout;
    /**
     * Page counter sent with fetchRankPage. loadData and an empty cell list reset it to 1; nothing
     * shown here advances it.
     */
    int pageIndex = 1;

    /**
     * Created hidden and added to the activity's content; finishRefreshLayout hides it without a
     * null check, so it must exist before any load finishes.
     */
    private ProgressBar progressBar;

    /**
     * The page template, remote or local; makeupData holds the fetched sections its "makeup:"
     * items are filled from.
     */
    JSONObject template;
    JSONObject makeupData;
    List<BannerBean> bannerList;
    /**
     * onItemClick indexes rankList and goodsList with cell.pos, so a cell's position must match
     * its index in the list it reads.
     */
    List<HdkRankBean> rankList;
    List<HdkGoodsListDataBean.GoodsData> goodsList;
    JSONArray videoArray, robArray;

    // 初始化模板布局名称
    protected abstract String getTemplateId();
    // 初始化 RecyclerView
    protected abstract RecyclerView getRecyclerView();

    /**
     * Resets paging, then fills the URL with templateId and the app channel, e.g. id "home" and
     * channel "c1" give net_home_c1.json; useNetworkTemplate picks between this and the bundled
     * asset.
     */
    protected void loadData() {
        pageIndex = 1;
        if (useNetworkTemplate()) {
            NetworkClient.fetchTemplate(String.format(templateUrlFormat, templateId,
                    AppUtils.getAppChannel()),
                    new TjBaseFragmentConfigCallback(this));
        } else {
            loadLocalTemplate();
        }
    }

    /**
     * Whether to use SmartRefreshLayout
     *
     * @return boolean
     */
    protected boolean shouldUseRefreshLayout() {
        // Off by default; a subclass that returns true must also place its RecyclerView directly
        // inside a SmartRefreshLayout for this to take effect.
        return false;
    }

    /**
     * Whether to use remote template
     *
     * @return boolean
     */
    protected boolean useNetworkTemplate() {
        // On by default, so loadData fetches the remote template unless a subclass returns false.
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        templateId = getTemplateId();
        recyclerView = getRecyclerView();
        // An empty template id or a missing RecyclerView leaves the engine, the progress bar and
        // the refresh layout unset; no load starts then, so finishRefreshLayout is not reached.
        if (TextUtils.isEmpty(templateId) || recyclerView == null) {
            return;
        }

        // Both are set up before loadData runs, since a finished or failed load calls
        // finishRefreshLayout, which touches the progress bar.
        initRefreshLayout();
        initProgressBar();

        // register cell views by type name
        TangramBuilder.InnerBuilder configBuilder = TangramBuilder.newInnerBuilder(getContext());
        configBuilder.registerCell(SingleBannerView.class.getSimpleName(), SingleBannerView.class);
        configBuilder.registerCell(ImageTextView.class.getSimpleName(), ImageTextView.class);
        configBuilder.registerCell(BannerImageView.class.getSimpleName(), BannerImageView.class);
        configBuilder.registerCell(VideoListView.class.getSimpleName(), VideoListView.class);
        configBuilder.registerCell(TjHeaderView.class.getSimpleName(), TjHeaderView.class);
        configBuilder.registerCell(AdvContentView.class.getSimpleName(), AdvContentView.class);
        configBuilder.registerCell(GoodsItemView.class.getSimpleName(), GoodsItemView.class);

        configBuilder.registerCell(SingleTextView.class.getSimpleName(), SingleTextView.class);
        configBuilder.registerCell(SingleImageView.class.getSimpleName(), SingleImageView.class);
        configBuilder.registerCell(CenterTopTextImageView.class.getSimpleName(),
                CenterTopTextImageView.class);
        configBuilder.registerCell(CenterBottomTextImageView.class.getSimpleName(),
                CenterBottomTextImageView.class);
        configBuilder.registerCell(GoodsItemViewSecondStyle.class.getSimpleName(),
                GoodsItemViewSecondStyle.class);
        configBuilder.registerCell(CountDownView.class.getSimpleName(), CountDownView.class);
        configBuilder.registerCell(RobGoodsItemView.class.getSimpleName(), RobGoodsItemView.class);

        configBuilder.registerCell(ListHeaderView.class.getSimpleName(), ListHeaderView.class);

        configBuilder.registerCell(CnxhHeaderView.class.getSimpleName(), CnxhHeaderView.class);
        configBuilder.registerCell(CenterTopOneTextImageView.class.getSimpleName(), CenterTopOneTextImageView.class);
        configBuilder.registerCell(CountDown2View.class.getSimpleName(), CountDown2View.class);
        configBuilder.registerCell(RobGoodsItem2View.class.getSimpleName(), RobGoodsItem2View.class);

        configBuilder.registerCell(CjbkHeaderView.class.getSimpleName(), CjbkHeaderView.class);

        configBuilder.registerCell(XsmsHeaderView.class.getSimpleName(), XsmsHeaderView.class);
        configBuilder.registerCell(RobGoodsItem3View.class.getSimpleName(), RobGoodsItem3View.class);

        configBuilder.registerCell(CjfHeaderView.class.getSimpleName(), CjfHeaderView.class);
        configBuilder.registerCell(CjfBottomView.class.getSimpleName(), CjfBottomView.class);

        // 横向排列商品
        configBuilder.registerCell(GoodsItemViewHorizontalStyle.class.getSimpleName(), GoodsItemViewHorizontalStyle.class);

        // Registration ends here; the built engine is bound to the RecyclerView, and
        // CellClickSupport gets this fragment as its ItemClickListener, so cell clicks reach
        // onItemClick.
        engine = configBuilder.build();
        engine.bindView(recyclerView);
        engine.addSimpleClickSupport(new CellClickSupport(this));

        // The scroll listener is attached before the first load starts.
        recyclerView.addOnScrollListener(scrollListener);
        loadData();
    }

    /**
     * 加载更多
     */
    final void loadMore(boolean isRefresh) {

        // With no groups yet, the whole template load restarts from page 1 and any pending
        // load-more footer is closed at once.
        List<Card> cells = engine.getGroupBasicAdapter().getGroups();
        if (cells == null || cells.size() == 0) {
            pageIndex = 1;
            loadTemplate();
            refreshLayout.finishLoadMore();
            return;
        }
        Card cell = cells.get(cells.size() - 1);
        // Only a trailing StaggeredCard is paged. If any other last cell is found, nothing is
        // fetched and the refresh state is left as it is.
        if (!(cell instanceof StaggeredCard)) {
            return;
        }
        if (!isRefresh) {
            // Skipped on refresh, so a pull-to-refresh does not clear the existing card
            // before new rank items replace its contents.
            cell.removeAllCells();
        }
        // The first argument is fixed at 1 and the page comes from pageIndex; the callback keeps
        // the card so the results can be bound into it by bindRankItems.
        NetworkClient.fetchRankPage(1, pageIndex, new TjBaseFragmentRankCallback(this, cell));
    }

    /**
     * 加载本地模板
     */
    final void loadLocalTemplate() {
        // The asset read needs a Context, so a detached fragment only logs and stops.
        if (getContext() == null) {
            AppUtils.log("加载本地模板：getContext() is null");
            return;
        }
        // Reads local_<templateId>.json from assets, e.g. templateId "home" gives local_home.json;
        // an empty result leaves template unchanged and loads nothing.
        String json = new String(AppUtils.readAsset(getContext(), String.format("local_%s.json", templateId)));
        if (!TextUtils.isEmpty(json)) {
            try {
                // If the JSON is valid but lacks templateName, template is already set when the
                // exception is thrown, yet loadTemplate is skipped.
                template = new JSONObject(json);
                AppUtils.log("使用本地模板 = " + template.getString("templateName"));
                loadTemplate();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the data chain with the banner request; loadLocalTemplate and an empty loadMore both
     * rely on it to refill the page.
     */
    final void loadTemplate() {
        requestBanners();
    }

    private void requestBanners() {
        NetworkClient.fetchBanners(new TjBaseFragmentBannerCallback(this));
    }

    final void requestVideoGoods() {
        // Video goods are requested with a fixed argument of 1.
        NetworkClient.fetchVideoGoods(1, new TjBaseFragmentVideoCallback(this));
    }

    final void requestRobGoods() {
        // Rob goods are requested with fixed arguments 1 and 2.
        NetworkClient.fetchRobGoods(1, 2, new TjBaseFragmentRobCallback(this));
    }

    /**
     * Shared failure path: logs the load type with the exception message, or with an empty message
     * when err is null, shows a toast and closes any open gesture as failed.
     */
    void onLoadError(String loadType, int errno, Exception err) {
        AppUtils.log(loadType + ":" + (err == null ? "" : err.getMessage()));
        AppUtils.toast("网络加载失败");
        finishRefreshLayout(false);
    }

    /**
     * Success counterpart of onLoadError, called once rank items are bound.
     */
    private void stopRefreshing() {
        finishRefreshLayout(true);
    }

    /**
     * 初始化进度条
     */
    private void initProgressBar() {
        // The bar goes over the whole activity content, centred by FrameLayout gravity, not into
        // the fragment's own layout.
        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        getActivity().addContentView(progressBar, params);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // Both conditions must hold; with the default of false the layout is never wired, even
        // when the parent is a SmartRefreshLayout.
        if (shouldUseRefreshLayout()
                && recyclerView.getParent() instanceof SmartRefreshLayout) {
            refreshLayout = (SmartRefreshLayout) recyclerView.getParent();
            // Load-more is enabled before the refresh and load-more listeners are attached to the
            // SmartRefreshLayout.
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new TjBaseFragmentRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new TjBaseFragmentLoadMoreListener(this));
        }
    }

    /**
     * Reads the current state so only the open gesture is finished: an opening header ends the
     * refresh, an opening footer ends load-more, and any other state is left alone. The progress
     * bar is hidden in every case, even when no refresh layout exists.
     */
    private void finishRefreshLayout(boolean isSuccess) {
        if (refreshLayout != null) {
            RefreshState rs = refreshLayout.getState();
            if (rs.isHeader && rs.isOpening) {
                refreshLayout.finishRefresh(isSuccess);
            } else if (rs.isFooter && rs.isOpening) {
                refreshLayout.finishLoadMore(isSuccess);
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Converts each rank bean to JSON with fastjson and tags it with the card's itemType, so the
     * engine renders it with the cell registered under that name, e.g. itemType "GoodsItemView"
     * gives each goods "type":"GoodsItemView".
     */
    void bindRankItems(List<HdkRankBean> rankList, @NonNull Card cell) {
        JSONArray goodsList = new JSONArray();
        try {
            for (int i = 0; i < rankList.size(); i++) {
                JSONObject goods = new JSONObject(JSON.toJSONString(rankList.get(i)));
                goods.put("type", cell.optStringParam("itemType"));
                goodsList.put(goods);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parsed cells are appended after the card's existing ones; notifyDataChange redraws
        // the card, and the open gesture is then closed as a success.
        cell.addCells(engine.parseComponent(goodsList));
        cell.notifyDataChange();
        stopRefreshing();
    }

    private void openDetail(HdkRankBean rankBean) {
        if (rankBean == null) {
            return;
        }
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("sid", rankBean.getItemid());
        // fcode is made a plain number, parsed as a float and scaled by 100, e.g. "0.25" gives
        // 25.0; a value that is not a number throws NumberFormatException.
        intent.putExtra("fcode", Float.parseFloat(AppUtils.toPlainNumber(rankBean.getFcode())) * 100.0f);
        // Shop type "B" maps to TM, and every other value, or none, maps to TB.
        intent.putExtra("shop_type", "B".equals(rankBean.getShoptype()) ? ShopType.TM.getValue() : ShopType.TB.getValue());
        // Request code 2019 identifies this launch when its result comes back to onActivityResult.
        startActivityForResult(intent, 2019);
        StatsReporter.report(1, rankBean.getItemid());// 点击上报
    }

    private void openMaterial(String mid, String name) {
        // The material id and name travel as the extras mid and title.
        Intent intent = new Intent(getContext(), MaterialActivity.class);
        intent.putExtra("mid", mid);
        intent.putExtra("title", name);
        startActivity(intent);
    }

    /**
     * 把 load 为 "makeup:键名" 的模板项补上 json 中该键的数据，作为 items
     *
     * @param localTemplateArray 本地模板元数组
     */
    void resolveMakeupItems(JSONObject json, JSONArray localTemplateArray) throws JSONException {
        // Items are changed in place, so the array passed in gains an items array on each makeup
        // entry.
        for (int i = 0; i < localTemplateArray.length(); i++) {
            JSONObject item = localTemplateArray.getJSONObject(i);
            // The key is the text after the first colon, e.g. load "makeup:hot" reads json's "hot"
            // array.
            if (item.has("load") && item.getString("load").startsWith("makeup:")) {
                String load = item.getString("load");
                JSONArray goodsArray = null;
                // A missing key or itemType throws JSONException out of the method, and the items
                // before it keep what they were given.
                if (item.getString("itemType").equals(ItemStyle.ROB_ITEM.getValue())) {
                    goodsArray = json.getJSONArray(load.substring(load.indexOf(":") + 1));// RobGoodsItemView 只取前三个
                    goodsArray = AppUtils.subArray(goodsArray, 3);
                } else {
                    goodsArray = json.getJSONArray(load.substring(load.indexOf(":") + 1));
                }
                // Each goods object is tagged with the item's itemType so the engine builds it
                // with the cell registered under that name.
                for (int j = 0; j < goodsArray.length(); j++) {
                    goodsArray.getJSONObject(j).put("type", item.getString("itemType"));
                }
                item.put("items", goodsArray);
            }
        }
    }

    @Override
    public void onItemClick(View view, BaseCell cell, int position) {
        Intent intent = null;
        if (cell.stringType.equals(ItemStyle.ROB_ITEM.getValue())
                || cell.stringType.equals(ItemStyle.ROB2_ITEM.getValue())
                || cell.stringType.equals(ItemStyle.ROB3_ITEM.getValue())) {
            intent = new Intent(getContext(), DetailActivity.class);
            // Only the goodsId param is passed; this intent is started at the end of the method.
            intent.putExtra("sid", cell.optStringParam("goodsId"));
        } else if (cell.stringType.equals(ItemStyle.GOODS_ITEM_STYLE.getValue())
                || cell.stringType.equals(ItemStyle.GOODS_ITEM_HOR_STYLE.getValue())) {
            // 打开商品详情
            openDetail(rankList.get(cell.pos));
            return;
        } else if (cell.stringType.equals(ItemStyle.VIDEO_LIST.getValue())) {
            intent = new Intent(getContext(), VideoDetailActivity.class);
            // The video goods entry at the cell's position is serialized with fastjson as the data
            // extra.
            intent.putExtra("data", JSON.toJSONString(goodsList.get(cell.pos)));
        } else if (cell.stringType.equals(ItemStyle.GOODS_ITEM.getValue())) {
            openDetail(rankList.get(cell.pos));
            return;
        } else if (cell.hasParam("materialId")) {
            openMaterial(cell.optStringParam("materialId"),
                    cell.optStringParam("materialName"));
            return;
        } else if (cell.hasParam("activityType")) {// 跳转到自己的 activity
            // activityType values not listed below return without opening anything.
            int type = cell.optIntParam("activityType");
            // The H5 branch starts its own intent and returns, skipping the shared startActivity
            // at the end.
            if (type == ActivityType.H5.getValue()) {
                String link = cell.optStringParam("link");
                String title = cell.optStringParam("title");
                intent = new Intent(getContext(), H5Activity.class);
                intent.putExtra("title", title);
                intent.putExtra("link", link);
                startActivity(intent);
                return;
            } else if (type == ActivityType.BABY.getValue()) {
                // The remaining activity types only choose the target class; the shared
                // startActivity at the end launches it.
                intent = new Intent(getContext(), BabyActivity.class);
            } else if (type == ActivityType.NINE.getValue()) {
                intent = new Intent(getContext(), NineActivity.class);
            } else if (type == ActivityType.DETAIL.getValue()) {
                AppUtils.log("" + cell.pos);
                openDetail(rankList.get(cell.pos));
                return;
            } else if (type == ActivityType.MIAOSHA.getValue()) {
                intent = new Intent(getContext(), MiaoshaActivity.class);
            } else if (type == ActivityType.VIDEOLIST.getValue()) {
                intent = new Intent(getContext(), VideoListActivity.class);
            } else if (type == ActivityType.DTKRANKLIST.getValue()) {
                intent = new Intent(getContext(), DtkRankListActivity.class);
            } else {
                return;
            }
        } else {
            // A cell that reaches this branch without btype is ignored.
            if (!cell.hasParam("btype")) {
                return;
            }
            int btype = cell.optIntParam("btype");
            // btype 0 passes the links param to openUrl as it is, without an emptiness check.
            if (btype == 0) {
                AppUtils.openUrl(getContext(), cell.optStringParam("links"));
                return;
            }
            if (btype == 1) {// 跳到详情页
                String shops = cell.optStringParam("shops");
                if (TextUtils.isEmpty(shops)) {
                    return;
                }
                // shops holds a JSON object that fastjson maps to WareBean and serializes again as
                // the data extra; an empty or unparseable-to-null value returns early.
                WareBean ware = JSON.parseObject(shops, WareBean.class);
                if (ware == null) {
                    return;
                }
                intent = new Intent(getContext(), DetailActivity.class);
                intent.putExtra("data", JSON.toJSONString(ware));
                startActivity(intent);
                return;
            } else if (btype == 2) {// 跳到活动列表页
                intent = new Intent(getContext(), BannerListActivity.class);
                // links is read as a section number, e.g. "12" gives section 12; an empty or
                // non-numeric value throws NumberFormatException.
                int section = Integer.parseInt(cell.optStringParam("links"));
                intent.putExtra("section", section);
                intent.putExtra("title", cell.optStringParam("bname"));
            } else if (btype == 4) {
                String link = cell.optStringParam("links");
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                // When an external browser is available it takes the link; otherwise the link
                // opens in H5Activity with a fixed title.
                if (ExternalBrowser.isAvailable(getContext())) {
                    ExternalBrowser.open(getActivity(), link);
                    return;
                }
                intent = new Intent(getContext(), H5Activity.class);
                intent.putExtra("title", "拼多多");
                intent.putExtra("link", link);
                startActivity(intent);
                return;
            } else if (btype == 3) {
                String links = cell.optStringParam("links");
                if (!TextUtils.isEmpty(links)) {
                    AppUtils.openUrl(getContext(), links);
                }
                return;
            } else {
                // Any other btype, such as 5, is ignored.
                return;
            }
        }

        // Reached only by branches that set an intent without starting it: rob items, video list,
        // the class-only activity types and btype 2.
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The engine is built only when onActivityCreated finished its setup.
        if (engine != null) {
            engine.destroy();
        }
    }

}
