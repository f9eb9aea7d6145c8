/*
 * Opens web links in an outside app: isAvailable checks whether any installed app handles a view
 * intent for a fixed web address, and open starts the same kind of intent for the given link.
 */
package app.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ExternalBrowser {

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static boolean isAvailable(Context context) {
        return view("https://h5.shop.example/").resolveActivity(context.getPackageManager()) != null;
    }

    public static void open(Activity activity, String url) {
        activity.startActivity(view(url));
    }
}
