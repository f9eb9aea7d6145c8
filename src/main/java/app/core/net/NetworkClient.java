/*
 * Builds and sends the app's server requests through OkHttpUtils, one public method per endpoint.
 * Each public method packs its arguments into a parameter map, resolves its path against the API
 * base and hands the reply to the caller's callback. Endpoints that return JSON arrays go through
 * getList, which parses the body into typed lists before the ListCallback sees it. Activation and
 * event posts pass an empty HttpCallback, so their replies and failures are ignored.
 */
package app.core.net;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.bean.ActiveBean;
import app.core.bean.HdkBean;
import app.core.bean.HdkCat;
import app.core.bean.MessageBean;
import app.core.net.http.HttpCallback;

/**
 * Every request of the app. Paths are relative to the API base, which the system property
 * "api.base" sets (default: a server on this machine); full URLs are fetched as they are.
 */
public class NetworkClient {

    /**
     * A relative path such as "banner" gets the base put in front; anything starting with "http"
     * is used unchanged, which lets fetchTemplate take full template addresses.
     */
    private static String url(String path) {
        return path.startsWith("http") ? path : System.getProperty("api.base", "http://127.0.0.1:8080/api/") + path;
    }

    /**
     * Arguments come in key, value pairs, with keys as strings; values become text through
     * String.valueOf, and insertion order is kept.
     */
    private static Map<String, String> params(Object... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // A pair with a null value is left out entirely, so params("title", null, "cid", 3)
            // yields only cid=3.
            if (keysAndValues[i + 1] != null) map.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        return map;
    }

    private static void get(String path, Map<String, String> params, Callback callback) {
        OkHttpUtils.get().url(url(path)).params(params).build().execute(callback);
    }

    private static void post(String path, Map<String, String> params, Callback callback) {
        OkHttpUtils.post().url(url(path)).params(params).build().execute(callback);
    }

    /**
     * A JSON array reply parsed into the given type; an unreadable one is an error.
     */
    private static <T> void getList(String path, Map<String, String> params, Class<T> type, ListCallback<T> callback) {
        get(path, params, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                List<T> list;
                try {
                    // Parse errors are caught here and reported as code -1, so a malformed body
                    // reaches onError instead of escaping from onSuccess.
                    list = JSON.parseArray(response, type);
                } catch (RuntimeException e) {
                    callback.onError(-1, e);
                    return;
                }
                // Called outside the try, so an exception thrown by the caller's own onResponse is
                // not taken for a parse error.
                callback.onResponse(list);
            }

            @Override
            public void onError(int code, Exception e) {
                // Transport failures keep the code that HttpCallback supplies, which is -1 from
                // its onError(Call, Exception, int).
                callback.onError(code, e);
            }
        });
    }

    public static void requestHomePopup(HttpCallback callback) {
        get("config/home_popup", params(), callback);
    }

    public static void requestSettings(HttpCallback callback) {
        get("config/settings", params(), callback);
    }

    public static void requestSplashConfig(HttpCallback callback) {
        get("config/splash", params(), callback);
    }

    public static void requestBottomButtons(HttpCallback callback) {
        get("config/bottom_button", params(), callback);
    }

    public static void requestActive(HttpCallback callback) {
        get("active", params(), callback);
    }

    public static void uploadActive(ActiveBean bean) {
        // Null fields of the bean are dropped from the form by params.
        post("active", params("cid", bean.getCid(), "imei", bean.getImei(), "date", bean.getDate(),
                "vscode", bean.getVscode(), "token", bean.getToken()), new HttpCallback() { });
    }

    /**
     * Records one event on the server; nobody waits for the reply.
     */
    public static void postEvent(String kind, Object a, Object b) {
        // Either value may be null and is then not sent, as track does with b.
        post("event", params("kind", kind, "a", a, "b", b), new HttpCallback() { });
    }

    public static void fetchTemplate(String url, StringCallback callback) {
        get(url, params(), callback);
    }

    /** Banners. */
    public static void fetchBanners(HttpCallback callback) {
        get("banner", params(), callback);
    }

    /** Video goods. */
    public static void fetchVideoGoods(int page, HttpCallback callback) {
        get("video", params("page", page), callback);
    }

    /** Flash-sale goods. */
    public static void fetchRobGoods(int page, int type, HttpCallback callback) {
        get("rob", params("page", page, "type", type), callback);
    }

    /** One page of the rank waterfall. */
    public static void fetchRankPage(int type, int page, HttpCallback callback) {
        get("rank", params("type", type, "page", page), callback);
    }

    /**
     * Goods of a category (cid 0 or more), or else goods whose title or subcategory holds the
     * title.
     */
    public static void loadWares(int page, String title, int cid, ListCallback<HdkBean> callback) {
        // page and cid are ints and so always sent; title is left out when null.
        getList("wares", params("page", page, "title", title, "cid", cid), HdkBean.class, callback);
    }

    public static void fetchCategories(ListCallback<HdkCat> callback) {
        getList("categories", params(), HdkCat.class, callback);
    }

    public static void fetchMaterial(String mid, int page, ListCallback<HdkBean> callback) {
        getList("material", params("mid", mid, "page", page), HdkBean.class, callback);
    }

    public static void smartSearch(String link, HttpCallback callback) {
        get("search/smart", params("url", link), callback);
    }

    public static void login(String phone, String password, HttpCallback callback) {
        // The credentials go as POST form fields, not in the query string.
        post("user/login", params("phone", phone, "password", password), callback);
    }

    public static void requestUserInfo(String pid, String utoken, HttpCallback callback) {
        get("user/info", params("pid", pid, "utoken", utoken), callback);
    }

    /**
     * The user's messages; a state (0 unread, 1 read) keeps only those.
     */
    public static void fetchMessages(String pid, Integer state, ListCallback<MessageBean> callback) {
        // A null state sends no state filter, so MessageRepository, which passes null, gets every
        // message, while MessageModel passes 0.
        getList("messages", params("pid", pid, "state", state), MessageBean.class, callback);
    }
}
