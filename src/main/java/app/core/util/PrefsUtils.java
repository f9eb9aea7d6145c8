/*
 * Reads and writes typed values in one private preferences file shared by the whole app; missing
 * keys read as 0, false or null.
 */
package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void put(Context context, String key, int value) {
        // apply updates the in-memory copy at once and writes the file in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        // A null value removes the key, which is how UserModel.clearUser makes getUser return
        // null.
        prefs(context).edit().putString(key, value).apply();
    }
}
