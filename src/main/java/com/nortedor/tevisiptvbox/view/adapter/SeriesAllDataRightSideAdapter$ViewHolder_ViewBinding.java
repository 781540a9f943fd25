/*
 * Connects a ViewHolder to its item view: the constructor finds ten views by ID and stores them in
 * the holder, and unbind sets them back to null. A lookup fails at bind time if a view is missing
 * or has another class. Compared with the continue-watching binding, it adds tvStreamOptions and
 * llMenu and lacks the episode text and recent-watch progress views.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.cowboymedia.cowboymediaiptvbox.R;

public class SeriesAllDataRightSideAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard in unbind relies on it.
     */
    public SeriesAllDataRightSideAdapter.ViewHolder target;

    public SeriesAllDataRightSideAdapter$ViewHolder_ViewBinding(SeriesAllDataRightSideAdapter.ViewHolder target, View source) {
        this.target = target;
        target.SeriesName = Utils.findRequiredViewAsType(source, R.id.tv_watch_trailer, "field 'SeriesName'", TextView.class);
        // This is the lock icon that the click listeners show or hide for locked categories.
        target.tv_cat_countlock = Utils.findRequiredViewAsType(source, R.id.tv_detail_ProgressBar, "field 'tv_cat_countlock'", ImageView.class);
        target.Movie = Utils.findRequiredViewAsType(source, R.id.rl_search_cat, "field 'Movie'", RelativeLayout.class);
        target.MovieImage = Utils.findRequiredViewAsType(source, R.id.iv_rec_aud, "field 'MovieImage'", ImageView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cast_button_type_mute_toggle, "field 'cardView'", CardView.class);
        target.tvStreamOptions = Utils.findRequiredViewAsType(source, R.id.username, "field 'tvStreamOptions'", TextView.class);
        target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.iv_login_with_xtream_codes_api, "field 'ivFavourite'", ImageView.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_player_footer, "field 'llMenu'", LinearLayout.class);
        target.cv_rating = Utils.findRequiredViewAsType(source, R.id.debug_text_view, "field 'cv_rating'", CardView.class);
        target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_sub_font_size, "field 'tv_rating'", TextView.class);
    }

    @Override
    public void unbind() {
        SeriesAllDataRightSideAdapter.ViewHolder target = this.target;
        // The first call clears the target and every bound field, then returns; any later call
        // falls through to the exception.
        if (target != null) {
            this.target = null;
            target.SeriesName = null;
            target.tv_cat_countlock = null;
            target.Movie = null;
            target.MovieImage = null;
            target.cardView = null;
            target.tvStreamOptions = null;
            target.ivFavourite = null;
            target.llMenu = null;
            target.cv_rating = null;
            target.tv_rating = null;
            return;
        }
        // This is the same failure the continue-watching binding gives for a repeated unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
