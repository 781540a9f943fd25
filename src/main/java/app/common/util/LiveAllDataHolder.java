/*
 * Static state shared by the category screens: the list load started last, which
 * ListLoadTask.start records, and a focus listener that swaps a view's background on TV.
 */
package app.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import com.cowboymedia.cowboymediaiptvbox.R;

/** What the category screens share: the running category load, which a new choice cancels. */
public class LiveAllDataHolder {
    public static AsyncTask loadTask;

    /** TV focus highlight of a dialog's buttons and field: the focused one gets the box. */
    public static class ButtonFocusListener implements View.OnFocusChangeListener {
        public final View view;
        public final Drawable background;

        public ButtonFocusListener(View view, Context context) {
            this.view = view;
            // The background is captured when the listener is built, so losing focus restores
            // exactly that drawable and not a fixed one.
            this.background = view.getBackground();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                view.setBackgroundResource(R.drawable.box_focused);
            } else {
                view.setBackground(background);
            }
        }
    }
}
