package app.core.net.link;

import app.core.net.NetworkClient;
import app.core.net.callback.SmartSearchCallback;

public class UrlOpener {

    /**
     * Looks the link up on the server; the callback hears what product it names.
     */
    public static void open(String url, boolean fromClipboard, SmartSearchCallback callback) {
        NetworkClient.smartSearch(url, callback);
    }
}
