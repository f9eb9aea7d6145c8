/*
 * Base for fragments that render a page from a Tangram JSON template. In onActivityCreated it
 * takes the template name and RecyclerView from the subclass, sets up refresh, a progress bar, the
 * engine with its cell types and click support, then loads messages, checks login and loads the
 * template from the network or a local asset. templateJson is the shared state: fillUserData
 * writes login fields into the first header section, fillUnreadCount writes the unread count into
 * MyImageTextView sections, and applyTemplate hands the whole array to the engine. Taps are routed
 * by header type or by actionType and actionId to other screens. Activity results for login and
 * logout then update user state.
 */
package app.center;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.BaseCell;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.center.view.MyAdvContentView;
import app.center.view.MyHeaderStyle2View;
import app.center.view.MyHeaderStyle3View;
import app.center.view.MyHeaderView;
import app.center.view.MyImageTextView;
import app.center.view.MyItemHeaderView;
import app.center.view.MySingleBannerView;
import app.cmp.CollectActivity;
import app.cmp.ExchangeActivity;
import app.cmp.HistoryActivity;
import app.cmp.H5Activity;
import app.cmp.InfoActivity;
import app.cmp.LoginActivity;
import app.cmp.MessageActivity;
import app.cmp.OrderCommitActivity;
import app.cmp.OrderListActivity;
import app.cmp.SchoolActivity;
import app.cmp.SettingActivity;
import app.cmp.ShareActivity;
import app.core.base.BaseActivity;
import app.core.base.BaseLazyLoadFragment;
import app.core.bean.user.UserBean;
import app.core.listener.ItemClickListener;
import app.core.model.MessageModel;
import app.core.model.UserModel;
import app.core.net.NetworkClient;
import app.core.stats.EventTracker;
import app.core.stats.StatsReporter;
import app.core.support.CellClickSupport;
import app.core.util.AppUtils;
import app.core.util.MarketUtils;

public abstract class MyBaseFragment extends BaseLazyLoadFragment implements ItemClickListener {

    /**
     * Filled in loadData with the template name first and the app version second.
     */
    private String templateUrlFormat = "https://cdn.shop.example/app/template/net_%s_%s.json";

    /**
     * An empty name leaves the whole fragment unset up; see onActivityCreated.
     */
    protected abstract String getTemplateName();

    /**
     * Its direct parent must be a SmartRefreshLayout, because setupRefresh casts that parent.
     */
    protected abstract RecyclerView getRecyclerView();

    private SmartRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;

    /**
     * The engine is created only in onActivityCreated when a template name and a RecyclerView are
     * present.
     */
    private TangramEngine engine;

    private String templateName;

    /**
     * Parsed in loadLocalTemplate and changed in place by fillUserData and fillUnreadCount before
     * each push to the engine.
     */
    JSONObject templateJson;

    UserModel userManager;

    UserBean user;
    /**
     * Reset to 1 on every loadData call.
     */
    int page;


    /**
     * Set once the template has been handed to the engine; checkLogin fills user data only after
     * that point, so it does not write into a template that is still null.
     */
    boolean templateLoaded = false;

    /**
     * True only for a stored user whose phone, pid and utoken are all non-empty, or after a login
     * result whose "state" extra is true.
     */
    boolean loggedIn = false;

    private MessageModel messageModel;

    /**
     * Stays in this field until fillUnreadCount copies it into the template and the host activity.
     */
    int unreadCount = 0;

    /**
     * Subclasses return true to switch on pull-to-refresh and load-more together; the default
     * leaves both off.
     */
    protected boolean isRefreshable() {
        return false;
    }

    /**
     * Return false to read the bundled asset "local_<templateName>.json" instead of fetching.
     */
    protected boolean useRemoteTemplate() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
    }


    protected void loadData() {

        page = 1;

        if (useRemoteTemplate()) {
            // Example: with templateName "x" and AppUtils.getVersion() returning "y", the
            // requested file is net_x_y.json.
            String url = String.format(templateUrlFormat, templateName, AppUtils.getVersion());
            // The fragment is passed to TemplateCallback, which gets the fetched template.
            NetworkClient.fetchTemplate(url, new TemplateCallback(this));
        } else {
            loadLocalTemplate();
        }
    }

    private void setupRefresh() {

        // A parent of any other type makes this cast throw ClassCastException.
        refreshLayout = (SmartRefreshLayout) recyclerView.getParent();
        // Both switches follow isRefreshable, so refresh and load-more are never enabled one
        // without the other.
        refreshLayout.setEnableRefresh(isRefreshable());
        refreshLayout.setEnableLoadMore(isRefreshable());

        if (isRefreshable()) {

            if (recyclerView.getParent() instanceof SmartRefreshLayout) {
                refreshLayout.setOnRefreshListener(new RefreshListener(this));
                refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
            }

        }
    }

    final void loadLocalTemplate() {
        // Returns when the fragment has no context, such as after it is detached.
        if (getContext() == null) {
            return;
        }

        byte[] data = AppUtils.readAsset(getContext(), String.format("local_%s.json", templateName));

        // Decoded with the platform default charset, which is UTF-8 on Android.
        String json = new String(data);
        if (!TextUtils.isEmpty(json)) {
            try {
                // On a JSONException the constructor throws before assignment, so templateJson
                // keeps its old value and nothing is applied.
                templateJson = new JSONObject(json);
                AppUtils.log("使用本地模板");
                // fillUserData ends by applying the template, so a local load shows the page in
                // one step.
                fillUserData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void loadMessages() {

        AppUtils.log("***loadMessage");

        // The fragment is passed to MessageListCallback, which receives the fetched messages.
        messageModel.fetchMessages(new MessageListCallback(this));

    }

    private void applyTemplate() {

        // Set before setData, so the flag is true even when the "template" array is missing and
        // nothing reaches the engine.
        templateLoaded = true;

        try {
            // Each call passes the whole template to the engine again, so any field change shows
            // up only through this call.
            engine.setData(templateJson.getJSONArray("template"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addProgressBar() {

        progressBar = new ProgressBar(getContext());
        // Starts hidden; it is centred over the whole activity content, not over this fragment's
        // view.
        progressBar.setVisibility(ProgressBar.GONE);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        getActivity().addContentView(progressBar, params);


    }

    private void checkLogin() {
        AppUtils.log("***initLogin");

        user = userManager.getUser();

        if (user != null) {
            // A stored user missing any of phone, pid or utoken counts as logged out, and user is
            // cleared to null.
            if (TextUtils.isEmpty(user.getPhone()) || TextUtils.isEmpty(user.getPid()) || TextUtils.isEmpty(user.getUtoken())) {
                loggedIn = false;
                user = null;

                if (templateLoaded) {
                    fillUserData();
                }

            } else {

                loggedIn = true;
                if (templateLoaded) {
                    fillUserData();
                }
                // Runs only in this branch, so refreshUserInfo always sees a user with non-empty
                // pid and token.
                refreshUserInfo();

            }
        } else {
            loggedIn = false;

            if (templateLoaded) {
                fillUserData();
            }
        }

    }

    private void refreshUserInfo() {

        String pid = user.getPid();
        String token = user.getUtoken();

        NetworkClient.requestUserInfo(pid, token, new UserInfoCallback(this));

    }

    // 模板数据
    final void fillUserData() {

        try {
            JSONArray jsonArray = templateJson.getJSONArray("template");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                if (jsonObject.has("itemType")) {

                    String type = jsonObject.getString("itemType");
                    // The prefix matches all three registered header cells (MyHeaderView,
                    // MyHeaderStyle2View, MyHeaderStyle3View); only the first element of "items"
                    // is written.
                    if (type.startsWith("MyHeader")) {

                        JSONObject header = (JSONObject) jsonObject.getJSONArray("items").get(0);
                        if (loggedIn) {

                            // Logged in: login 1 plus phone, points, soon from getWpoints and
                            // total from getAmount. Logged out: only login is set to 0, and keys
                            // written earlier stay in the item.
                            header.put("login", 1);
                            header.put("phone", user.getPhone());
                            header.put("points", user.getPoints());
                            header.put("soon", user.getWpoints());
                            header.put("total", user.getAmount());

                        } else {
                            header.put("login", 0);
                        }
                        // Stops at the first header section; later header sections are left as
                        // they are.
                        break;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even if the header step threw, and since it ends in applyTemplate, each
        // fillUserData call pushes the template to the engine.
        fillUnreadCount();
    }

    final void fillUnreadCount() {

        try {

            JSONArray jsonArray = templateJson.getJSONArray("template");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject section = (JSONObject) jsonArray.get(i);
                if (section.has("itemType")) {

                    String type = section.getString("itemType");

                    if (type.equals("MyImageTextView")) {
                        JSONArray subJSONArray = section.getJSONArray("items");

                        for (int j = 0; j < subJSONArray.length(); j++) {

                            JSONObject subJson = (JSONObject) subJSONArray.get(j);

                            // Only the first item that has "unread" in each MyImageTextView
                            // section gets the count; with items a, b(unread), c(unread) only b
                            // changes.
                            if (subJson.has("unread")) {
                                subJson.put("unread", unreadCount);

                                break;
                            }
                        }

                    }
                }

            }

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        try {
            ((BaseActivity) getActivity()).setUnreadCount(unreadCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        applyTemplate();
    }

    /**
     * Stores the count only; it appears on screen the next time fillUnreadCount runs.
     */
    public void setUnreadCount(int count) {
        unreadCount = count;
    }

    @Override
    public void onItemClick(View v, BaseCell cell, int pos) {

        AppUtils.log("clicked " + cell.stringType + " targetView:" + v.getTag());

        if (cell.stringType.startsWith("MyHeader")) {

            // Any header tap while logged out opens login instead of the tapped action.
            if (!loggedIn) {
                openLogin();
                return;
            }

            int index;

            try {
                // A null tag makes the unboxing throw NullPointerException, which falls back to
                // index 0.
                index = (Integer) v.getTag();
            } catch (NullPointerException e) {
                e.printStackTrace();
                index = 0;
            }

            // Tags 0 and 1 both report stat 0, tag 2 opens ExchangeActivity, and any other tag
            // does nothing.
            switch (index) {
                case 0:
                case 1:
                    StatsReporter.report(0);
                    break;
                case 2:
                    //exchange
                    Intent intent = new Intent(getActivity(), ExchangeActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }

            return;
        }

        // Cells with no actionType parameter are ignored.
        if (cell.hasParam("actionType")) {

            int actionType = cell.optIntParam("actionType");

            int actionId = cell.optIntParam("actionId");

            int type = 1;

            Intent intent;

            switch (actionType) {
                // actionType 0 needs loggedIn; actionId 0 opens order commit, and 1, 2, 3 and 4
                // open the order list with types 1, 2, 4 and 0.
                case 0:

                    if (!loggedIn) {
                        openLogin();
                        return;
                    }

                    switch (actionId) {
                        case 0:
                            intent = new Intent(getActivity(), OrderCommitActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            openOrderList(1);
                            break;
                        case 2:
                            openOrderList(2);
                            break;
                        case 3:
                            openOrderList(4);
                            break;
                        case 4:
                            openOrderList(0);
                            break;
                        default:
                            break;
                    }

                    break;
                case 1:
                    switch (actionId) {
                        case 0:
                            // This case checks user rather than loggedIn, and it only shows a
                            // toast instead of opening login.
                            if (user == null) {
                                AppUtils.toast("请先登录");
                                return;
                            }

                            intent = new Intent(getContext(), FreeGetActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            // Either launches the installed package or opens its market listing;
                            // event 2 is tracked in both cases.
                            if (AppUtils.isAppInstalled(getContext(), "com.ninefun.yhg")) {
                                AppUtils.toast("正在打开淘淘集");
                                MarketUtils.launchApp(getActivity(), "com.ninefun.yhg", "");
                            } else {
                                AppUtils.toast("正在跳转应用市场");
                                AppUtils.openMarket(getContext(), "淘淘集", "com.ninefun.yhg");
                            }

                            EventTracker.track(getActivity(), 2);
                            break;
                        default:
                            break;
                    }

                    break;
                case 2:
                    switch (actionId) {
                        case 0:
                            // Each list entry sets a stat type: history 1, collect 2, messages 3,
                            // share 4, school 5, info 6, privacy 7; settings and unknown ids use
                            // -1.
                            type = 1;
                            intent = new Intent(getActivity(), HistoryActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            type = 2;
                            intent = new Intent(getActivity(), CollectActivity.class);
                            startActivity(intent);
                            break;
                        case 2:
                            type = 3;
                            intent = new Intent(getActivity(), MessageActivity.class);
                            // Messages and settings (3003) start for a result, so their return
                            // codes reach onActivityResult.
                            startActivityForResult(intent, 3000);
                            break;
                        case 3:
                            type = 7;
                            intent = new Intent(getActivity(), H5Activity.class);
                            intent.putExtra("title", "隐私政策");
                            intent.putExtra("link", "file:////android_asset/private.html");
                            startActivity(intent);
                            break;
                        case 4:
                            type = 6;
                            intent = new Intent(getActivity(), InfoActivity.class);
                            startActivity(intent);
                            break;
                        case 5:
                            type = 5;
                            intent = new Intent(getContext(), SchoolActivity.class);
                            startActivity(intent);
                            break;
                        case 6:
                            type = 4;
                            intent = new Intent(getActivity(), ShareActivity.class);
                            startActivity(intent);
                            break;
                        case 7:
                            type = -1;
                            intent = new Intent(getActivity(), SettingActivity.class);
                            startActivityForResult(intent, 3003);
                            break;
                        default:
                            type = -1;
                            break;
                    }

                    // Negative types are not reported, so settings taps and unknown ids send no
                    // stat.
                    if (type > 0)
                        StatsReporter.report(type);

                    break;
                default:
                    break;
            }

        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Both values are read once here; later changes in the subclass are not seen.
        templateName = getTemplateName();
        recyclerView = getRecyclerView();

        // Without both a template name and a list, nothing is set up at all, and engine,
        // messageModel and userManager stay null.
        if (!TextUtils.isEmpty(templateName) && recyclerView != null) {

            setupRefresh();

            addProgressBar();

            TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getContext());
            builder.registerCell(MyHeaderView.class.getSimpleName(), MyHeaderView.class);
            builder.registerCell(MyHeaderStyle2View.class.getSimpleName(), MyHeaderStyle2View.class);
            builder.registerCell(MyHeaderStyle3View.class.getSimpleName(), MyHeaderStyle3View.class);

            builder.registerCell(MyImageTextView.class.getSimpleName(), MyImageTextView.class);
            builder.registerCell(MyItemHeaderView.class.getSimpleName(), MyItemHeaderView.class);
            builder.registerCell(MySingleBannerView.class.getSimpleName(), MySingleBannerView.class);
            builder.registerCell(MyAdvContentView.class.getSimpleName(), MyAdvContentView.class);
            engine = builder.build();
            // Cell types are registered under their simple class names, which must match the
            // template's itemType strings.
            engine.bindView(recyclerView);
            // The fragment is handed over as the ItemClickListener, so onItemClick receives the
            // cell taps.
            engine.addSimpleClickSupport(new CellClickSupport(this));
            recyclerView.addOnScrollListener(scrollListener);

            messageModel = new MessageModel();
            userManager = new UserModel();

            loadMessages();
            // Runs before any template exists, so it only sets user and loggedIn; the later
            // template load fills them in.
            checkLogin();

            loadData();
        }

    }

    private void openOrderList(int type) {
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void openLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(intent, 3001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The switch uses resultCode, not requestCode, so any child activity returning these codes
        // is handled here.
        switch (resultCode) {
            case 456:
                // the "checked" flag needs no further handling here
                data.getBooleanExtra("checked", false);
                break;
            case 789:
            case 890:

                if (data == null) {
                    return;
                }
                data.getIntExtra("requestCode", 0);

                // loggedIn is set from "state" before the bean checks, so the early returns below
                // can leave it true while user keeps its old value.
                loggedIn = data.getBooleanExtra("state", false);
                if (!loggedIn) {
                    return;
                }

                String userStr = data.getStringExtra("bean");
                if (TextUtils.isEmpty(userStr)) {
                    return;
                }

                UserBean userBean = JSON.parseObject(userStr, UserBean.class);
                if (userBean == null) {
                    return;
                }

                user = userBean;

                //登录返回 填充
                fillUserData();

                break;
            case 900:
            case 999:

                if (data == null) {
                    return;
                }

                // A "state" or "logout" flag re-reads the stored user through checkLogin;
                // otherwise a "login" flag opens the login screen.
                if (data.getBooleanExtra("state", false) || data.getBooleanExtra("logout", false)) {
                    checkLogin();
                } else if (data.getBooleanExtra("login", false)) {
                    openLogin();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each is null when onActivityCreated skipped setup, so each one is checked before it is
        // destroyed.
        if (engine != null) {
            engine.destroy();
        }

        if (messageModel != null) {
            messageModel.destroy();
        }

        if (userManager != null) {
            userManager.destroy();
        }

    }
}
