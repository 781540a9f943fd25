/*
 * Binds the movie rows of the right-hand list. The row type follows categoryId: "-4" gives
 * ContinueWatchingViewHolder, with a progress bar, and every other id gives the plain ViewHolder;
 * both inflate stream_row. A tap opens the movie's url in whichever app handles ACTION_VIEW. The
 * menu button opens showRowMenu, which both this adapter and the series adapter use. Favourite
 * state lives in ChannelCountStore under type "movie", and the static handlers add or remove it
 * for the row the menu was opened on.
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

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;

import java.util.ArrayList;

import app.data.VodItem;
import app.data.db.ChannelCountStore;
import app.live.category.BaseListAdapter;
import butterknife.ButterKnife;

/** The chosen category's movies; in continue watching ("-4") the rows are continue-watching rows. */
public class VodAllDataRightSideAdapter extends BaseListAdapter<VodItem, RecyclerView.ViewHolder> {
    public ChannelCountStore channelCountStore;
    /**
     * With the default "-1" every row is a plain row until the activity sets an id.
     */
    public String categoryId = "-1";

    public VodAllDataRightSideAdapter(Context context) {
        super(context, new ArrayList<>());
        channelCountStore = new ChannelCountStore(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on categoryId, so all rows of one list share the same layout.
        return categoryId.equals("-4") ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stream_row, parent, false);
        return viewType == 1 ? new ContinueWatchingViewHolder(view) : new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        VodItem movie = items.get(position);
        holder.SeriesName.setText(movie.name);
        holder.tv_rating.setText(movie.rating);
        // The rating badge is hidden when the rating is null or empty.
        holder.cv_rating.setVisibility(movie.rating == null || movie.rating.isEmpty() ? View.GONE : View.VISIBLE);
        holder.ivFavourite.setVisibility(channelCountStore.isFavourite(movie.id, "movie") ? View.VISIBLE : View.GONE);
        if (holder instanceof ContinueWatchingViewHolder) {
            ((ContinueWatchingViewHolder) holder).ll_pb_recent_watch.setVisibility(View.VISIBLE);
            ((ContinueWatchingViewHolder) holder).pb_recent_watch.setProgress(movie.progress);
        }
        // Movie rows open straight away; unlike series rows, there is no lock check here.
        holder.Movie.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(movie.url))));
        // The favourite state is read when the menu is opened rather than at bind time, so the
        // menu reflects changes made since.
        holder.itemView.findViewById(R.id.username).setOnClickListener(v -> showRowMenu(v, channelCountStore.isFavourite(movie.id, "movie"),
                holder instanceof ContinueWatchingViewHolder, new MenuClickListener(this, holder, position, items, items, getItemViewType(position))));
    }

    /** A row's menu: add or remove the favourite, and remove from continue watching on such a row. */
    public static void showRowMenu(View anchor, boolean favourite, boolean continueWatching, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        menu.inflate(R.menu.row_menu);
        // The add item is shown only when the row is not a favourite and the remove item only when
        // it is, so exactly one of the two appears.
        menu.getMenu().findItem(com.amazonaws.services.s3.R.id.normal).setVisible(!favourite);
        menu.getMenu().findItem(R.id.pager).setVisible(favourite);
        // This item is visible only on continue-watching rows.
        menu.getMenu().findItem(R.id.mr_cast_meta_title).setVisible(continueWatching);
        menu.setOnMenuItemClickListener(listener);
        menu.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static Context getContext(VodAllDataRightSideAdapter adapter) {
        return adapter.context;
    }

    public static ChannelCountStore getChannelCountStore(VodAllDataRightSideAdapter adapter) {
        return adapter.channelCountStore;
    }

    /** The menu's first item: the row's movie becomes a favourite. */
    public static void handleNormalMenuItem(VodAllDataRightSideAdapter adapter, RecyclerView.ViewHolder holder, int position, ArrayList list, ArrayList items, int extra) {
        // The row at position is read as a VodItem. Nothing is notified, so the favourite icon
        // only changes the next time the row is bound.
        adapter.channelCountStore.addFavourite(((VodItem) items.get(position)).getItemId(), "movie");
    }

    /** The menu's second item: the row's movie is no favourite any more. */
    public static void handlePagerMenuItem(VodAllDataRightSideAdapter adapter, RecyclerView.ViewHolder holder, int position, ArrayList list, ArrayList items, int extra) {
        // Like the add handler, this leaves the row as it is until it is bound again.
        adapter.channelCountStore.removeFavourite(((VodItem) items.get(position)).getItemId(), "movie");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView SeriesName;
        public RelativeLayout Movie;
        public ImageView MovieImage;
        public CardView cardView;
        public TextView tvStreamOptions;
        public ImageView ivFavourite;
        public CardView cv_rating;
        public TextView tv_rating;
        public ImageView tv_cat_countlock;
        public LinearLayout llMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binds by the runtime class, so the continue-watching holder's extra
            // views are bound by this same call.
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
