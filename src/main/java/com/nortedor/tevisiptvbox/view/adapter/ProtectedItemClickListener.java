/*
 * Routes a tap on a series tile and holds back items in locked categories until a PIN is entered.
 * m3u logins open the series at once. A PIN dialog appears, and the method returns, only when the
 * item's category id is in the locked list, no unlock is recorded and the id is not "0". Its
 * buttons use DismissAndOpenActivityListener and PinSubmitClickListener. Every other case falls
 * through to a shared tail that hides the lock badge and opens the details.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cowboymedia.cowboymediaiptvbox.R;

import app.common.util.LiveAllDataHolder;
import app.data.db.PrefsHelper;

public class ProtectedItemClickListener implements View.OnClickListener {
    public final SeriesAllDataRightSideAdapter adapter;
    public final String name;
    public final String url;
    public final String id;
    /**
     * lockedCategories holds quoted category ids as text; lockedCategoryId is searched for inside
     * it.
     */
    public final String lockedCategories;
    public final String lockedCategoryId;
    /**
     * holder is the row whose lock badge is shown or hidden; PinSubmitClickListener reads it and
     * the item fields below from this instance.
     */
    public final SeriesAllDataRightSideAdapter.ViewHolder holder;
    public final String title;
    public final String imageUrl;
    public final int position;
    public final String genreId;
    public final String rating;
    public final String plot;
    public final String cast;
    public final String director;
    public final String releaseDate;
    public final String duration;
    public final String durationSeconds;
    public final String containerExtension;
    public final String streamIcon;
    public final String tmdbId;
    public final String episodeCount;
    public final int seriesIndex;

    public ProtectedItemClickListener(SeriesAllDataRightSideAdapter adapter, String name, String url, String id,
                               String lockedCategories, String lockedCategoryId, SeriesAllDataRightSideAdapter.ViewHolder holder, String title, String imageUrl,
                               int position, String genreId, String rating, String plot, String cast, String director,
                               String releaseDate, String duration, String durationSeconds, String containerExtension,
                               String streamIcon, String tmdbId, String episodeCount, int seriesIndex) {
        this.adapter = adapter;
        this.name = name;
        this.url = url;
        this.id = id;
        this.lockedCategories = lockedCategories;
        this.lockedCategoryId = lockedCategoryId;
        this.holder = holder;
        this.title = title;
        this.imageUrl = imageUrl;
        this.position = position;
        this.genreId = genreId;
        this.rating = rating;
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.releaseDate = releaseDate;
        this.duration = duration;
        this.durationSeconds = durationSeconds;
        this.containerExtension = containerExtension;
        this.streamIcon = streamIcon;
        this.tmdbId = tmdbId;
        this.episodeCount = episodeCount;
        this.seriesIndex = seriesIndex;
    }

    @Override
    public void onClick(View view) {
        if (PrefsHelper.getLoginType(adapter.context).equals("m3u")) {
            adapter.openM3uSeries(name, url, id, view);
        } else {
            // Quoting keeps a short id from matching inside a longer one: for ["4","14"], id "14"
            // finds its quoted form, while id "1" in quotes is not in the text.
            if (lockedCategories.contains("\"" + lockedCategoryId + "\"")) {
                holder.tv_cat_countlock.setVisibility(View.VISIBLE);
                // The badge is shown for any locked category, even when the check below then lets
                // the item through.
                SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
                String authStatus = sharedPreferences.getString("Authentication_Status", "");
                // The dialog is skipped when Authentication_Status is "true" or the id is "0"; a
                // missing entry reads as empty and still asks.
                if (!authStatus.equals("true") && !lockedCategoryId.equals("0")) {
                    Dialog dialog = new Dialog(adapter.context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(adapter.getDeviceType().equals("mobile") ?
                            R.layout.activity_epg_categories_new_flow : com.amplifyframework.storage.s3.R.layout.activity_dev_menu);

                    ProgressBar progressBar = dialog.findViewById(R.id.progress_catchup);
                    EditText editText = dialog.findViewById(R.id.end_text_container);
                    TextView adultPassButton = dialog.findViewById(R.id.btn_lock);
                    TextView unlockBtn = dialog.findViewById(R.id.btn_forward);

                    editText.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(editText, adapter.context));
                    editText.requestFocus();
                    adultPassButton.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(adultPassButton, adapter.context));
                    // The btn_lock view requests focus after the text field, so it holds focus
                    // when the dialog opens.
                    adultPassButton.requestFocus();
                    unlockBtn.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(unlockBtn, adapter.context));
                    // A first touch on the unlock button focuses it instead of clicking.
                    unlockBtn.setFocusableInTouchMode(true);

                    adultPassButton.setOnClickListener(new DismissAndOpenActivityListener(this, dialog));
                    unlockBtn.setOnClickListener(new PinSubmitClickListener(this, editText, progressBar, dialog));

                    dialog.show();
                    // Returning here keeps the shared tail from opening the series before the PIN
                    // is checked.
                    return;
                }
            }
            // Reached by unlocked categories and by locked ones already authorized, so the badge
            // shown above is hidden again before the details open.
            holder.tv_cat_countlock.setVisibility(View.GONE);
            adapter.openSeriesDetails(title, url, imageUrl, position, id,
                    genreId, rating, plot, cast, director,
                    releaseDate, duration, durationSeconds, containerExtension, streamIcon, tmdbId, episodeCount, seriesIndex);
        }
    }
}
