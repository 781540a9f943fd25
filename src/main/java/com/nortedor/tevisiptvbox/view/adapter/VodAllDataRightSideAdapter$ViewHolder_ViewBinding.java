/*
 * Connects the plain row holder's ten view fields to its item layout and clears them on unbind,
 * following the continue-watching binding but with tvStreamOptions and llMenu in place of the
 * progress views. Each lookup throws IllegalStateException at construction rather than leaving a
 * null field, so once bound the holder can use its fields without null checks.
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

public class VodAllDataRightSideAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Set until unbind; the null check in unbind uses it to reject a second call.
     */
    public VodAllDataRightSideAdapter.ViewHolder target;

    public VodAllDataRightSideAdapter$ViewHolder_ViewBinding(VodAllDataRightSideAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.SeriesName = Utils.findRequiredViewAsType(view, R.id.tv_watch_trailer, "field 'SeriesName'", TextView.class);
        viewHolder.Movie = Utils.findRequiredViewAsType(view, R.id.rl_search_cat, "field 'Movie'", RelativeLayout.class);
        viewHolder.MovieImage = Utils.findRequiredViewAsType(view, R.id.iv_rec_aud, "field 'MovieImage'", ImageView.class);
        viewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.cast_button_type_mute_toggle, "field 'cardView'", CardView.class);
        // Shared ids such as tv_watch_trailer and rl_search_cat match the continue-watching
        // binding, so both item layouts must define them with the same view types.
        viewHolder.tvStreamOptions = Utils.findRequiredViewAsType(view, R.id.username, "field 'tvStreamOptions'", TextView.class);
        viewHolder.ivFavourite = Utils.findRequiredViewAsType(view, R.id.iv_login_with_xtream_codes_api, "field 'ivFavourite'", ImageView.class);
        viewHolder.cv_rating = Utils.findRequiredViewAsType(view, R.id.debug_text_view, "field 'cv_rating'", CardView.class);
        viewHolder.tv_rating = Utils.findRequiredViewAsType(view, R.id.tv_sub_font_size, "field 'tv_rating'", TextView.class);
        viewHolder.tv_cat_countlock = Utils.findRequiredViewAsType(view, R.id.tv_detail_ProgressBar, "field 'tv_cat_countlock'", ImageView.class);
        // llMenu is a LinearLayout here; a layout that puts a different view type at this id fails
        // the lookup.
        viewHolder.llMenu = Utils.findRequiredViewAsType(view, R.id.ll_player_footer, "field 'llMenu'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VodAllDataRightSideAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing target before the fields means a later unbind throws instead of nulling the
            // fields twice.
            this.target = null;
            viewHolder.SeriesName = null;
            viewHolder.Movie = null;
            viewHolder.MovieImage = null;
            viewHolder.cardView = null;
            viewHolder.tvStreamOptions = null;
            viewHolder.ivFavourite = null;
            viewHolder.cv_rating = null;
            viewHolder.tv_rating = null;
            viewHolder.tv_cat_countlock = null;
            viewHolder.llMenu = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
