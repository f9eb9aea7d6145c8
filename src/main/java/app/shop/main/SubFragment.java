/*
 * Shows one category's products in a two-column list with pull-to-refresh and load-more, headed by
 * a banner container and a four-column grid of its subcategories. Setup is lazy: initLazy reads
 * the category from the arguments, builds the header views in code, then wires both adapters,
 * sends the first product request and may request a banner ad. Every product request goes through
 * loadProducts, which reads the shared page and subName state and hands results to a
 * SubFragmentDataCallback holding this fragment. Tapping a product opens it either in a popup or
 * in DetailActivity, depending on the stored show mode.
 */
package app.shop.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import app.cmp.DetailActivity;
import app.core.express.ExpressAdManager;
import app.core.adv.csj.CsjExpressAdManager;
import app.core.adv.csj.CsjExpressCallback;
import app.core.base.BaseLazyLoadFragment;
import app.core.bean.HdkBean;
import app.core.bean.HdkCat;
import app.core.bean.HdkSubCat;
import app.core.bean.WareBean;
import app.core.constant.ShopType;
import app.core.popup.WareDetailPopup;
import app.core.net.NetworkClient;
import app.core.util.AppUtils;
import app.core.util.WareUtils;
import app.shop.main.adapter.SubListAdapter;
import app.shop.main.adapter.SubcatAdapter;

public class SubFragment extends BaseLazyLoadFragment
        implements OnItemClickListener, OnRefreshLoadMoreListener {


    @BindView(R.id.sub_list_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.sub_list_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.sub_list_move_top)
    FrameLayout moveTop;

    /**
     * Read from the "cat" argument; stays null when no arguments were set.
     */
    private HdkCat cat;
    private SubcatAdapter subcatAdapter;
    /**
     * Backs the subcategory grid; onItemClick indexes it by the tapped position.
     */
    private List<HdkSubCat> subCats;
    private LinearLayout headerLayout;
    private RecyclerView headerRecycler;

    RelativeLayout headerBanner;

    SubListAdapter listAdapter;

    /**
     * Backs the product list; the product click handler looks items up here by position.
     */
    List<HdkBean> beans;
    /**
     * Reset to 1 on refresh and on picking a subcategory.
     */
    int page = 1;
    /**
     * Null until a subcategory is tapped; after that, refresh and load-more keep querying that
     * subcategory.
     */
    private String subName;
    /**
     * Set on each product tap and passed to DetailActivity.
     */
    private int shopType = 0;





    /**
     * Stores the category under the "cat" key, which initArguments reads back.
     */
    public static SubFragment newInstance(HdkCat cat) {
        SubFragment fragment = new SubFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cat", cat);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A subcategory name is sent as the title with cid -1, e.g. "X" gives ("X", -1); with null the
     * category's main name and cid are used, so cat must be set in that case.
     */
    private void loadProducts(String sname) {
        String title;
        int cid;
        if (sname != null) {
            title = sname;
            cid=-1;
        } else {
            title = cat.getMainName();
            cid = cat.getCid();
        }
        NetworkClient.loadWares(page, title, cid, new SubFragmentDataCallback(this));
    }

    /**
     * Handles taps on the product list, while onItemClick handles the subcategory grid.
     */
    private OnItemClickListener itemClickListener = (adapter, view, position) -> {
        try {
            if (beans != null) {
                HdkBean ware = beans.get(position);
                if (ware != null) {
                    // Only shop type "B" maps to the TM value; any other value, null included,
                    // maps to TB without throwing.
                    shopType = "B".equals(ware.getShoptype()) ? ShopType.TM.getValue() : ShopType.TB.getValue();
                    openDetail(WareUtils.toWareBean(ware));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    };


    WareDetailPopup wareDialog;

    /**
     * Show mode 1 opens a popup and, unless ad mode is 0, loads an express ad 80% of the screen
     * wide (1080 px gives 864); any other mode starts DetailActivity with the bean as JSON.
     */
    private void openDetail(WareBean bean) {
        if (AppUtils.getShowMode(getContext()) == 1) {
            wareDialog = new WareDetailPopup(getActivity(), bean);
            wareDialog.showDialog();

            if (AppUtils.getAdMode(getContext()) == 0) {
                return;
            }
            CsjExpressAdManager.getInstance(getActivity())
                    .loadExpressAd(0, 1, (int) (screenWidth * 0.8), new SubFragmentDetailAdCallback(this));
        } else {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("data", JSON.toJSONString(bean));
            // The request code 2019 is also passed as the "reqcode" extra.
            intent.putExtra("reqcode", 2019);
            intent.putExtra("shop_type", shopType);
            startActivityForResult(intent, 2019);
        }
    }

    CsjExpressCallback adListener = new SubFragmentLayoutCallback(this);

    /**
     * A banner is requested only when ad mode is 1, at full screen width.
     */
    private void loadAd() {
        if (AppUtils.getAdMode(getContext()) != 1) {
            return;
        }
        ExpressAdManager.getInstance(getActivity()).loadExpressAdQqFirst(
                1, screenWidth, new SubFragmentContainerCallback(this));

    }

    private void reload() {
        loadProducts(subName);
    }

    /**
     * Load-more reuses the current page value, and the picked subcategory if there is one.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_sub;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        reload();
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    /**
     * Uses headerLayout and headerRecycler, so initViews must run first, as initLazy does.
     */
    @Override
    protected void initAdapters() {
        super.initAdapters();

        subcatAdapter = new SubcatAdapter(R.layout.sub_cat_item, subCats);
        subcatAdapter.setAnimationFirstOnly(true);
        subcatAdapter.setHeaderWithEmptyEnable(false);
        // Grid taps come back to this fragment's onItemClick.
        subcatAdapter.setOnItemClickListener(this);

        headerRecycler.setHasFixedSize(true);
        headerRecycler.setNestedScrollingEnabled(false);
        headerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        headerRecycler.setAdapter(subcatAdapter);

        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

        listAdapter = new SubListAdapter(R.layout.main_item, beans);
        listAdapter.setAnimationFirstOnly(true);
        // Keeps the header, and so the subcategory grid, visible while the empty view shows.
        listAdapter.setHeaderWithEmptyEnable(true);
        listAdapter.setHeaderView(headerLayout);
        listAdapter.setEmptyView(createEmptyView(mSmartRefresh));
        listAdapter.setOnItemClickListener(itemClickListener);

        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycler.addOnScrollListener(scrollListener);
        mRecycler.setAdapter(listAdapter);

        showEmptyHint(11, "");

        // First product request, for page 1 of the main category or the picked subcategory.
        reload();

        loadAd();
    }

    @Override
    protected void initArguments() {
        // Without a "cat" argument both cat and subCats stay null.
        super.initArguments();
        if (getArguments() != null) {
            cat = (HdkCat) getArguments().getSerializable("cat");
        }
        if (cat != null) {
            subCats = cat.getList();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        attachRecyclerView(mRecycler);

        // The header is built in code: banner container on top, subcategory grid below, both full
        // screen width.
        headerLayout = new LinearLayout(getContext());
        headerLayout.setOrientation(LinearLayout.VERTICAL);

        headerBanner = new RelativeLayout(getContext());
        headerLayout.addView(headerBanner,
                new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        headerRecycler = new RecyclerView(getContext());
        headerLayout.addView(headerRecycler,
                new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));


    }

    /**
     * Arguments, then views, then adapters: each step needs what the step before it set.
     */
    @Override
    protected void initLazy() {
        super.initLazy();
        initArguments();
        initViews();
        initAdapters();
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int pos) {
        // Remembers the subcategory so refresh and load-more keep using it, and restarts at page
        // 1.
        subName = subCats.get(pos).getSonName();
        page = 1;
        loadProducts(subName);
    }

}
