/*
 * Behaves exactly like DismissAndOpenActivityListener: it keeps a ProtectedItemClickListener only
 * to reach its adapter's context, plus the dialog it closes.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.live.category.AdultPassActivity;

// Closes the PIN dialog and opens the password activity
public class LaunchActivityOnClickListener implements View.OnClickListener {
    public final ProtectedItemClickListener launchPinHandler;
    public final Dialog dialog;

    public LaunchActivityOnClickListener(ProtectedItemClickListener launchPinHandler, Dialog dialog) {
        this.launchPinHandler = launchPinHandler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the intent is built, so it never stays up behind the
        // launched activity.
        dialog.dismiss();
        Intent intent = new Intent(launchPinHandler.adapter.context, AdultPassActivity.class);
        launchPinHandler.adapter.context.startActivity(intent);
    }
}
