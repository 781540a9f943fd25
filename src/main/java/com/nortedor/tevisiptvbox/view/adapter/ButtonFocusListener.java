/*
 * Changes the background of a removal-dialog layout as the listened button gains or loses focus.
 * The layouts are read through the dialog's static getters, so the dialog's onCreate must already
 * have looked them up, or setBackgroundResource is called on null.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import com.cowboymedia.cowboymediaiptvbox.R;

public class ButtonFocusListener implements View.OnFocusChangeListener {
    public final UnlockFeaturesDialog dialog;
    /**
     * This is the same view the dialog registers this listener on, so its tag is read here and the
     * view argument of onFocusChange goes unused.
     */
    public View button;

    public ButtonFocusListener(UnlockFeaturesDialog unlockFeaturesDialog, View view) {
        this.dialog = unlockFeaturesDialog;
        this.button = view;
    }

    @Override // android.view.View.OnFocusChangeListener
    @SuppressLint("ResourceType")
    public void onFocusChange(View view, boolean hasFocus) {
        int background;
        LinearLayout layout;
        // The button's tag ("1" or "2") selects which layout gets the highlight.
        if (hasFocus) {
            background = R.drawable.box_focused;
            if (this.button != null && this.button.getTag() != null && this.button.getTag().equals("1")) {
                layout = UnlockFeaturesDialog.getPreviousChannelLayout(this.dialog);
            } else {
                // A null button, a missing tag or any tag other than "1" or "2" leaves every
                // background unchanged.
                if (this.button == null || this.button.getTag() == null || !this.button.getTag().equals("2")) {
                    return;
                }
                layout = UnlockFeaturesDialog.getMaskedLayout(this.dialog);
            }
        } else {
            background = R.drawable.blue_btn_effect;
            if (this.button != null && this.button.getTag() != null && this.button.getTag().equals("1")) {
                layout = UnlockFeaturesDialog.getPreviousChannelLayout(this.dialog);
            } else {
                if (this.button == null || this.button.getTag() == null || !this.button.getTag().equals("2")) {
                    // The same tag rule applies on focus loss, so only tagged buttons restore
                    // blue_btn_effect.
                    return;
                }
                layout = UnlockFeaturesDialog.getMaskedLayout(this.dialog);
            }
        }
        layout.setBackgroundResource(background);
    }
}
