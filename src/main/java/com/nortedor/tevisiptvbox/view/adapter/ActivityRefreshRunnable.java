/*
 * Posted by the removal dialog after a confirmed delete, it reaches the adapter's context through
 * the dialog's menu listener and asks that activity to reload its list.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import com.nortedor.tevisiptvbox.view.activity.VodAllDataSingleActivity;

public class ActivityRefreshRunnable implements Runnable {
    public final UnlockFeaturesDialog dialog;

    public ActivityRefreshRunnable(UnlockFeaturesDialog unlockFeaturesDialog) {
        this.dialog = unlockFeaturesDialog;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The instanceof check skips the refresh in any other context, so the cast cannot fail.
        if (VodAllDataRightSideAdapter.getContext(this.dialog.menuClickListener.adapter) instanceof VodAllDataSingleActivity) {
            ((VodAllDataSingleActivity) VodAllDataRightSideAdapter.getContext(this.dialog.menuClickListener.adapter)).refreshList();
        }
    }
}
