/*
 * Attached to the unlock button of the dialog built by ProtectedItemClickListener, it reads every
 * item field from that listener. The expected value is the adapter's parental PIN, or the stored
 * app password when that PIN is empty. A match saves an unlock flag that every locked category
 * shares.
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

// Checks the entered PIN and opens the series when it matches
public class PinSubmitClickListener implements View.OnClickListener {

    public final ProtectedItemClickListener protectedListener;
    public final EditText text;
    public final ProgressBar bar;
    public final Dialog dialog;

    public PinSubmitClickListener(ProtectedItemClickListener protectedListener, EditText text, ProgressBar bar, Dialog dialog) {
        this.protectedListener = protectedListener;
        this.text = text;
        this.bar = bar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean isPinMatching = false;
        // Blank or whitespace-only input shows a toast and leaves the dialog open without
        // comparing anything.
        if (text.getText().toString().trim().equals("")) {
            Toast.makeText(protectedListener.adapter.context, R.string.picinpic, Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a stored PIN the app password is accepted
        if (protectedListener.adapter.getParentalPin().equals("")) {
            // Input is trimmed before each comparison, so leading or trailing spaces never cause a
            // mismatch.
            if (text.getText().toString().trim().equals(PasswordDialog.getStoredPassword(protectedListener.adapter.context))) {
                isPinMatching = true;
            }
        } else if (text.getText().toString().trim().equals(protectedListener.adapter.getParentalPin())) {
            isPinMatching = true;
        }
        if (isPinMatching) {
            Toast.makeText(protectedListener.adapter.context, R.string.v_cache, Toast.LENGTH_SHORT).show();
            // The flag goes to the same file and key the click listeners read, so later taps on
            // any locked category skip the dialog; apply writes it in the background.
            SharedPreferences prefs = protectedListener.adapter.context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("Authentication_Status", "true");
            editor.apply();
            // The badge is hidden and the adapter re-bound so the row shows as unlocked; dismissal
            // comes last.
            protectedListener.holder.tv_cat_countlock.setVisibility(View.GONE);
            protectedListener.adapter.openSeriesDetails(protectedListener.title, protectedListener.url, protectedListener.imageUrl, protectedListener.position, protectedListener.id,
                    protectedListener.genreId, protectedListener.rating, protectedListener.plot, protectedListener.cast, protectedListener.director,
                    protectedListener.releaseDate, protectedListener.duration, protectedListener.durationSeconds, protectedListener.containerExtension, protectedListener.streamIcon,
                    protectedListener.tmdbId, protectedListener.episodeCount, protectedListener.seriesIndex);
            protectedListener.adapter.notifyDataSetChanged();
            bar.setVisibility(View.GONE);
            dialog.dismiss();
        } else {
            // A wrong entry keeps the dialog open for another try.
            Toast.makeText(protectedListener.adapter.context, R.string.wrong_pin, Toast.LENGTH_SHORT).show();
        }
    }
}
