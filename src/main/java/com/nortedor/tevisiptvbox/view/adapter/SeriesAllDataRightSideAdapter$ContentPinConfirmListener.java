/*
 * Checks the PIN typed into the content PIN dialog and, when it matches, unlocks the row that
 * ContentClickListener was handling. The typed text is compared with the saved parental PIN, or
 * with the stored app password when no PIN is saved. On a match it sets Authentication_Status to
 * true, replays the setter, episode-number, openDetails and completeItemClick steps from the
 * captured fields of the given listener, then rebinds the adapter and dismisses the dialog. Any
 * other input only shows a toast and leaves the dialog open for another try.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.completeItemClick;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.getContext;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.getParentalPin;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.openDetails;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.setEpisodeDuration;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.setEpisodeLink;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.setEpisodeTitle;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.setSeasonNumber;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.setStreamCast;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.setStreamDuration;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.setStreamIcon;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.setStreamId;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.setStreamName;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.setStreamPlot;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.setStreamRating;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.common.util.AppConstants;

import com.cowboymedia.cowboymediaiptvbox.R;

import ui.dialog.PasswordDialog;

public class SeriesAllDataRightSideAdapter$ContentPinConfirmListener implements View.OnClickListener {

    public final SeriesAllDataRightSideAdapter$ContentClickListener listener;
    public final EditText pinInput;
    public final ProgressBar progressBar;
    public final Dialog dialog;

    public SeriesAllDataRightSideAdapter$ContentPinConfirmListener(SeriesAllDataRightSideAdapter$ContentClickListener listener,
                                                            EditText pinInput, ProgressBar progressBar, Dialog dialog) {
        this.listener = listener;
        this.pinInput = pinInput;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Input made only of spaces is empty after trim, so no comparison is made and the dialog
        // stays open.
        if (pinInput.getText().toString().trim().equals("")) {
            Toast.makeText(getContext(listener.adapter), R.string.picinpic, Toast.LENGTH_SHORT).show();
        } else {
            // Without a saved PIN the app password is accepted
            boolean correctPin = getParentalPin(listener.adapter).equals("")
                    ? pinInput.getText().toString().trim().equals(PasswordDialog.getStoredPassword(getContext(listener.adapter)))
                    : pinInput.getText().toString().trim().equals(getParentalPin(listener.adapter));
            // Only the typed text is trimmed: typing 1234 with spaces around it matches a saved
            // PIN of 1234.
            if (correctPin) {
                Toast.makeText(getContext(listener.adapter), R.string.v_cache, Toast.LENGTH_SHORT).show();

                // Writing true here lets every later tap on any locked row pass straight through
                // ContentClickListener without a dialog, until this entry changes. apply writes to
                // disk in the background but updates the in-memory value at once.
                SharedPreferences.Editor editor = getContext(listener.adapter).getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).edit();
                editor.putString("Authentication_Status", "true");
                editor.apply();

                // These steps mirror the open path of ContentClickListener and use the values that
                // listener captured, so a change to one path must be made in the other as well.
                listener.holder.tv_cat_countlock.setVisibility(View.GONE);
                setStreamId(listener.adapter, String.valueOf(listener.streamId));
                setStreamName(listener.adapter, listener.streamName);
                setStreamIcon(listener.adapter, listener.streamIcon);
                setStreamRating(listener.adapter, listener.streamRating);
                setStreamPlot(listener.adapter, listener.streamPlot);
                setStreamCast(listener.adapter, listener.streamCast);
                setStreamDuration(listener.adapter, listener.streamDuration);
                setSeasonNumber(listener.adapter, listener.seasonNumber);
                setEpisodeTitle(listener.adapter, listener.episodeTitle);
                setEpisodeDuration(listener.adapter, listener.episodeDuration);
                setEpisodeLink(listener.adapter, listener.episodeLink);
                AppConstants.currentEpisodeNumber = listener.episodeNumber;
                openDetails(listener.adapter, view);
                completeItemClick(listener.adapter);

                // Rebinds every row of the adapter after the flag has changed.
                listener.adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                // The dialog is dismissed only on a match, so after a wrong PIN the typed text
                // stays in place and can be corrected.
                dialog.dismiss();
            } else {
                // A wrong PIN leaves the flag and the row untouched.
                Toast.makeText(getContext(listener.adapter), R.string.wrong_pin, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
