/*
 * Shows a confirmation dialog for removing the item that a popup-menu click chose. onCreate picks
 * a layout, looks up its views, fills the message and wires both buttons to this click handler and
 * to focus listeners that recolour two layouts. Confirming deletes the item at the listener's
 * position from the adapter's store, tells the activity, and 100 ms later asks it to refresh its
 * list; either button closes the dialog.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.activity.VodAllDataSingleActivity;

import app.live.settings.prefs.AppSettings;
import app.common.util.AppConstants;
import app.data.VodItem;

public class UnlockFeaturesDialog extends Dialog implements View.OnClickListener {
    /**
     * Read by ButtonFocusListener through the static getters; both stay null until onCreate runs.
     */
    public LinearLayout maskedLayout;
    public LinearLayout previousChannelLayout;
    public Activity activity;
    public final MenuClickListener menuClickListener;

    public TextView cancelButton;
    public TextView confirmButton;
    public TextView messageView;

    public UnlockFeaturesDialog(MenuClickListener listener, Activity activity) {
        super(activity);
        this.menuClickListener = listener;
        this.activity = activity;
    }

    public static LinearLayout getPreviousChannelLayout(UnlockFeaturesDialog dialog) {
        return dialog.previousChannelLayout;
    }

    public static LinearLayout getMaskedLayout(UnlockFeaturesDialog dialog) {
        return dialog.maskedLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stored layout type decides which dialog layout is shown.
        int layoutResId = new AppSettings(VodAllDataRightSideAdapter.getContext(menuClickListener.adapter)).getDeviceType().equals(AppConstants.DEVICE_MOBILE) ? com.amazonaws.services.s3.R.layout.custom_dialog : R.layout.custom_dashboard_unlock_features_tv;
        // The mobile type selects custom_dialog, and any other value selects the TV layout.
        // Both layouts need every id looked up below, or findViewById returns null and the calls
        // that follow throw.
        setContentView(layoutResId);
        confirmButton = findViewById(R.id.button_2);
        cancelButton = findViewById(R.id.btn_pick_video);
        previousChannelLayout = findViewById(R.id.ll_previous_channel);
        maskedLayout = findViewById(com.amplifyframework.core.R.id.masked);
        messageView = findViewById(com.amplifyframework.core.R.id.visible);
        messageView.setText(VodAllDataRightSideAdapter.getContext(menuClickListener.adapter).getResources().getString(R.string.remove_movie_message));
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Each focus listener gets its own button so it can read that button's tag.
        confirmButton.setOnFocusChangeListener(new ButtonFocusListener(this,confirmButton));
        cancelButton.setOnFocusChangeListener(new ButtonFocusListener(this,cancelButton));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_2:
                try {
                    // The id comes from items at the position captured when the menu opened; a
                    // stale position or an entry that is not a VodItem throws, and the catch then
                    // skips both the activity notification and the delayed refresh.
                    VodAllDataRightSideAdapter.getChannelCountStore(menuClickListener.adapter).deleteItem(((VodItem) menuClickListener.items.get(menuClickListener.position)).getItemId());
                    if (VodAllDataRightSideAdapter.getContext(menuClickListener.adapter) instanceof VodAllDataSingleActivity) {
                        ((VodAllDataSingleActivity) VodAllDataRightSideAdapter.getContext(menuClickListener.adapter)).onItemDeleted();
                    }
                    // ActivityRefreshRunnable only reads the menu listener through this dialog, so
                    // it can still run after the dismiss below.
                    new Handler().postDelayed(new ActivityRefreshRunnable(this), 100);
                } catch (Exception ignored) {
                }
                break;
            case R.id.btn_pick_video:
                dismiss();
                break;
        }
        // Runs after every click, so confirm closes the dialog whether or not the delete threw.
        dismiss();
    }
}
