/*
 * Checks the order in which NetworkClient drives the HttpCallback hooks, and how ListCallback
 * receives parsed lists or errors. Steps logs each hook and then calls the superclass, so the log
 * shows which hook the base class chains to next. A reply runs response, success and parsed; a
 * refused request runs error and then failure. Tests that change the server config or api.base
 * restore them before asserting, so a failed assertion does not leak the change into later tests.
 */
package app.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.TestSupport;
import app.core.bean.HdkBean;
import app.core.bean.HdkCat;
import app.core.net.http.HttpCallback;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest extends TestSupport {

    /**
     * onParsed and onFailure do not call super, so they end their chains and fix the expected log
     * lengths of 3 and 2.
     */
    static class Steps extends HttpCallback {
        final List<String> steps = new ArrayList<>();

        @Override
        public void onResponse(String response) { steps.add("response:" + response); super.onResponse(response); }

        @Override
        public void onSuccess(String response) { steps.add("success:" + response); super.onSuccess(response); }

        @Override
        public void onParsed(String result) { steps.add("parsed:" + result); }

        @Override
        public void onError(int code, Exception e) { steps.add("error"); super.onError(code, e); }

        @Override
        public void onFailure(int code, Exception e) { steps.add("failure"); }
    }

    @Test
    public void emptyBodyGoesThroughEveryStepInOrder() {
        // An empty splash config still passes through all three steps, each carrying the empty
        // string.
        SERVER.config.put("splash", "");
        Steps steps = new Steps();
        NetworkClient.requestSplashConfig(steps);
        waitFor(() -> steps.steps.size() == 3);
        SERVER.config.put("splash", "1");
        assertEquals(Arrays.asList("response:", "success:", "parsed:"), steps.steps);
    }

    @Test
    public void refusedRequestEndsInFailure() {
        Steps steps = new Steps();
        // The server refuses this pid and password pair, which gives exactly error then failure.
        NetworkClient.requestUserInfo("1001", "wrong", steps);
        waitFor(() -> steps.steps.size() == 2);
        assertEquals(Arrays.asList("error", "failure"), steps.steps);
    }

    @Test
    public void listRepliesAreParsedAndFailuresReported() {
        List<List<HdkBean>> pages = new ArrayList<>();
        NetworkClient.loadWares(1, "", 2, new ListCallback<HdkBean>() {
            @Override
            public void onSuccess(List<HdkBean> list) { pages.add(list); }
        });
        waitFor(() -> pages.size() == 1);
        // The first page of wares holds four items, with item 6007 first.
        assertEquals(4, pages.get(0).size());
        assertEquals("6007", pages.get(0).get(0).getItemid());

        List<Throwable> errors = new ArrayList<>();
        // Nothing answers on port 1 of the loopback address, so the request fails and onError
        // receives an IOException.
        System.setProperty("api.base", "http://127.0.0.1:1/api/");
        NetworkClient.fetchCategories(new ListCallback<HdkCat>() {
            @Override
            public void onError(Throwable t) { errors.add(t); }
        });
        waitFor(() -> errors.size() == 1);
        System.setProperty("api.base", SERVER.base());
        assertTrue(errors.get(0) instanceof java.io.IOException);
    }
}
