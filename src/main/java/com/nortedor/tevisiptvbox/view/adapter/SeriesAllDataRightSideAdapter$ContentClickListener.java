/*
 * Responds to a tap on a series episode row by checking whether the row's category is locked, then
 * either opening the details at once or asking for a PIN first. Opening means pushing every
 * captured stream and episode value into the adapter through its static setters, storing the
 * episode number in AppConstants.currentEpisodeNumber, and then calling openDetails and
 * completeItemClick. The PIN dialog's two buttons get listeners that hold this object and read its
 * public fields, so the confirm path can repeat the same opening steps later. The unlock state is
 * shared through the Authentication_Status entry in the AUTHENTICATION_FILE_NAME preferences,
 * which the PIN listener writes and this method reads.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.completeItemClick;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.getContext;
import static com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter.getDeviceType;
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
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cowboymedia.cowboymediaiptvbox.R;

import app.common.util.AppConstants;
import app.common.util.LiveAllDataHolder;

/**
 * Every value is fixed when the listener is built, so a tap acts on those values and not on
 * anything that changed afterwards.
 */
public class SeriesAllDataRightSideAdapter$ContentClickListener implements View.OnClickListener {

    /**
     * Fields are public final so the dialog listeners created in onClick can still read them after
     * this method has returned.
     */
    public final SeriesAllDataRightSideAdapter adapter;
    public final String lockedCategories;
    public final String categoryId;
    public final SeriesAllDataRightSideAdapter.ContinueWatchingViewHolder holder;
    public final String streamId;
    public final String streamName;
    public final String streamIcon;
    public final String streamRating;
    public final String streamPlot;
    public final String streamCast;
    public final String streamDuration;
    public final int seasonNumber;
    public final String episodeTitle;
    public final String episodeDuration;
    public final String episodeLink;
    public final int episodeNumber;

    public SeriesAllDataRightSideAdapter$ContentClickListener(SeriesAllDataRightSideAdapter adapter,
                                                       String lockedCategories, String categoryId, SeriesAllDataRightSideAdapter.ContinueWatchingViewHolder holder,
                                                       String streamId, String streamName, String streamIcon, String streamRating,
                                                       String streamPlot, String streamCast, String streamDuration,
                                                       int seasonNumber, String episodeTitle, String episodeDuration, String episodeLink, int episodeNumber) {
        this.adapter = adapter;
        this.lockedCategories = lockedCategories;
        this.categoryId = categoryId;
        this.holder = holder;
        this.streamId = streamId;
        this.streamName = streamName;
        this.streamIcon = streamIcon;
        this.streamRating = streamRating;
        this.streamPlot = streamPlot;
        this.streamCast = streamCast;
        this.streamDuration = streamDuration;
        this.seasonNumber = seasonNumber;
        this.episodeTitle = episodeTitle;
        this.episodeDuration = episodeDuration;
        this.episodeLink = episodeLink;
        this.episodeNumber = episodeNumber;
    }

    @Override
    public void onClick(View view) {
        // Locked categories are found by substring search with the ID wrapped in double quotes, so
        // lockedCategories must not be null. Example: for categoryId 1 the search text is "1"
        // including its quotes, which does not occur in ["5","12"], while categoryId 12 does.
        if (lockedCategories.contains("\"" + categoryId + "\"")) {
            // The lock icon is shown before the status check and hidden again only when the tap is
            // let through, so it stays visible while the PIN dialog is open and after that dialog
            // is cancelled.
            holder.tv_cat_countlock.setVisibility(View.VISIBLE);
            SharedPreferences sharedPreferences = getContext(adapter).getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
            // An unset entry reads as an empty string, so only the literal true written by the PIN
            // listeners lets a locked row through without a dialog.
            String authenticationStatus = sharedPreferences.getString("Authentication_Status", "");
            // Category ID 0 always passes, even when it is listed as locked.
            if (authenticationStatus.equals("true") || categoryId.equals("0")) {
                holder.tv_cat_countlock.setVisibility(View.GONE);
                // String.valueOf on a String returns it unchanged, or the text null when streamId
                // is null.
                setStreamId(adapter, String.valueOf(streamId));
                setStreamName(adapter, streamName);
                setStreamIcon(adapter, streamIcon);
                setStreamRating(adapter, streamRating);
                setStreamPlot(adapter, streamPlot);
                setStreamCast(adapter, streamCast);
                setStreamDuration(adapter, streamDuration);
                setSeasonNumber(adapter, seasonNumber);
                setEpisodeTitle(adapter, episodeTitle);
                setEpisodeDuration(adapter, episodeDuration);
                setEpisodeLink(adapter, episodeLink);
                // This is a static field shared across the app, so the last row opened overwrites
                // it for every reader.
                AppConstants.currentEpisodeNumber = episodeNumber;
                // Every setter runs before openDetails and completeItemClick; the unlocked branch
                // and the PIN confirm listener keep this same order.
                openDetails(adapter, view);
                completeItemClick(adapter);
            } else {
                // A new dialog is built on every tap of a locked row; it is cancelable, so Back
                // closes it without unlocking.
                final Dialog dialog = new Dialog(getContext(adapter));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                // Only the exact device type mobile picks the first layout, and any other value
                // picks the second. Both layouts must contain the four views looked up below,
                // because a missing one comes back null and the listener calls that follow would
                // throw.
                int layoutResourceId = getDeviceType(adapter).equals("mobile")
                        ? R.layout.activity_epg_categories_new_flow
                        : com.amplifyframework.storage.s3.R.layout.activity_dev_menu;
                dialog.setContentView(layoutResourceId);

                TextView btnForward = dialog.findViewById(R.id.btn_forward);
                EditText pinInput = dialog.findViewById(R.id.end_text_container);
                TextView adultPassButton = dialog.findViewById(R.id.btn_lock);
                ProgressBar progressBar = dialog.findViewById(R.id.progress_catchup);

                pinInput.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(pinInput, getContext(adapter)));
                pinInput.requestFocus();

                adultPassButton.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(adultPassButton, getContext(adapter)));
                adultPassButton.requestFocus();

                btnForward.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(btnForward, getContext(adapter)));
                // Because it is focusable in touch mode, on a touch screen the first tap on an
                // unfocused btnForward only gives it focus, and a second tap is needed to fire its
                // click.
                btnForward.setFocusableInTouchMode(true);

                adultPassButton.setOnClickListener(new SeriesAllDataRightSideAdapter$ContentDialogCancelListener(this, dialog));
                btnForward.setOnClickListener(new SeriesAllDataRightSideAdapter$ContentPinConfirmListener(this, pinInput, progressBar, dialog));

                dialog.show();
            }
        } else {
            // Unlocked categories skip every check and open straight away, and the lock icon is
            // hidden for this holder.
            holder.tv_cat_countlock.setVisibility(View.GONE);
            setStreamId(adapter, String.valueOf(streamId));
            setStreamName(adapter, streamName);
            setStreamIcon(adapter, streamIcon);
            setStreamRating(adapter, streamRating);
            setStreamPlot(adapter, streamPlot);
            setStreamCast(adapter, streamCast);
            setStreamDuration(adapter, streamDuration);
            setSeasonNumber(adapter, seasonNumber);
            setEpisodeTitle(adapter, episodeTitle);
            setEpisodeDuration(adapter, episodeDuration);
            setEpisodeLink(adapter, episodeLink);
            AppConstants.currentEpisodeNumber = episodeNumber;
            openDetails(adapter, view);
            completeItemClick(adapter);
        }
    }
}
