/*
 * Static helpers shared across the app: logging and toasts, app and device identity, two stored
 * config flags, asset and link handling, and small number and JSON conversions. Several read
 * through BaseApplication's instance, so they work only once the application object exists. The
 * config flags go through PrefsUtils and the user id through UserModel, so both reflect whatever
 * was last stored.
 */
package app.core.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.base.BaseApplication;
import app.core.bean.user.UserBean;
import app.core.model.UserModel;

public class AppUtils {
    private static final String TAG = "app";
    private static final String CHANNEL = "official";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Toasts are posted to the main thread, so page script threads may call this too.
     */
    public static void toast(String msg) {
        // A new main-looper Handler is made on each call; the toast uses the application context,
        // so it does not depend on the calling screen.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show());
    }

    private static PackageInfo packageInfo() {
        Context app = BaseApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this is wrapped as an unchecked
            // exception instead of making every caller handle it.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersion() {
        return packageInfo().versionName;
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getAppChannel() {
        return CHANNEL;
    }

    /**
     * The stored user's pid, or "" when nobody is logged in.
     */
    public static String getRid() {
        UserBean user = new UserModel().getUser();
        // A missing user and a user without a pid both yield "", which params still sends, since
        // only null values are dropped.
        return user == null || user.getPid() == null ? "" : user.getPid();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Falls back to the Android id where the device id is not readable.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        try {
            // Any failure here, such as a missing phone permission or no telephony service, falls
            // through to the Android id.
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (!TextUtils.isEmpty(id)) return id;
        } catch (Exception ignored) {
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDate(String pattern) {
        // Formatted with the Chinese locale, so a pattern with month or day names gives Chinese
        // text.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Main config 1 turns the ads on; it is what getAdMode reads.
     */
    public static void setMainConfig(Context context, int value) {
        PrefsUtils.put(context, "main_config", value);
    }

    public static int getAdMode(Context context) {
        // Reads 0 until setMainConfig has stored a value.
        return PrefsUtils.getInt(context, "main_config");
    }

    /**
     * Splash config 1 also opens products in a popup; it is what getShowMode reads.
     */
    public static void setSplashConfig(Context context, int value) {
        PrefsUtils.put(context, "splash_config", value);
    }

    public static int getShowMode(Context context) {
        return PrefsUtils.getInt(context, "splash_config");
    }

    /**
     * A missing asset reads as no bytes.
     */
    public static byte[] readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies in 4096-byte chunks until read reports the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            // Any open or read failure, a missing asset included, returns an empty array and never
            // null.
            return new byte[0];
        }
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openMarket(Context context, String appName, String pkg) {
        // appName is not used; the empty market package lets the system choose which market opens.
        MarketUtils.openMarket(context, pkg, "");
    }

    public static void openUrl(Context context, String url) {
        try {
            // NEW_TASK lets a context that is not an activity, such as the application, start the
            // viewer.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            toast("没有可以打开链接的应用");
        }
    }

    public static boolean isUrl(String text) {
        return text != null && text.trim().matches("https?://\\S+");
    }

    public static boolean isEmptyString(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, cut to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * "1.5E1" becomes "15"; an unreadable number becomes "0".
     */
    public static String toPlainNumber(String number) {
        try {
            return new BigDecimal(number.trim()).toPlainString();
        } catch (RuntimeException e) {
            // Null, blank or non-numeric input all end here as RuntimeExceptions, so "abc" gives
            // "0".
            return "0";
        }
    }

    /**
     * Cents as yuan with two decimals: 63 becomes "0.63".
     */
    public static String formatPrice(long cents) {
        // Locale.US keeps the dot as the decimal mark; 1999 gives "19.99" and 5 gives "0.05".
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }

    public static JSONArray subArray(JSONArray array, int count) throws JSONException {
        JSONArray sub = new JSONArray();
        // Copies the first count elements; a count of zero or less gives an empty array, and a
        // count past the end copies them all.
        for (int i = 0; i < Math.min(count, array.length()); i++) sub.put(array.get(i));
        return sub;
    }
}
