// Stand-in for the app's API server: a local HTTP server answering from the JSON files in /server/ on the class path.
package stub.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    /**
     * Config values kept as strings and served as plain text, so a JSON value here still goes out
     * as text/plain.
     */
    public final Map<String, String> config = new ConcurrentHashMap<>();
    /**
     * Copy-on-write lists let the server's thread add forms while another thread reads them.
     */
    public final List<Map<String, String>> actives = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> events = new CopyOnWriteArrayList<>();
    private final HttpServer http;

    private ApiServer(int port) throws IOException {
        for (Map.Entry<String, Object> e : ((JSONObject) data("config")).entrySet()) {
            config.put(e.getKey(), String.valueOf(e.getValue()));
        }
        // Port 0 binds a free port, which base then reports; backlog 0 leaves the queue length to
        // the system.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        boolean post = "POST".equals(ex.getRequestMethod());
        Map<String, String> p = form(post ? read(ex.getRequestBody()) : ex.getRequestURI().getRawQuery());
        // Strips the 5-character "/api/" prefix, so "/api/config/splash" routes as
        // "config/splash".
        Object r = route(ex.getRequestURI().getPath().substring(5), post, p);
        // An Integer answer is the status itself (route only gives 401), null is 404, and anything
        // else is 200.
        int code = r instanceof Integer ? (Integer) r : r == null ? 404 : 200;
        String body = code == 401 ? "bad login" : code == 404 ? "not found" : r instanceof String ? (String) r : JSON.toJSONString(r);
        byte[] b = body.getBytes("UTF-8");
        // Only fastjson objects and arrays are labelled JSON; "ok" and config strings go out as
        // text/plain.
        ex.getResponseHeaders().set("Content-Type", (r instanceof JSON ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private Object route(String path, boolean post, Map<String, String> p) throws IOException {
        switch (path) {
            case "config/splash":
            case "config/settings":
            case "config/home_popup":
                // Drops the 7-character "config/" prefix, so "config/splash" reads key "splash"; a
                // missing key gives null and so 404.
                return config.get(path.substring(7));
            case "config/bottom_button":
            case "banner":
            case "categories":
                // "config/bottom_button" reads bottom_button.json, and the other two read their
                // own names.
                return data(path.replace("config/", ""));
            case "active":
            case "event":
                if (post) {
                    (path.equals("active") ? actives : events).add(p);
                }
                return "ok";
            case "video":
            case "rob":
                // Page 1, or no page at all, gives the whole file; page 2 and later give an empty
                // data list.
                return num(p.get("page"), 1) > 1 ? JSON.parseObject("{\"data\":[]}") : data(path);
            case "rank":
                return page((JSONArray) data("rank"), p);
            case "wares": {
                int cid = num(p.get("cid"), -1);
                String t = p.containsKey("title") ? p.get("title") : "";
                JSONArray out = new JSONArray();
                for (Object o : (JSONArray) data("goods")) {
                    JSONObject g = (JSONObject) o;
                    // A cid of 0 or more filters by category; otherwise the title is searched, and
                    // an absent title ("") matches every good.
                    if (cid >= 0 ? g.getIntValue("cid") == cid : has(g, t)) {
                        out.add(g);
                    }
                }
                return page(out, p);
            }
            case "material": {
                JSONArray out = new JSONArray();
                // An unknown or missing mid gives a null id list, so the answer is an empty page.
                JSONArray ids = ((JSONObject) data("materials")).getJSONArray(String.valueOf(p.get("mid")));
                for (int i = 0; ids != null && i < ids.size(); i++) {
                    out.add(good(ids.getString(i)));
                }
                return page(out, p);
            }
            case "search/smart": {
                String u = p.containsKey("url") ? p.get("url") : "";
                // The first id= value naming a known good wins; otherwise the foreign table maps a
                // URL prefix to a search word, and no match gives 404.
                Matcher m = Pattern.compile("id=(\\w+)").matcher(u);
                while (m.find()) {
                    JSONObject g = good(m.group(1));
                    if (g != null) {
                        return new JSONObject().fluentPut("type", "smart").fluentPut("data", g);
                    }
                }
                for (Map.Entry<String, Object> e : ((JSONObject) data("foreign")).entrySet()) {
                    if (u.startsWith(e.getKey())) {
                        JSONArray out = new JSONArray();
                        for (Object o : (JSONArray) data("goods")) {
                            if (has((JSONObject) o, (String) e.getValue())) {
                                out.add(o);
                            }
                        }
                        return new JSONObject().fluentPut("type", "search").fluentPut("data", out);
                    }
                }
                return null;
            }
            case "user/login":
            case "user/info": {
                boolean login = path.equals("user/login");
                for (Object o : (JSONArray) data("users")) {
                    JSONObject u = (JSONObject) o;
                    if (login ? u.getString("phone").equals(p.get("phone")) && u.getString("password").equals(p.get("password"))
                            : u.getString("pid").equals(p.get("pid")) && u.getString("utoken").equals(p.get("utoken"))) {
                        // The users list is parsed anew on each request, so removing the password
                        // touches only this answer.
                        u.remove("password");
                        return u;
                    }
                }
                return 401;
            }
            case "messages": {
                JSONArray out = new JSONArray();
                for (Object o : (JSONArray) data("messages")) {
                    JSONObject m = (JSONObject) o;
                    // State is compared as text, so a form "1" matches a numeric state 1; without
                    // a state parameter every state matches.
                    if (m.getString("pid").equals(p.get("pid"))
                            && (!p.containsKey("state") || String.valueOf(m.get("state")).equals(p.get("state")))) {
                        out.add(o);
                    }
                }
                return out;
            }
            default:
                return null;
        }
    }

    private static boolean has(JSONObject g, String t) {
        // True when the title or the subcategory name contains the text.
        return g.getString("itemtitle").contains(t) || g.getString("sonName").contains(t);
    }

    private static JSONObject good(String id) throws IOException {
        for (Object o : (JSONArray) data("goods")) {
            if (((JSONObject) o).getString("itemid").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONArray page(JSONArray all, Map<String, String> p) {
        // Four to a page: with 10 goods, page 3 starts at 8 and holds 2, page 4 starts at 12 and
        // clamps to an empty list, and page 0 or below clamps to the start.
        int from = Math.max(0, (num(p.get("page"), 1) - 1) * 4);
        return new JSONArray(all.subList(Math.min(from, all.size()), Math.min(from + 4, all.size())));
    }

    private static int num(String s, int def) {
        // Null or empty gives the default; any other text that is not a number throws
        // NumberFormatException.
        return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim());
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        // A pair with no '=' maps its decoded key to "".
        for (String kv : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static Object data(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/server/" + name + ".json")) {
            return JSON.parse(read(in));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Stops when read returns -1 at the end of the stream.
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        return out.toString("UTF-8");
    }
}
