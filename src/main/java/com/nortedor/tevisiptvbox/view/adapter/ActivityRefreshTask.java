/*
 * Posted by UnlockPinDialog 100 ms after a series is unhidden, this task walks from the dialog to
 * its menu listener and then to the adapter to reach the context.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import com.nortedor.tevisiptvbox.view.activity.SeriesAllDataSingleActivity;

// Refreshes the series activity after the delayed update
public class ActivityRefreshTask implements Runnable {
    public final UnlockPinDialog dialog;

    public ActivityRefreshTask(UnlockPinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // A context of any other type is ignored, so the task does nothing there.
        if (dialog.menuItemClickListener.adapter.context instanceof SeriesAllDataSingleActivity) {
            ((SeriesAllDataSingleActivity) dialog.menuItemClickListener.adapter.context).refreshData();
        }
    }
}
