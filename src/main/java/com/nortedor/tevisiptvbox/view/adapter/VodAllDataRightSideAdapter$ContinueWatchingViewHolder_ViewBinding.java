/*
 * Binds the continue-watching row holder's fields to views in its item layout and clears them
 * again. The constructor looks up each view by id with Butterknife's Utils.findRequiredViewAsType,
 * which throws IllegalStateException naming the field if the id is absent or the view has another
 * type. unbind nulls the holder reference and every field so the views are no longer held, and may
 * be called only once.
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

public class VodAllDataRightSideAdapter$ContinueWatchingViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    public VodAllDataRightSideAdapter.ContinueWatchingViewHolder target;

    public VodAllDataRightSideAdapter$ContinueWatchingViewHolder_ViewBinding(VodAllDataRightSideAdapter.ContinueWatchingViewHolder continueWatchingViewHolder, View view) {
        this.target = continueWatchingViewHolder;
        // The quoted field name is used only in the failure message.
        continueWatchingViewHolder.SeriesName = Utils.findRequiredViewAsType(view, R.id.tv_watch_trailer, "field 'SeriesName'", TextView.class);
        // SeriesAndEpisode, ll_pb_recent_watch and pb_recent_watch exist only in this binding; the
        // plain row holder binds tvStreamOptions and llMenu instead, so the two item layouts need
        // different ids.
        continueWatchingViewHolder.SeriesAndEpisode = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'SeriesAndEpisode'", TextView.class);
        continueWatchingViewHolder.Movie = Utils.findRequiredViewAsType(view, R.id.rl_search_cat, "field 'Movie'", RelativeLayout.class);
        continueWatchingViewHolder.MovieImage = Utils.findRequiredViewAsType(view, R.id.iv_rec_aud, "field 'MovieImage'", ImageView.class);
        continueWatchingViewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.cast_button_type_mute_toggle, "field 'cardView'", CardView.class);
        continueWatchingViewHolder.ivFavourite = Utils.findRequiredViewAsType(view, R.id.iv_login_with_xtream_codes_api, "field 'ivFavourite'", ImageView.class);
        continueWatchingViewHolder.ll_pb_recent_watch = Utils.findRequiredViewAsType(view, R.id.ll_screen_locked, "field 'll_pb_recent_watch'", LinearLayout.class);
        continueWatchingViewHolder.pb_recent_watch = Utils.findRequiredViewAsType(view, R.id.progressBar_4, "field 'pb_recent_watch'", ProgressBar.class);
        continueWatchingViewHolder.cv_rating = Utils.findRequiredViewAsType(view, R.id.debug_text_view, "field 'cv_rating'", CardView.class);
        continueWatchingViewHolder.tv_rating = Utils.findRequiredViewAsType(view, R.id.tv_sub_font_size, "field 'tv_rating'", TextView.class);
        // Bound as an ImageView, so the layout's view at this id must be an ImageView or
        // construction throws.
        continueWatchingViewHolder.tv_cat_countlock = Utils.findRequiredViewAsType(view, R.id.tv_detail_ProgressBar, "field 'tv_cat_countlock'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VodAllDataRightSideAdapter.ContinueWatchingViewHolder continueWatchingViewHolder = this.target;
        if (continueWatchingViewHolder != null) {
            // Clearing target first means a second unbind finds null and throws.
            this.target = null;
            continueWatchingViewHolder.SeriesName = null;
            continueWatchingViewHolder.SeriesAndEpisode = null;
            continueWatchingViewHolder.Movie = null;
            continueWatchingViewHolder.MovieImage = null;
            continueWatchingViewHolder.cardView = null;
            continueWatchingViewHolder.ivFavourite = null;
            continueWatchingViewHolder.ll_pb_recent_watch = null;
            continueWatchingViewHolder.pb_recent_watch = null;
            continueWatchingViewHolder.cv_rating = null;
            continueWatchingViewHolder.tv_rating = null;
            continueWatchingViewHolder.tv_cat_countlock = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
