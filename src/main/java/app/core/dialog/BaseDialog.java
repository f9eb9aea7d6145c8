package app.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.view.listener.DialogListener;

/**
 * A message, an ad slot, then one button per label, tagged 0, 1, ... in order. A tap on a button
 * goes to the listener's onClick; a cancelable dialog also closes by back or its "关闭" button,
 * which goes to onClose. dismiss() closes it without either.
 */
public class BaseDialog {
    private final Dialog dialog;
    private final FrameLayout adSlot;
    private DialogListener listener;

    protected BaseDialog(Activity activity, String message, boolean cancelable, String... buttons) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        content.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        content.addView(text);
        adSlot = new FrameLayout(activity);
        content.addView(adSlot);
        for (int i = 0; i < buttons.length; i++) {
            Button button = new Button(activity);
            button.setText(buttons[i]);
            button.setTag(i);
            button.setOnClickListener(v -> {
                if (listener != null) listener.onClick(v);
            });
            content.addView(button);
        }

        dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        if (cancelable) {
            Button close = new Button(activity);
            close.setText("关闭");
            close.setOnClickListener(v -> dialog.cancel());
            content.addView(close);
        }
        dialog.setOnShowListener(d -> {
            if (listener != null) listener.onShow();
        });
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onClose();
        });
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Puts a rendered ad into the slot, in place of any earlier one, and shows the dialog. An ad
     * shown before in another dialog is moved here.
     */
    public void setAdView(View view) {
        adSlot.removeAllViews();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        adSlot.addView(view);
        showDialog();
    }

    public void removeAd() {
        adSlot.removeAllViews();
    }
}
