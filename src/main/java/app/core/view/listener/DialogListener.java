package app.core.view.listener;

import android.view.View;

/**
 * Events of a dialog: shown, a button tapped (the button carries its Integer tag), closed
 * without a tap.
 */
public interface DialogListener {
    void onShow();

    void onClick(View view);

    void onClose();
}
