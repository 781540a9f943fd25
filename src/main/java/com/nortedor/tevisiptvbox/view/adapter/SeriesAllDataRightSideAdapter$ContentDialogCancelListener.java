/*
 * Handles the lock button of the content PIN dialog by closing the dialog and starting
 * AdultPassActivity from the adapter's context, which leaves the row closed and the unlock flag
 * unchanged.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.live.category.AdultPassActivity;

public class SeriesAllDataRightSideAdapter$ContentDialogCancelListener implements View.OnClickListener {

    public final SeriesAllDataRightSideAdapter$ContentClickListener listener;
    public final Dialog dialog;

    public SeriesAllDataRightSideAdapter$ContentDialogCancelListener(SeriesAllDataRightSideAdapter$ContentClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the activity starts, so no open dialog is left on this
        // screen.
        dialog.dismiss();
        Intent intent = new Intent(SeriesAllDataRightSideAdapter.getContext(listener.adapter), AdultPassActivity.class);
        SeriesAllDataRightSideAdapter.getContext(listener.adapter).startActivity(intent);
    }
}
