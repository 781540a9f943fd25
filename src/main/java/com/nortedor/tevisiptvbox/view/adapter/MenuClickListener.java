/*
 * Handles the choice made in a row's popup menu. Two items hand the row's data to static adapter
 * handlers and then refresh, while the third opens a confirmation dialog that removes the item.
 * The listener carries the adapter, holder, position and lists so the dialog and the posted
 * runnables can reach them after the click returns.
 */
package com.nortedor.tevisiptvbox.view.adapter;

import android.os.Handler;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.PopupMenu;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.activity.VodAllDataSingleActivity;

import java.util.ArrayList;

public class MenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final VodAllDataRightSideAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final ArrayList list;
    /**
     * The dialog indexes items by position when deleting, so position must still be valid in this
     * list when confirm is pressed.
     */
    public final ArrayList items;
    public final int extra;


    public MenuClickListener(VodAllDataRightSideAdapter adapter, RecyclerView.ViewHolder holder, int position, ArrayList list, ArrayList items, int extra) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.list = list;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case com.amazonaws.services.s3.R.id.normal:
                VodAllDataRightSideAdapter.handleNormalMenuItem(adapter, holder, position, list, items, extra);
                // refreshList runs immediately, and the adapter's notifyDataSetChanged() follows 300 ms later through
                // the Handler.
                new Handler().postDelayed(new ReloadRunnable(this), 300);
                if (VodAllDataRightSideAdapter.getContext(adapter) instanceof VodAllDataSingleActivity) {
                    ((VodAllDataSingleActivity) VodAllDataRightSideAdapter.getContext(adapter)).refreshList();
                    // Every branch returns false, so the popup menu treats the click as not
                    // consumed.
                    return false;
                }
                return false;
            case R.id.mr_cast_meta_title:
                // The cast requires the adapter's context to be a VodAllDataSingleActivity; any
                // other context throws ClassCastException here, unlike the guarded refreshes in
                // the other branches.
                new UnlockFeaturesDialog(this, (VodAllDataSingleActivity) VodAllDataRightSideAdapter.getContext(adapter)).show();
                return false;
            case R.id.pager:
                VodAllDataRightSideAdapter.handlePagerMenuItem(adapter, holder, position, list, items, extra);
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the UI thread where menu clicks arrive.
                new Handler().postDelayed(new DelayedReloadRunnable(this), 300);
                if (VodAllDataRightSideAdapter.getContext(adapter) instanceof VodAllDataSingleActivity) {
                    ((VodAllDataSingleActivity) VodAllDataRightSideAdapter.getContext(adapter)).refreshList();
                    return false;
                }
                return false;
            default:
                return false;
        }
    }
}
