/*
 * Holds two fixed web page addresses and builds the free-get page address for each user.
 */
package app.core.util;

import android.content.Context;
import android.net.Uri;

import app.core.bean.user.UserBean;

public class UrlUtils {
    private static final String FREE_URL = "https://h5.shop.example/mfc";
    private static final String PDD_URL = "https://h5.shop.example/pdd";

    /**
     * The free-get page for this user: its pid and token ride along as query parameters.
     */
    public static String buildUrl(Context context, UserBean user) {
        // The Uri builder percent-encodes each value and appends it after any query already in
        // FREE_URL, in the order pid, utoken, channel.
        return Uri.parse(FREE_URL).buildUpon()
                .appendQueryParameter("pid", user.getPid())
                .appendQueryParameter("utoken", user.getUtoken())
                .appendQueryParameter("channel", AppUtils.getAppChannel())
                .build().toString();
    }

    public static String getFreeUrl() {
        return FREE_URL;
    }

    public static String getPddUrl() {
        return PDD_URL;
    }
}
