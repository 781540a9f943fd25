/*
 * Binds the series rows of the right-hand list. The row type follows categoryId: "-4" gives
 * ContinueWatchingViewHolder, with season, episode and a progress bar, and every other id gives
 * the plain ViewHolder; both inflate stream_row. The device type, the parental PIN and the
 * locked-category text are read once in the constructor, so a later lock change needs a new
 * adapter. Row clicks are handed to click-listener objects built with this adapter, whose state
 * the static getters and setters expose. The menu button opens the shared row menu, whose listener
 * reaches addToFavourites and removeFromFavourites.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;

import java.util.ArrayList;
import java.util.List;

import app.data.SeriesStreamModel;
import app.data.db.SeriesDbHandler;
import app.data.db.UserDatabase;
import app.data.db.PrefsHelper;
import app.live.category.BaseListAdapter;
import app.live.settings.prefs.AppSettings;
import butterknife.ButterKnife;

/**
 * The chosen category's series; in continue watching ("-4") the rows are the episodes being
 * watched. A row in a locked category asks for the PIN before it opens.
 */
public class SeriesAllDataRightSideAdapter extends BaseListAdapter<SeriesStreamModel, RecyclerView.ViewHolder> {
    public SeriesDbHandler databaseHandler;
    /**
     * With the default "-1" every row is a plain row until the activity sets an id.
     */
    public String categoryId = "-1";
    public String deviceType;
    public String parentalPin;
    public String lockedCategories;
    /**
     * These fields hold the continue-watching episode chosen through the static setters.
     * openDetails reads episodeLink from them, and completeItemClick clears them all.
     */
    public String streamId, streamName, streamIcon, streamRating, streamPlot, streamCast, streamDuration;
    public String episodeTitle, episodeDuration, episodeLink;
    public int seasonNumber;

    public SeriesAllDataRightSideAdapter(Context context) {
        super(context, new ArrayList<>());
        databaseHandler = new SeriesDbHandler(context);
        deviceType = new AppSettings(context).getDeviceType();
        // get(0) requires getUserDetails to return at least one row for the stored user id; that
        // user's trimmed password serves as the parental PIN.
        parentalPin = new UserDatabase(context).getUserDetails(PrefsHelper.getUserId(context)).get(0).getPassword().trim();
        // The locked ids are kept as raw JSON text, and the lock test below searches it as plain
        // text.
        lockedCategories = context.getSharedPreferences("DATA", Context.MODE_PRIVATE).getString("USER_DATA", "");
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type because the type depends only on categoryId, so one list
        // never mixes the two layouts.
        return categoryId.equals("-4") ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stream_row, parent, false);
        return viewType == 1 ? new ContinueWatchingViewHolder(view) : new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds for both row types, since ContinueWatchingViewHolder extends ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        SeriesStreamModel series = items.get(position);
        holder.SeriesName.setText(series.name);
        holder.tv_rating.setText(series.rating);
        // The rating badge is hidden when the rating is null or empty.
        holder.cv_rating.setVisibility(series.rating == null || series.rating.isEmpty() ? View.GONE : View.VISIBLE);
        holder.ivFavourite.setVisibility(databaseHandler.isFavourite(series.seriesId, "series") ? View.VISIBLE : View.GONE);
        // A row is locked when its category is not "0", its quoted id appears in the stored text,
        // and the authentication flag is not "true". With {"values":["12"]} stored, category "12"
        // matches "\"12\"", but category "1" does not, because "\"1\"" is absent; the quotes stop
        // a prefix from matching.
        boolean locked = !series.categoryId.equals("0") && lockedCategories.contains("\"" + series.categoryId + "\"")
                && !context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).getString("Authentication_Status", "").equals("true");
        holder.tv_cat_countlock.setVisibility(locked ? View.VISIBLE : View.GONE);
        if (holder instanceof ContinueWatchingViewHolder) {
            ContinueWatchingViewHolder row = (ContinueWatchingViewHolder) holder;
            // For example, season 2 and episode 5 show as "S2 E5".
            row.SeriesAndEpisode.setText("S" + series.season + " E" + series.episode);
            row.SeriesAndEpisode.setVisibility(View.VISIBLE);
            row.ll_pb_recent_watch.setVisibility(View.VISIBLE);
            row.pb_recent_watch.setProgress(series.progress);
            // The listener gets the lock data, the holder, the series id, the stream url, the
            // season and the episode; empty strings fill the details it is not given.
            row.Movie.setOnClickListener(new SeriesAllDataRightSideAdapter$ContentClickListener(this, lockedCategories, series.categoryId, row,
                    series.seriesId, series.name, series.icon, series.rating, "", "", "", series.season, series.name, "", series.url, series.episode));
        } else {
            holder.Movie.setOnClickListener(new ProtectedItemClickListener(this, series.name, series.url, series.seriesId, lockedCategories, series.categoryId,
                    holder, series.name, series.icon, position, "", series.rating, "", "", "", "", "", "", "", series.icon, "", "", position));
        }
        // The favourite state is read again when the menu is opened, so the menu follows changes
        // made after the row was bound.
        holder.itemView.findViewById(R.id.username).setOnClickListener(v -> VodAllDataRightSideAdapter.showRowMenu(v,
                databaseHandler.isFavourite(series.seriesId, "series"), holder instanceof ContinueWatchingViewHolder,
                new MenuItemClickListener(this, holder, position, items, items, getItemViewType(position))));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getParentalPin() {
        return parentalPin;
    }

    public static String getDeviceType(SeriesAllDataRightSideAdapter adapter) {
        return adapter.getDeviceType();
    }

    public static String getParentalPin(SeriesAllDataRightSideAdapter adapter) {
        return adapter.getParentalPin();
    }

    public static Context getContext(SeriesAllDataRightSideAdapter adapter) {
        return adapter.context;
    }

    /** Opens a series' stream in the device's player. */
    public void openSeriesDetails(String title, String url, String imageUrl, int position, String id, String genreId, String rating,
                                  String plot, String cast, String director, String releaseDate, String duration, String durationSeconds,
                                  String containerExtension, String streamIcon, String tmdbId, String episodeCount, int seriesIndex) {
        // Only url is used; every other argument is ignored.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** An m3u login's series open straight away. */
    public void openM3uSeries(String name, String url, String id, View view) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens the chosen continue-watching episode. */
    public static void openDetails(SeriesAllDataRightSideAdapter adapter, View view) {
        // Opens whatever episodeLink holds at the moment of the call, so setEpisodeLink must run
        // before this.
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.episodeLink)));
    }

    /** The episode was opened: it is no longer the chosen one. */
    public static void completeItemClick(SeriesAllDataRightSideAdapter adapter) {
        // Every chosen-episode field is reset, so a later open cannot reuse stale values.
        adapter.streamId = adapter.streamName = adapter.streamIcon = adapter.streamRating = null;
        adapter.streamPlot = adapter.streamCast = adapter.streamDuration = null;
        adapter.episodeTitle = adapter.episodeDuration = adapter.episodeLink = null;
        adapter.seasonNumber = 0;
    }

    public static void setStreamId(SeriesAllDataRightSideAdapter adapter, String value) {
        adapter.streamId = value;
    }

    public static void setStreamName(SeriesAllDataRightSideAdapter adapter, String value) {
        adapter.streamName = value;
    }

    public static void setStreamIcon(SeriesAllDataRightSideAdapter adapter, String value) {
        adapter.streamIcon = value;
    }

    public static void setStreamRating(SeriesAllDataRightSideAdapter adapter, String value) {
        adapter.streamRating = value;
    }

    public static void setStreamPlot(SeriesAllDataRightSideAdapter adapter, String value) {
        adapter.streamPlot = value;
    }

    public static void setStreamCast(SeriesAllDataRightSideAdapter adapter, String value) {
        adapter.streamCast = value;
    }

    public static void setStreamDuration(SeriesAllDataRightSideAdapter adapter, String value) {
        adapter.streamDuration = value;
    }

    public static void setSeasonNumber(SeriesAllDataRightSideAdapter adapter, int value) {
        adapter.seasonNumber = value;
    }

    public static void setEpisodeTitle(SeriesAllDataRightSideAdapter adapter, String value) {
        adapter.episodeTitle = value;
    }

    public static void setEpisodeDuration(SeriesAllDataRightSideAdapter adapter, String value) {
        adapter.episodeDuration = value;
    }

    public static void setEpisodeLink(SeriesAllDataRightSideAdapter adapter, String value) {
        adapter.episodeLink = value;
    }

    /** The menu's first item: the row's series becomes a favourite. */
    public static void addToFavourites(SeriesAllDataRightSideAdapter adapter, RecyclerView.ViewHolder holder, int position, ArrayList extras, List items, int mode) {
        // The row at position is read as a SeriesStreamModel. The adapter is not notified, so the
        // favourite icon only changes the next time the row is bound.
        adapter.databaseHandler.addFavourite(((SeriesStreamModel) items.get(position)).getSeriesId(), "series");
    }

    /** The menu's second item: the row's series is no favourite any more. */
    public static void removeFromFavourites(SeriesAllDataRightSideAdapter adapter, RecyclerView.ViewHolder holder, int position, ArrayList extras, List items, int mode) {
        // Like addToFavourites, this does not redraw the row; the icon updates on the next bind.
        adapter.databaseHandler.removeFavourite(((SeriesStreamModel) items.get(position)).getSeriesId(), "series");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView SeriesName;
        public ImageView tv_cat_countlock;
        public RelativeLayout Movie;
        public ImageView MovieImage;
        public CardView cardView;
        public TextView tvStreamOptions;
        public ImageView ivFavourite;
        public LinearLayout llMenu;
        public CardView cv_rating;
        public TextView tv_rating;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binds by the runtime class of this, so a ContinueWatchingViewHolder also
            // gets its extra fields through this call.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ContinueWatchingViewHolder extends ViewHolder {
        public TextView SeriesAndEpisode;
        public LinearLayout ll_pb_recent_watch;
        public ProgressBar pb_recent_watch;

        public ContinueWatchingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
