/*
 * Drives MainActivity through its tabs, the first-start agreement, the clipboard prompts, the
 * unread badge, the remote settings and the exit dialogs. Helpers poll for a showing dialog by its
 * text, tap a labelled view in it, and pop the next started intent while checking its target
 * screen. Most tests start with the agreement already accepted so that its dialog does not cover
 * the dialog under test. Tests that change the settings config rely on reset to put back "1".
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.TestSupport;
import app.cmp.DetailActivity;
import app.cmp.H5Activity;
import app.cmp.H5Fragment;
import app.cmp.SearchActivity;
import app.core.bean.BottomButtonBean;
import app.core.bean.user.UserBean;
import app.core.model.UserModel;
import app.core.util.AppUtils;
import app.core.util.PrefsUtils;
import app.other.FreeChouFragment;
import rlm.jvx.bmj.mxdlxd.core.GuideActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        SERVER.config.put("settings", "1");
    }

    /**
     * Passes the button as the main_btm extra; null leaves the third tab at its default page.
     */
    private MainActivity main(BottomButtonBean button) {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("main_btm", button))
                .setup().get();
    }

    /**
     * Presetting user_argument to true skips the agreement dialog, which the first-start test
     * shows being set only on agreeing.
     */
    private MainActivity agreedMain() {
        PrefsUtils.put(app, "user_argument", true);
        return main(null);
    }

    /**
     * Polls every shown dialog until one that is showing contains the text; if several match, the
     * last one found wins.
     */
    private static Dialog dialog(String text) {
        Dialog[] shown = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), text, false) != null) shown[0] = d;
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private static void tap(Dialog dialog, String label) {
        find(dialog.getWindow().getDecorView(), label, true).performClick();
    }

    /**
     * Each call takes one intent off the started-activity queue, so successive calls see
     * successive launches.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Checking the radio id makes MainActivity swap the fragment; running the pending transactions
     * makes the new fragment findable right away.
     */
    private static Fragment tab(MainActivity main, int id) {
        main.group.check(id);
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_group);
    }

    /**
     * The bottom button's page type decides the third tab: type 1 is an H5 page at the button's
     * link, type 0 is FreeChouFragment, and no button gives an H5Fragment titled 拼多多.
     */
    @Test
    public void fiveTabsAndTheThirdFollowsThePageType() {
        BottomButtonBean button = new BottomButtonBean();
        button.setPageType(1);
        button.setName("免费抽");
        button.setLink("https://h5.shop.example/free");
        MainActivity main = main(button);
        List<TextView> tabs = Arrays.asList(main.rbSY, main.rbFL, main.rbHQ, main.rbBY, main.rbWD);
        assertEquals("[首页, 分类, 领券, 拼多多, 我的]", Arrays.toString(tabs.stream().map(TextView::getText).toArray()));
        Fragment third = tab(main, R.id.rb_hq);
        assertEquals("https://h5.shop.example/free", third.requireArguments().getString("url"));
        // Back on this H5 tab is handled inside the page and does not finish the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());

        button.setPageType(0);
        assertTrue(tab(main(button), R.id.rb_hq) instanceof FreeChouFragment);
        Fragment pdd = tab(main(null), R.id.rb_hq);
        assertTrue(pdd instanceof H5Fragment);
        assertEquals("拼多多", pdd.requireArguments().getString("title"));
    }

    @Test
    public void firstStartAsksForTheAgreementThenActivatesTheDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = main(null);
        Dialog agreement = dialog("《隐私政策》");
        tap(agreement, "《用户协议》");
        // The agreement link opens a local asset page, and the dialog stays up so it can still be
        // tapped afterwards.
        assertEquals("file:////android_asset/announce.html", started(main, H5Activity.class).getStringExtra("link"));
        // Actives are cleared just before agreeing, so the first entry must come from this tap,
        // and it must carry the app's version code as vscode.
        SERVER.actives.clear();
        tap(agreement, "同意");
        assertTrue(PrefsUtils.getBoolean(app, "user_argument"));
        waitFor(() -> !SERVER.actives.isEmpty());
        assertEquals(String.valueOf(AppUtils.getVersionCode()), SERVER.actives.get(0).get("vscode"));
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void aCopiedProductLinkOpensItsDetail() {
        // The clipboard is filled before launch, and the prompt shows the product title for item
        // 6003; its detail data carries that sid.
        copy("https://item.example.com/item.htm?id=6003");
        MainActivity main = agreedMain();
        tap(dialog("雪纺长裙"), "立即查看");
        assertTrue(started(main, DetailActivity.class).getStringExtra("data").contains("\"sid\":\"6003\""));
    }

    @Test
    public void aCopiedForeignLinkSearchesByTheFoundTitle() {
        // A share link with no item id is resolved to a title, and the search uses that title.
        copy("https://m.tb.cn/h.demo?share=1");
        MainActivity main = agreedMain();
        tap(dialog("碎花连衣裙"), "立即查看");
        assertEquals("碎花连衣裙", started(main, SearchActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void aCopiedTitleOrAnUnknownLinkOffersAKeywordSearch() {
        // The text inside 【】 becomes the keyword; an unrecognised link is offered whole as the
        // keyword.
        copy("好物分享【纯棉T恤】快来看看");
        MainActivity main = agreedMain();
        tap(dialog("是否搜索：纯棉T恤"), "去搜索");
        assertEquals("纯棉T恤", started(main, SearchActivity.class).getStringExtra("keyword"));

        copy("https://unknown.example/item");
        agreedMain();
        dialog("是否搜索：https://unknown.example/item");
    }

    @Test
    public void unreadMessagesOfTheUserShowOnTheMyTabBadge() {
        // A stored user with pid 1001 makes the server's count of 2 unread messages appear in the
        // content description of the 我的 tab.
        UserBean user = new UserBean();
        user.setPid("1001");
        new UserModel().updateUser(user);
        MainActivity main = agreedMain();
        waitFor(() -> String.valueOf(main.rbWD.getContentDescription()).contains("2条未读"));
    }

    @Test
    public void remoteSwitchesSetTheAdModeAndTheHomePopupLeadsToTheGuide() {
        // An unreadable settings reply still leaves the ad mode at 0 and counts startup_time up to
        // 1.
        PrefsUtils.put(app, "main_config", 1);
        SERVER.config.put("settings", "?");
        agreedMain();
        waitFor(() -> AppUtils.getAdMode(app) == 0);
        assertEquals(1, PrefsUtils.getInt(app, "startup_time"));

        // With settings "0" the home popup appears; its 去看看 button leads to GuideActivity, whose
        // button opens a market link.
        SERVER.config.put("settings", "0");
        PrefsUtils.put(app, "main_config", 1);
        MainActivity second = agreedMain();
        tap(dialog("去看看"), "去看看");
        Intent guide = started(second, GuideActivity.class);
        waitFor(() -> AppUtils.getAdMode(app) == 0);
        GuideActivity page = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        page.findViewById(R.id.guide_btn).performClick();
        assertEquals("market://details?id=com.ninefun.yhg",
                shadowOf(app).getNextStartedActivity().getData().toString());
    }

    @Test
    public void backWithALoadedAdShowsTheExitAdDialog() {
        PrefsUtils.put(app, "main_config", 1);
        MainActivity main = agreedMain();
        // Back is pressed only after an ad has loaded, so that the exit ad dialog appears instead
        // of the plain confirmation.
        waitFor(() -> main.adView != null);
        main.onBackPressed();
        // The shown ad is captured after back, so the wait below proves that a new ad was loaded
        // after 继续逛 dismissed the dialog.
        Object firstAd = main.adView;
        Dialog exit = dialog("广告");
        tap(exit, "继续逛");
        assertFalse(exit.isShowing());
        waitFor(() -> main.adView != firstAd);
        main.onBackPressed();
        tap(dialog("广告"), "退出");
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithoutAnAdAsksToConfirm() {
        // Without main_config set, back shows the plain confirmation, and 确定 finishes the
        // activity.
        MainActivity main = agreedMain();
        main.onBackPressed();
        tap(dialog("确定不再逛一会了吗"), "确定");
        assertTrue(main.isFinishing());
    }
}
