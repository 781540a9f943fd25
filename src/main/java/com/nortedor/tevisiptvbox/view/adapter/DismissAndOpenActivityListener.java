/*
 * ProtectedItemClickListener wires this to the btn_lock view of its PIN dialog. It gives the user
 * a way out of the PIN prompt to AdultPassActivity, which is started from the adapter's context.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.live.category.AdultPassActivity;

// Closes the PIN dialog and opens the password activity
public class DismissAndOpenActivityListener implements View.OnClickListener {

    public final ProtectedItemClickListener protectedListener;
    public final Dialog dialog;

    public DismissAndOpenActivityListener(ProtectedItemClickListener protectedListener, Dialog dialog) {
        this.protectedListener = protectedListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the PIN dialog from staying attached behind the activity it
        // launches.
        dialog.dismiss();
        Intent intent = new Intent(protectedListener.adapter.context, AdultPassActivity.class);
        protectedListener.adapter.context.startActivity(intent);
    }
}
