package app.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class MarketUtils {

    /**
     * Starts the app (at the given activity when one is named); an app that is not there is
     * looked up in the market instead.
     */
    public static void launchApp(Activity activity, String pkg, String activityName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            openMarket(activity, pkg, "");
            return;
        }
        if (!TextUtils.isEmpty(activityName)) intent.setClassName(pkg, activityName);
        activity.startActivity(intent);
    }

    /**
     * Opens the app's market page, in the given market app when one is named.
     */
    public static void openMarket(Context context, String pkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.toast("没有找到应用市场");
        }
    }
}
