/*
 * Drives FreeGetActivity under Robolectric against the API server started in TestSupport. The
 * first test checks two cases, a stored user and then none. For each it checks which URL the web
 * view loads and what the "active" JavaScript bridge answers. It also checks that refresh reloads,
 * that back finishes the page, and that a login result reloads with the new user's URL. The second
 * test checks refresh and back before any page has loaded.
 */
package app.center;

import app.TestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

import app.cmp.LoginActivity;
import app.core.bean.user.UserBean;
import app.core.model.UserModel;
import app.core.util.UrlUtils;

@RunWith(RobolectricTestRunner.class)
public class FreeGetActivityTest extends TestSupport {

    /**
     * Calls a no-argument method by name on the object registered as the "active" JavaScript
     * interface, as page script would. setAccessible lets it reach the method even if the bridge
     * class is not public.
     */
    private static Object bridge(WebView web, String name) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("active");
        Method method = bridge.getClass().getMethod(name);
        method.setAccessible(true);
        return method.invoke(bridge);
    }

    /**
     * The token is derived from the pid, so user("1001") gets the token tk1001.
     */
    private static UserBean user(String pid) {
        UserBean user = new UserBean();
        user.setPid(pid);
        user.setUtoken("tk" + pid);
        return user;
    }

    @Test
    public void loadsUserUrlAndBridgeAnswersAndLogsIn() throws Exception {
        // The user must be stored before the activity is built, because the loaded URL is compared
        // with buildUrl for that user.
        new UserModel().updateUser(user("1001"));
        FreeGetActivity page = Robolectric.buildActivity(FreeGetActivity.class).setup().get();
        assertEquals(UrlUtils.buildUrl(page, user("1001")), shadowOf(page.mWebView).getLastLoadedUrl());
        assertEquals(1, bridge(page.mWebView, "isLogined"));
        // A page has loaded, so refresh must reload exactly once.
        page.onRefresh(page.mSmartRefresh);
        assertEquals(1, shadowOf(page.mWebView).getReloadInvocations());
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // With no stored user, the page loads the plain free URL and isLogined answers 0.
        new UserModel().clearUser();
        page = Robolectric.buildActivity(FreeGetActivity.class).setup().get();
        assertEquals("https://h5.shop.example/mfc", shadowOf(page.mWebView).getLastLoadedUrl());
        assertEquals(0, bridge(page.mWebView, "isLogined"));
        bridge(page.mWebView, "login");
        // The bridge's login starts LoginActivity for a result with request code 3001. The reply
        // then returns result code 789 with user 1002 as JSON under "bean", after which the page
        // must load that user's URL.
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(3001, login.requestCode);
        shadowOf(page).receiveResult(login.intent, 789, new Intent().putExtra("bean", JSON.toJSONString(user("1002"))));
        assertEquals(UrlUtils.buildUrl(page, user("1002")), shadowOf(page.mWebView).getLastLoadedUrl());
    }

    @Test
    public void refreshAndBackBeforeAnyPageHasLoaded() {
        FreeGetActivity page = Robolectric.buildActivity(FreeGetActivity.class).setup().get();
        ReflectionHelpers.setField(shadowOf(page.mWebView), "originalUrl", null); // as before the first page commits
        // With no URL yet, refresh must not reload, and back must still finish the activity.
        page.onRefresh(page.mSmartRefresh);
        assertEquals(0, shadowOf(page.mWebView).getReloadInvocations());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
