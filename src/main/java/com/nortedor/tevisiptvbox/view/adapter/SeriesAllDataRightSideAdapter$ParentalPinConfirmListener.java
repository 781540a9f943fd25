/*
 * Checks the PIN typed into the parental dialog raised by a LockedItemClickListener and, on a
 * match, opens the series details. When no parental PIN is saved, the typed text is compared with
 * the stored app password; otherwise it is compared with the saved PIN. A match writes true to
 * Authentication_Status, calls openSeriesDetails with values read from the listener, rebinds the
 * adapter and closes the dialog. A mismatch only shows the wrong-PIN toast.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cowboymedia.cowboymediaiptvbox.R;

import ui.dialog.PasswordDialog;

public class SeriesAllDataRightSideAdapter$ParentalPinConfirmListener implements View.OnClickListener {

    public final LockedItemClickListener listener;
    public final EditText pinInput;
    public final ProgressBar progressBar;
    public final Dialog dialog;

    public SeriesAllDataRightSideAdapter$ParentalPinConfirmListener(LockedItemClickListener listener,
                                                             EditText pinInput, ProgressBar progressBar, Dialog dialog) {
        this.listener = listener;
        this.pinInput = pinInput;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Blank or space-only input is rejected before any comparison, and the dialog is left
        // open.
        if (pinInput.getText().toString().trim().equals("")) {
            Toast.makeText(SeriesAllDataRightSideAdapter.getContext(listener.adapter), R.string.picinpic, Toast.LENGTH_SHORT).show();
        } else if (SeriesAllDataRightSideAdapter.getParentalPin(listener.adapter).equals("")) {
            // Without a saved PIN the app password is accepted
            if (pinInput.getText().toString().trim().equals(PasswordDialog.getStoredPassword(SeriesAllDataRightSideAdapter.getContext(listener.adapter)))) {
                // Success in this password branch and in the saved-PIN branch below runs identical
                // steps, so a change to one must be copied to the other.
                Toast.makeText(SeriesAllDataRightSideAdapter.getContext(listener.adapter), R.string.v_cache, Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor = SeriesAllDataRightSideAdapter.getContext(listener.adapter).getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).edit();
                editor.putString("Authentication_Status", "true");
                editor.apply();
                // Passes eighteen values read from the listener, and their order must match the
                // parameter list of openSeriesDetails.
                listener.adapter.openSeriesDetails(listener.title, listener.url, listener.imageUrl, listener.position, listener.id, listener.genreId, listener.rating, listener.plot, listener.cast, listener.director, listener.releaseDate, listener.duration, listener.durationSeconds, listener.containerExtension, listener.streamIcon, listener.tmdbId, listener.episodeCount, listener.seriesIndex);
                listener.adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                dialog.dismiss();
            } else {
                Toast.makeText(SeriesAllDataRightSideAdapter.getContext(listener.adapter), R.string.wrong_pin, Toast.LENGTH_SHORT).show();
            }
        } else if (pinInput.getText().toString().trim().equals(SeriesAllDataRightSideAdapter.getParentalPin(listener.adapter))) {
            Toast.makeText(SeriesAllDataRightSideAdapter.getContext(listener.adapter), R.string.v_cache, Toast.LENGTH_SHORT).show();
            SharedPreferences.Editor editor = SeriesAllDataRightSideAdapter.getContext(listener.adapter).getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).edit();
            editor.putString("Authentication_Status", "true");
            editor.apply();
            listener.adapter.openSeriesDetails(listener.title, listener.url, listener.imageUrl, listener.position, listener.id, listener.genreId, listener.rating, listener.plot, listener.cast, listener.director, listener.releaseDate, listener.duration, listener.durationSeconds, listener.containerExtension, listener.streamIcon, listener.tmdbId, listener.episodeCount, listener.seriesIndex);
            listener.adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            dialog.dismiss();
        } else {
            // A wrong PIN keeps the dialog and the typed text for another try.
            Toast.makeText(SeriesAllDataRightSideAdapter.getContext(listener.adapter), R.string.wrong_pin, Toast.LENGTH_SHORT).show();
        }
    }
}
