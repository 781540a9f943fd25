/*
 * Connects a ContinueWatchingViewHolder to its item view in the Butterknife manner. The
 * constructor looks up eleven views by ID and stores them in the holder's fields, and unbind
 * clears those fields again. findRequiredViewAsType fails at bind time when a view is missing or
 * has another class, and it names the field from its description string. The binding must be
 * created once per holder and unbound at most once.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.cowboymedia.cowboymediaiptvbox.R;

public class SeriesAllDataRightSideAdapter$ContinueWatchingViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the holder until unbind and is null afterwards, which is how a second unbind is
     * detected.
     */
    public SeriesAllDataRightSideAdapter.ContinueWatchingViewHolder target;

    public SeriesAllDataRightSideAdapter$ContinueWatchingViewHolder_ViewBinding(SeriesAllDataRightSideAdapter.ContinueWatchingViewHolder target,
                                                                                View source) {
        this.target = target;

        target.SeriesName = Utils.findRequiredViewAsType(source, R.id.tv_watch_trailer, "field 'SeriesName'", TextView.class);
        // tv_cat_countlock is the lock icon that the click listeners show and hide.
        target.tv_cat_countlock = Utils.findRequiredViewAsType(source, R.id.tv_detail_ProgressBar, "field 'tv_cat_countlock'", ImageView.class);
        target.SeriesAndEpisode = Utils.findRequiredViewAsType(source, com.cowboymedia.cowboymediaiptvbox.R.id.tv_username, "field 'SeriesAndEpisode'", TextView.class);
        target.Movie = Utils.findRequiredViewAsType(source, R.id.rl_search_cat, "field 'Movie'", RelativeLayout.class);
        target.MovieImage = Utils.findRequiredViewAsType(source, R.id.iv_rec_aud, "field 'MovieImage'", ImageView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cast_button_type_mute_toggle, "field 'cardView'", CardView.class);
        target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.iv_login_with_xtream_codes_api, "field 'ivFavourite'", ImageView.class);
        target.ll_pb_recent_watch = Utils.findRequiredViewAsType(source, R.id.ll_screen_locked, "field 'll_pb_recent_watch'", LinearLayout.class);
        // This holder also binds the recent-watch progress row and bar, which the plain ViewHolder
        // binding lacks.
        target.pb_recent_watch = Utils.findRequiredViewAsType(source, R.id.progressBar_4, "field 'pb_recent_watch'", ProgressBar.class);
        target.cv_rating = Utils.findRequiredViewAsType(source, R.id.debug_text_view, "field 'cv_rating'", CardView.class);
        target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_sub_font_size, "field 'tv_rating'", TextView.class);
    }

    @Override
    public void unbind() {
        SeriesAllDataRightSideAdapter.ContinueWatchingViewHolder target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added to the constructor
        // must be added here too.
        target.SeriesName = null;
        target.tv_cat_countlock = null;
        target.SeriesAndEpisode = null;
        target.Movie = null;
        target.MovieImage = null;
        target.cardView = null;
        target.ivFavourite = null;
        target.ll_pb_recent_watch = null;
        target.pb_recent_watch = null;
        target.cv_rating = null;
        target.tv_rating = null;
    }
}
