/*
 * Confirmation dialog opened from the series popup menu to unhide one series. onCreate picks a
 * layout by device type and binds the confirm and cancel buttons. It also binds the two layouts
 * whose backgrounds ButtonFocusHighlightListener swaps, and sets the message text. On confirm the
 * series at the menu listener's position is unhidden in the database and the host activity
 * reloads. ActivityRefreshTask is then posted for a second refresh 100 ms later.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.activity.SeriesAllDataSingleActivity;

import app.common.util.AppConstants;
import app.data.SeriesStreamModel;
import app.data.db.SeriesDbHandler;
import app.live.settings.prefs.AppSettings;

public class UnlockPinDialog extends Dialog implements View.OnClickListener {
    public final MenuItemClickListener menuItemClickListener;

    public Activity activity;
    public TextView cancel;
    public TextView ok;
    public LinearLayout previousChannelLayout;
    public LinearLayout maskedLayout;
    public TextView visibleText;

    public UnlockPinDialog(MenuItemClickListener menuItemClickListener, Activity activity) {
        super(activity);
        this.menuItemClickListener = menuItemClickListener;
        this.activity = activity;
    }

    public LinearLayout getPreviousChannelLayout() {
        return previousChannelLayout;
    }

    public LinearLayout getMaskedLayout() {
        return maskedLayout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_2:
                try {
                    SeriesDbHandler dbHandler = menuItemClickListener.adapter.databaseHandler;
                    // The series id comes from the item at the menu listener's position, which
                    // must be a SeriesStreamModel; any exception falls into the empty catch, which
                    // skips the rest of the branch and lets the dialog close.
                    dbHandler.unhideSeries(menuItemClickListener.adapter.context,
                            ((SeriesStreamModel) menuItemClickListener.items.get(menuItemClickListener.position)).getSeriesId());

                    Context context = menuItemClickListener.adapter.context;
                    if (context instanceof SeriesAllDataSingleActivity) {
                        ((SeriesAllDataSingleActivity) context).reloadSeries();
                    }

                    // reloadSeries runs at once, and refreshData follows 100 ms later through the
                    // posted task.
                    new Handler().postDelayed(new ActivityRefreshTask(this), 100);
                } catch (Exception ignored) {
                }
                break;
            case R.id.btn_pick_video:
                dismiss();
                break;
        }
        // Every click reaches this line, so both buttons close the dialog; the cancel case has
        // already dismissed it before getting here.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppConstants.DEVICE_MOBILE selects the phone layout and any other device type gets the
        // TV layout; both must contain every view looked up below.
        setContentView(new AppSettings(menuItemClickListener.adapter.context).getDeviceType().equals(AppConstants.DEVICE_MOBILE)
                ? com.amazonaws.services.s3.R.layout.custom_dialog : R.layout.custom_dashboard_unlock_features_tv);
        ok = findViewById(R.id.button_2);
        cancel = findViewById(R.id.btn_pick_video);
        previousChannelLayout = findViewById(R.id.ll_previous_channel);
        maskedLayout = findViewById(com.amplifyframework.core.R.id.masked);
        visibleText = findViewById(com.amplifyframework.core.R.id.visible);

        visibleText.setText(menuItemClickListener.adapter.context.getResources().getString(R.string.remove_series_message));

        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // Each focus listener gets its own button, whose tag picks the layout to highlight.
        ok.setOnFocusChangeListener(new ButtonFocusHighlightListener(this, ok));
        cancel.setOnFocusChangeListener(new ButtonFocusHighlightListener(this, cancel));
    }
}
