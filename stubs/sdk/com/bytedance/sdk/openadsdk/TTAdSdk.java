// Stand-in for CSJ ad SDK: entry point, plus placeholder helpers also used by the GDT ad SDK stand-in.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    static boolean initialised;

    public static TTAdManager getAdManager() { return MANAGER; }

    public static void init(Context c, TTAdConfig cfg) { initialised = true; }

    /** True when the id is listed in the comma separated system property "ads.nofill". */
    public static boolean noFill(String id) {
        return Arrays.asList(System.getProperty("ads.nofill", "").trim().split("\\s*,\\s*")).contains(id);
    }

    public static void post(Runnable r, long delayMs) { new Handler(Looper.getMainLooper()).postDelayed(r, delayMs); }

    /** Placeholder ad: a solid box with lines of text and an optional button. */
    public static LinearLayout box(Context c, int color, View.OnClickListener onBox, String button,
                                   View.OnClickListener onButton, String... lines) {
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL); box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(color); box.setPadding(32, 32, 32, 32); box.setOnClickListener(onBox);
        for (String s : lines) {
            TextView t = new TextView(c); t.setText(s); t.setTextColor(0xFF3E2723); t.setTextSize(18); box.addView(t);
        }
        if (button != null) { Button b = new Button(c); b.setText(button); b.setOnClickListener(onButton); box.addView(b); }
        return box;
    }
}
