/*
 * Installed by UnlockPinDialog on its confirm and cancel buttons. Gaining focus applies the
 * box_focused drawable and losing it restores blue_btn_effect. The layout that changes is fetched
 * through the dialog's getters on every focus change, not stored here.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import com.cowboymedia.cowboymediaiptvbox.R;

// Highlights the layout behind the button tagged "1" or "2" while it has focus
public class ButtonFocusHighlightListener implements View.OnFocusChangeListener {
    public final UnlockPinDialog dialog;
    public View targetView;

    /**
     * targetView is the button this listener was set on; its tag, not the v passed to
     * onFocusChange, decides which layout changes.
     */
    public ButtonFocusHighlightListener(UnlockPinDialog dialog, View targetView) {
        this.dialog = dialog;
        this.targetView = targetView;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LinearLayout layout;
        int drawableResId;
        if (hasFocus) {
            drawableResId = R.drawable.box_focused;
            // Tag "1" maps to the previous-channel layout and tag "2" to the masked layout; a null
            // view, missing tag or any other tag returns without touching a background. The
            // getters stay null until the dialog's onCreate has bound them.
            if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("1")) {
                layout = dialog.getPreviousChannelLayout();
            } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("2")) {
                layout = dialog.getMaskedLayout();
            } else {
                return;
            }
        } else {
            drawableResId = R.drawable.blue_btn_effect;
            if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("1")) {
                layout = dialog.getPreviousChannelLayout();
            } else if (targetView != null && targetView.getTag() != null && targetView.getTag().equals("2")) {
                layout = dialog.getMaskedLayout();
            } else {
                return;
            }
        }
        layout.setBackgroundResource(drawableResId);
    }
}
