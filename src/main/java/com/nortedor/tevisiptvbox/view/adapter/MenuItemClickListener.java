/*
 * Handles the popup menu of a series row. One entry opens UnlockPinDialog to unhide the series.
 * Two others add the series to favourites or remove it, through static adapter methods. After a
 * favourite change the host activity refreshes at once, and a task posted for 300 ms later
 * re-binds the adapter.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.activity.SeriesAllDataSingleActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final SeriesAllDataRightSideAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    /**
     * extras, items and mode pass unchanged to the favourite helpers; UnlockPinDialog reads the
     * entry of items at position as a SeriesStreamModel.
     */
    public final ArrayList extras;
    public final List items;
    public final int mode;

    public MenuItemClickListener(SeriesAllDataRightSideAdapter adapter, RecyclerView.ViewHolder holder, int position, ArrayList extras, List items, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.extras = extras;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.mr_cast_meta_title:
                // The cast requires the adapter context to be a SeriesAllDataSingleActivity,
                // whereas the favourite branches test the type before casting.
                new UnlockPinDialog(this, (SeriesAllDataSingleActivity) adapter.context).show();
                break;
            case com.amazonaws.services.s3.R.id.normal:
                SeriesAllDataRightSideAdapter.addToFavourites(adapter, holder, position, extras, items, mode);
                new Handler().postDelayed(new ReloadAfterDelayTask(this), 300);
                if (!(adapter.context instanceof SeriesAllDataSingleActivity)) {
                    break;
                }
                ((SeriesAllDataSingleActivity) adapter.context).refreshData();
                break;
            case R.id.pager:
                SeriesAllDataRightSideAdapter.removeFromFavourites(adapter, holder, position, extras, items, mode);
                new Handler().postDelayed(new ReloadAfterDelayTaskAlt(this), 300);
                if (!(adapter.context instanceof SeriesAllDataSingleActivity)) {
                    break;
                }
                ((SeriesAllDataSingleActivity) adapter.context).refreshData();
                break;
        }
        // Every click, handled or not, is reported as not consumed.
        return false;
    }
}
