package app.core.clipboard;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Offers the clipboard text for a popup. Once a popup for a text is closed, that text is not
 * offered again, so the next popup comes from the next text copied.
 */
public class PopupLauncher {
    private static final Pattern SHARE_CODE = Pattern.compile("\\$#\\$#\\$.*?\\$#\\$#\\$");
    private static final Pattern LINK = Pattern.compile("https?://\\S+");
    private static final Pattern TITLE = Pattern.compile("【(.+?)】");
    private static String closedText;

    public static String readClipboard(Context context) {
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return "";
        String text = clip.getItemAt(0).getText().toString().trim();
        return text.equals(closedText) ? "" : text;
    }

    /**
     * A share code (kept with its $#$#$ marks), else the first link, else a 【title】, else the
     * whole text.
     */
    public static String extractKeyword(String text) {
        Matcher m = SHARE_CODE.matcher(text);
        if (m.find()) return m.group();
        m = LINK.matcher(text);
        if (m.find()) return m.group();
        m = TITLE.matcher(text);
        if (m.find()) return m.group(1);
        return text.trim();
    }

    /**
     * The popup for the current clipboard text was closed: hands on to the next text.
     */
    public static void launch(Activity activity) {
        String text = readClipboard(activity);
        if (!text.isEmpty()) closedText = text;
    }
}
