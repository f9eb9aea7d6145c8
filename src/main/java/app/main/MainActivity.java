/*
 * Hosts the main tabbed screen. A RadioGroup of five buttons swaps fragments kept in a SparseArray
 * keyed by button id, and the third tab's fragment is chosen from the BottomButtonBean that
 * SplashActivity passes in the "main_btm" extra. Setup is split across the BaseActivity hooks
 * initVariables, initViews and initData, which prepare data sources, the tab bar and the startup
 * requests and dialogs. Each resume refreshes the unread badge and, on three of the tabs, reads
 * the clipboard, opening links through openUrl and sending other text to a keyword dialog. Back
 * press either goes to the third tab's fragment or starts the exit flow, which shows a loaded
 * express ad or a confirm dialog.
 */
package app.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxFragment;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.center.MyTangramFragment;
import app.cmp.H5Fragment;
import app.core.adv.csj.CsjExpressAdManager;
import app.core.base.BaseActivity;
import app.core.bean.BottomButtonBean;
import app.core.bean.MessageBean;
import app.core.bean.WareBean;
import app.core.clipboard.PopupLauncher;
import app.core.data.ActiveUploader;
import app.core.data.MessageRepository;
import app.core.dialog.AgreementDialog;
import app.core.dialog.ConfirmDialog;
import app.core.dialog.ExpressAdDialog;
import app.core.dialog.GuideDialog;
import app.core.dialog.KeywordDialog;
import app.core.dialog.WareDialog;
import app.core.net.NetworkClient;
import app.core.net.link.UrlOpener;
import app.core.stats.EventTracker;
import app.core.stats.StatsReporter;
import app.core.util.AppUtils;
import app.core.util.NetworkUtils;
import app.core.util.PrefsUtils;
import app.core.util.UrlUtils;
import app.core.view.BadgeButton;
import app.shop.main.MainFragment;
import app.other.CategoryFragment;
import app.other.FreeChouFragment;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Created in initVariables and closed in onDestroy; loadUnreadMessages reads through it.
     */
    private MessageRepository dataSource;
    /**
     * Starts empty and is replaced only by a non-empty unread result, so a later load that finds
     * no unread rows leaves unreadCount at the size of the last non-empty list.
     */
    private List<MessageBean> messages;

    // RxPermission
    private RxPermissions permissionHelper;
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE // 读取手机状态
            , Manifest.permission.WRITE_EXTERNAL_STORAGE // 写外部存储
            , Manifest.permission.READ_EXTERNAL_STORAGE // 读外部存储
            , Manifest.permission.ACCESS_COARSE_LOCATION // 访问粗略位置
            , Manifest.permission.ACCESS_FINE_LOCATION // 访问精确地址
    };

    /**
     * Time of the last clipboard read; checkClipboardOnResume skips any resume that comes within
     * 2000 ms of it.
     */
    private long lastClipboardCheckTime = 0L;

    // 未读消息数量
    private int unreadCount;

    /**
     * Indexed in step with tabTitles and the buttons in initViews: index 0 goes to rbSY, 1 to rbFL
     * and so on, up to index 4 for rbWD.
     */
    private static int[] tabIcons = {R.drawable.ic_shop, R.drawable.ic_category, R.drawable.ic_jd, R.drawable.ic_pdd, R.drawable.ic_my};

    private static int[] tabTitles = {R.string.tbbb, R.string.fl, R.string.dtkb, R.string.pddb, R.string.wdb};


    /**
     * These views are assigned by MainActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.main_radio_group)
    RadioGroup group;
    @BindView(R.id.rb_sy)
    RadioButton rbSY;
    @BindView(R.id.rb_fl)
    RadioButton rbFL;
    @BindView(R.id.rb_hq)
    RadioButton rbHQ;
    @BindView(R.id.rb_by)
    RadioButton rbBY;
    @BindView(R.id.rb_wd)
    BadgeButton rbWD;

    // 每个按钮对应的fragment
    private SparseArray<RxFragment> mFragments;

    /**
     * Holds the rb_hq fragment. onBackPressed casts it by the same pageType rule that chose it.
     */
    private RxFragment currentFragment;

    /**
     * Read from the "main_btm" intent extra in initVariables and may be null. With no bean, the
     * third tab falls back to an H5Fragment with a default url and a default title.
     */
    private BottomButtonBean bottomButton;

    /**
     * 个人中心
     */
    private MyTangramFragment tangramFragment;

    // 退出时展示的广告
    TTNativeExpressAd adView;

    // 用户是否已同意协议
    boolean hasUserAgreement;

    /**
     * Wires a WareDialogListener that holds this activity, the ware, the dialog and the index,
     * then shows the dialog.
     */
    void showWareDetail(int index, WareBean ware) {
        WareDialog wareDialog = new WareDialog(this, ware);

        wareDialog.setListener(new WareDialogListener(this, ware, wareDialog, index));
        wareDialog.showDialog();
    }

    /**
     * 设置底部图标
     */
    private void setTabIcon(RadioButton tab, int resId, int size) {
        Drawable drawable = getResources().getDrawable(resId);
        // 必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, size, size);
        tab.setCompoundDrawables(null, drawable, null, null);
        tab.setCompoundDrawablePadding(5);
    }

    /**
     * Opens the keyword dialog only for text that still has characters after its spaces are
     * removed. For example, "   " becomes "" and is dropped, while " ab " is shown as passed. Only
     * the space character is stripped for this test, so a string made only of tabs still opens the
     * dialog.
     */
    final void processShareCode(String keyword) {
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(keyword.replace(" ", ""))) {
            KeywordDialog dialog = new KeywordDialog(this, keyword);

            dialog.setListener(new KeywordDialogListener(this, keyword, dialog));
            dialog.showDialog();
        }
    }

    final void showGuideDialog() {
        GuideDialog dialog = new GuideDialog(this);

        dialog.setListener(new GuideDialogListener(this, dialog));
        dialog.showDialog();
    }

    /**
     * 加载启动弹窗数据
     */
    private void loadStartupConfig() {
        NetworkClient.requestHomePopup(new HomePopupRequestCallback(this));
    }

    /**
     * Falls back to rb_sy when the group is not bound, so the clipboard is still read. Example:
     * with resumes at 10000 ms and 11500 ms the gap is 1500, which is below 2000, so the second
     * read is skipped and lastClipboardCheckTime stays at 10000.
     */
    private void checkClipboardOnResume() {
        int checkedId = R.id.rb_sy;

        if (group != null) checkedId = group.getCheckedRadioButtonId();

        // 只在这三个标签页检查剪贴板
        if (checkedId == R.id.rb_sy
                || checkedId == R.id.rb_hq
                || checkedId == R.id.rb_by) {

            if (System.currentTimeMillis() - lastClipboardCheckTime < 2000L) return;

            lastClipboardCheckTime = System.currentTimeMillis();

            readClipboardAndOpen();
        }
    }

    /**
     * Nothing is read until the user agreement flag is true. subscribeOn(mainThread) makes the
     * clipboard read run on the main thread, and doOnNext sits upstream of observeOn, so it runs
     * there too, where dialogs can be created. The chain is disposed on DESTROY. An empty
     * clipboard completes without emitting.
     */
    private void readClipboardAndOpen() {
        if (!hasUserAgreement) return;

        Flowable.<String>create(emitter -> {
            String clipText = PopupLauncher.readClipboard(MainActivity.this);

            if (!TextUtils.isEmpty(clipText)) emitter.onNext(clipText);
            else emitter.onComplete();

        }, BackpressureStrategy.LATEST).doOnNext(s -> {
            // Order matters here. A raw URL, or text with the fixed short-link prefix, opens at
            // once; otherwise the extracted keyword is checked. A keyword wrapped in the $#$#$
            // marker at both ends has every marker removed, so "$#$#$abc$#$#$" gives "abc", and it
            // goes to processShareCode even if what remains looks like a URL. An unwrapped keyword
            // that is a URL opens; anything else goes to processShareCode. Any exception is only
            // printed.
            try {
                // 判断是不是链接，是指定网址直接显示
                if (AppUtils.isUrl(s) || s.startsWith("https://s.click.taobao.com")) {
                    // 是网址
                    openUrl(s, false);

                    return;
                }

                // 提取标题信息
                String keyword = PopupLauncher.extractKeyword(s);

                // 分享口令
                if (keyword.startsWith("$#$#$") && keyword.endsWith("$#$#$"))
                    keyword = keyword.replaceAll("\\$#\\$#\\$", "");

                    // 如果还是链接
                else if (AppUtils.isUrl(keyword)) {
                    openUrl(keyword, false);
                    return;
                }

                processShareCode(keyword);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }).doOnComplete(() -> {
            // 执行完成

        }).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe();
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Returns until initVariables has created the helper. If every listed permission is
        // already granted, initAppData runs at once. Otherwise ensureEach requests all five and
        // emits one result per permission, and initAppData runs only for a granted
        // READ_PHONE_STATE, so denying that one permission skips it.
        if (permissionHelper == null) return;

        boolean isAllGranted = true;

        for (String p : permissions)
            if (!permissionHelper.isGranted(p)) {
                isAllGranted = false;
                break;
            }

        // 是否已全部授权
        if (!isAllGranted) {
            Observable.timer(10, TimeUnit.MILLISECONDS).compose(permissionHelper.ensureEach(permissions)).observeOn(AndroidSchedulers.mainThread()).subscribe(permission -> {
                AppUtils.log("权限名称:" + permission.name + ",申请结果:" + permission.granted);

                // 判定是否初始化应用数据
                if (permission.name.equals(Manifest.permission.READ_PHONE_STATE) && permission.granted) {
                    initAppData();
                }
            });

        } else {
            AppUtils.log("all permission is granted.");

            initAppData();
        }
    }

    /**
     * 启动上送
     */
    private void initAppData() {
        // A missing network only shows a toast, and the flow goes on. The Flowable completes only
        // when ActiveUploader has no user info, and that completion sends the active request and
        // tracks an event. With stored user info it neither emits nor completes, so neither step
        // happens. doOnComplete sits after observeOn, so it runs on the io scheduler.
        try {
            if (!NetworkUtils.isAvailable(this))
                AppUtils.toast("网络不可用");

            // 检查是否登录
            ActiveUploader handler = new ActiveUploader();

            Flowable.create(emitter -> {
                // 如果未注册，则注册
                if (handler.getUserInfo() == null) emitter.onComplete();

            }, BackpressureStrategy.LATEST).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
                NetworkClient.requestActive(new ActiveRequestCallback(this, handler));

                EventTracker.track(getApplicationContext(), 2);
            }).subscribe();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取通知消息
     */
    private void loadUnreadMessages() {
        // The result is filtered to rows with state 0. Example: 5 stored rows with 2 at state 0
        // give unreadCount 2, which updates both the badge and the personal center fragment.
        // tangramFragment is assigned in initViews, so this callback needs that to have run.
        dataSource.loadMessages(result -> {
            if (result != null && result.size() > 0) {
                List<MessageBean> tempMessage = result.where().equalTo("state", 0).findAll();

                if (tempMessage != null && tempMessage.size() > 0)
                    messages = tempMessage;

                unreadCount = messages.size();

                updateUnreadBadge();
                tangramFragment.setUnreadCount(unreadCount);
            }
        });
    }

    /**
     * Package-visible wrapper around the private requestPermissions.
     */
    final void requestPermissionsAgain() {
        requestPermissions();
    }

    /**
     * Does nothing unless the ad mode is 1. The ad width is 80% of screenWidth, truncated, so 1080
     * px gives 864. AdLoadListener stores the loaded ad in adView for the exit flow.
     */
    final void loadBannerAd() {
        if (AppUtils.getAdMode(this) != 1) return;

        CsjExpressAdManager.getInstance(this).loadExpressAd(0, 1, (int) (screenWidth * 0.8), new AdLoadListener(this));
    }

    /**
     * Reports an exit stat, then shows a confirm dialog whose buttons are handled by
     * ExitDialogCallback.
     */
    private void showExitConfirm() {
        StatsReporter.report(0, "");
        // 应用退出
        ConfirmDialog exitDiag = new ConfirmDialog(this, "确定不再逛一会了吗？");

        exitDiag.setListener(new ExitDialogCallback(this, exitDiag));
        exitDiag.showDialog();
    }

    /**
     * With no ad loaded, the plain confirm dialog appears. Otherwise the ad is rendered through
     * CsjExpressAdManager with a MainAdListener that holds the prepared ExpressAdDialog, whose
     * buttons AdDialogListener handles.
     */
    private void exitOrShowAd() {
        if (adView == null) showExitConfirm();

        else {
            // 显示广告
            ExpressAdDialog dialog = new ExpressAdDialog(this);

            dialog.setListener(new AdDialogListener(this, dialog));

            CsjExpressAdManager.getInstance(this).renderAd(adView, new MainAdListener(this, dialog));
        }
    }

    /**
     * 更新消息提醒
     */
    private void updateUnreadBadge() {
        // rbWD is null before binding and after unbind, and the update is skipped then.
        if (rbWD != null) {
            rbWD.setUnreadMessage(unreadCount);
        }
    }

    private void fetchSettings() {
        NetworkClient.requestSettings(new SettingsRequestCallback(this));
    }

    /**
     * Shown only while the agreement flag read in initViews is false; AgreementDialogListener gets
     * the dialog so it can handle the answer.
     */
    private void showAgreementDialog() {
        if (hasUserAgreement) return;

        AgreementDialog agreementDialog = new AgreementDialog(this);
        agreementDialog.setListener(new AgreementDialogListener(this, agreementDialog));
        agreementDialog.showDialog();
    }

    /**
     * Lets callers outside this class push a new count, which is stored and shown on the badge at
     * once.
     */
    @Override
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        updateUnreadBadge();
    }

    /**
     * fromClipboard is passed through to UrlOpener, and a SearchRequestCallback built with the url
     * receives its result.
     */
    protected void openUrl(String url, boolean fromClipboard) {
        SearchRequestCallback requestCallback = new SearchRequestCallback(this, url);

        UrlOpener.open(url, fromClipboard, requestCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        super.initData();

        showAgreementDialog();
        //读取未读消息
        loadUnreadMessages();

        fetchSettings();

        // 发送打开App上送
        EventTracker.track(this, 0);
        EventTracker.report(this);

        // The home popup is held back on the first launch in ad mode 1. That launch finds
        // startup_time at 0 or below, stores 1 and skips the popup; every later launch calls
        // loadStartupConfig.
        if (AppUtils.getAdMode(this) == 1) {
            if (PrefsUtils.getInt(this, "startup_time") <= 0) {
                PrefsUtils.put(this, "startup_time", 1);

                // 延时到下一次启动再加载首页弹窗
            } else {
                loadStartupConfig();
            }
        }
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        dataSource = new MessageRepository();
        messages = new ArrayList<>();

        permissionHelper = new RxPermissions(this);

        // The bean is the one SplashActivity.gotoMain puts under "main_btm"; it stays null when
        // the intent lacks it.
        if (getIntent() != null)
            bottomButton = (BottomButtonBean) getIntent().getSerializableExtra("main_btm");

        // Starts loading the exit ad early, so adView can be ready by the first back press.
        loadBannerAd();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read here, before initData, because showAgreementDialog and readClipboardAndOpen both depend
        // on it.
        hasUserAgreement = PrefsUtils.getBoolean(this, "user_argument");

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, bottomBarHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        group.setLayoutParams(params);

        group.setOnCheckedChangeListener(this);

        // Icons are half the bar height, so a 120 px bar gives 60 px icons.
        int size = (int) (bottomBarHeight * 0.5);

        rbSY.setText(getString(tabTitles[0]));
        setTabIcon(rbSY, tabIcons[0], size);
        rbFL.setText(getString(tabTitles[1]));
        setTabIcon(rbFL, tabIcons[1], size);
        rbHQ.setText(getString(tabTitles[2]));
        setTabIcon(rbHQ, tabIcons[2], size);
        rbBY.setText(getString(tabTitles[3]));
        setTabIcon(rbBY, tabIcons[3], size);
        rbWD.setText(getString(tabTitles[4]));
        setTabIcon(rbWD, tabIcons[4], size);

        // 初始化各标签页的Fragment
        mFragments = new SparseArray<>();
        // 首页
        mFragments.append(R.id.rb_sy, new MainFragment());
        // 子分类
        mFragments.append(R.id.rb_fl, new CategoryFragment());

        // pageType 1 uses an H5Fragment built from the bean and 0 uses FreeChouFragment. Any other
        // value, or no bean, uses an H5Fragment with a default url, titled with the bean's name or
        // a default title.
        if (bottomButton != null && bottomButton.getPageType() == 1) {
            // 跳转H5页
            mFragments.append(R.id.rb_hq, currentFragment = new H5Fragment(bottomButton));

        } else {
            if (bottomButton != null && bottomButton.getPageType() == 0)
                currentFragment = new FreeChouFragment();

            else {
                currentFragment = new H5Fragment(UrlUtils.getPddUrl(), (bottomButton == null ? "拼多多" : bottomButton.getName()));
            }

            mFragments.append(R.id.rb_hq, currentFragment);
        }
        mFragments.append(R.id.rb_by, new H5Fragment(UrlUtils.getPddUrl(), "拼多多商城"));
        // 个人中心
        tangramFragment = new MyTangramFragment();
        mFragments.append(R.id.rb_wd, tangramFragment);

        // The listener and all fragments are set before this call, so checking rb_sy fires
        // onCheckedChanged and shows the first tab.
        group.check(R.id.rb_sy);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 3002:
                if (data != null) {
                    data.hasExtra("state");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // On the rb_hq tab, back goes to that fragment's goBack and never exits. Any
            // exception, such as a failed cast or an unbound group, falls back to finish().
            int checkId = group.getCheckedRadioButtonId();

            if (checkId == R.id.rb_hq) {

                if (bottomButton != null && bottomButton.getPageType() == 0)
                    ((FreeChouFragment) currentFragment).goBack();
                else ((H5Fragment) currentFragment).goBack();

                return;
            }

            exitOrShowAd();

        } catch (Exception e) {
            e.printStackTrace();

            finish();
        }
    }

    /**
     * Replaces the fragment container with the fragment stored under the checked button id. Every
     * button in the group needs an entry in mFragments, since a missing one passes null to
     * replace.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //用户选中了哪一个RadioButton，我们把用户选中的RadioButton ID传过来了
        // 真正的替换逻辑在这个方法中
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_group, mFragments.get(checkedId)).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataSource != null)
            dataSource.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, after the badge count may have
        // changed elsewhere.
        updateUnreadBadge();
        checkClipboardOnResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
