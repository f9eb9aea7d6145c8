/*
 * Runs the my-page tab of the main screen under Robolectric against the API server from
 * TestSupport, reading what it shows by searching the visible text. The first test walks a
 * logged-out visit, then a login through the real login screen, fed back through onActivityResult.
 * It then checks each menu entry's target activity and extras, and finally a logout from the
 * settings screen. The second test stores users with a valid, empty or rejected token and checks
 * for refreshed figures or a return to logged out.
 */
package app.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.TestSupport;
import app.cmp.LoginActivity;
import app.cmp.MessageActivity;
import app.cmp.SettingActivity;
import app.core.bean.user.UserBean;
import app.core.model.UserModel;
import app.main.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyTangramFragmentTest extends TestSupport {
    /**
     * Builds a fresh MainActivity on each call and opens the rb_wd tab, so each call returns a new
     * fragment that reads the stored user again.
     */
    private static MyTangramFragment host() {
        return tab(R.id.rb_wd);
    }

    /**
     * Runs the app until some text view under root contains the text. A part match is used so that
     * labels followed by values still count.
     */
    private static void show(View root, String text) {
        waitFor(() -> find(root, text, false) != null);
    }

    /** Taps the cell part showing the text (or the cell around it) and returns what it started. */
    private static Intent tap(ShadowActivity host, View root, String text) {
        // Clicks the found text view if it has its own listener, otherwise its parent, because
        // CellView sets the listener on the layout that holds the text. getNextStartedActivity
        // returns null when the tap started nothing.
        TextView view = find(root, text, false);
        (view.hasOnClickListeners() ? view : (View) view.getParent()).performClick();
        return host.getNextStartedActivity();
    }

    /**
     * Every field but the token is fixed, so the two tests differ only in the token. The points
     * are set to 5 so a refreshed value can be told apart.
     */
    private static UserBean user(String token) {
        UserBean user = new UserBean();
        user.setPid("1001");
        user.setUtoken(token);
        user.setPhone("13800000001");
        user.setPoints(5L);
        return user;
    }

    /**
     * Clicks the button, runs the looper until the screen finishes, and returns the intent that
     * the screen set as its result.
     */
    private static Intent result(Activity screen, int button) {
        screen.findViewById(button).performClick();
        waitFor(screen::isFinishing);
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void routesLoginAndLogout() {
        MyTangramFragment fragment = host();
        View root = fragment.getView();
        ShadowActivity host = shadowOf(fragment.getActivity());
        show(root, "未登录，点击登录");
        // The message centre opens even when logged out. The intent it started is replayed into a
        // real MessageActivity to check its empty state.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, tap(host, root, "消息中心")).setup().get();
        show(messages.findViewById(R.id.plain_text), "暂无消息");
        // While logged out, both an order entry and the header lead to LoginActivity.
        assertEquals(LoginActivity.class.getName(), tap(host, root, "已付款").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(host, root, "未登录").getComponent().getClassName());

        // The login screen is built on its own, and its result intent is handed to the fragment
        // with request code 3001.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        fragment.onActivityResult(3001, 789, result(login, R.id.login_button));
        show(root, "手机号：13800000001");
        // The points come from the server's reply, not from anything typed into the form.
        show(root, "积分：1200");

        // Each row holds the label to tap and the simple class name of the activity it must start.
        // Some rows add an extra key and the value expected as text; for example, 已付款 must start
        // OrderListActivity with type 1.
        String[][] routes = {{"提交订单", "OrderCommitActivity"}, {"已付款", "OrderListActivity", "type", "1"},
                {"已结算", "OrderListActivity", "type", "2"}, {"已失效", "OrderListActivity", "type", "4"},
                {"全部订单", "OrderListActivity", "type", "0"}, {"免费抽", "FreeGetActivity"}, {"浏览足迹", "HistoryActivity"},
                {"我的收藏", "CollectActivity"}, {"消息中心", "MessageActivity"},
                {"隐私政策", "H5Activity", "link", "file:////android_asset/private.html"}, {"个人信息", "InfoActivity"},
                {"省钱学院", "SchoolActivity"}, {"分享好友", "ShareActivity"}, {"设置", "SettingActivity"},
                {"累计(兑换)", "ExchangeActivity"}};
        for (String[] route : routes) {
            Intent intent = tap(host, root, route[0]);
            assertTrue(route[0], intent.getComponent().getClassName().endsWith("." + route[1]));
            // String.valueOf lets an Integer or a String extra match the same text.
            if (route.length > 2) assertEquals(route[3], String.valueOf(intent.getExtras().get(route[2])));
        }
        // This entry starts an intent carrying a market link instead of an activity component.
        assertEquals("market://details?id=com.ninefun.yhg", tap(host, root, "淘淘集").getDataString());

        // The logout result comes back under request code 3003. Afterwards the prompt must return
        // and no user must be stored.
        fragment.onActivityResult(3003, 999, result(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.setting_logout));
        show(root, "未登录，点击登录");
        assertNull(new UserModel().getUser());
    }

    @Test
    public void storedUsersAreRefreshedOrLoggedOut() {
        UserModel users = new UserModel();
        users.updateUser(user("tk1001"));
        View refreshed = host().getView();
        // The stored user had 5 points and the page shows 1200, so the figures were refreshed from
        // the server. The assertion below checks that the new value was also written back to
        // UserModel.
        show(refreshed, "积分：1200");
        show(refreshed, "待到账：300");
        show(refreshed, "累计(兑换)：12.50");
        show(refreshed, "未读 2");
        assertEquals(Long.valueOf(1200), users.getUser().getPoints());

        // A stored user with an empty token leaves the page showing the login prompt with loggedIn
        // false.
        users.updateUser(user(""));
        MyTangramFragment incomplete = host();
        show(incomplete.getView(), "未登录，点击登录");
        assertFalse(incomplete.loggedIn);

        // With a token the server refuses, the test waits until the stored user is gone, then
        // expects the login prompt.
        users.updateUser(user("wrong"));
        MyTangramFragment refused = host();
        waitFor(() -> users.getUser() == null);
        show(refused.getView(), "未登录，点击登录");
        assertFalse(refused.loggedIn);
    }
}
