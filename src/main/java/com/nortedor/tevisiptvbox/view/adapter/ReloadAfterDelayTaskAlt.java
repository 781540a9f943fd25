/*
 * Posted 300 ms after a series is removed from favourites; like ReloadAfterDelayTask, it asks the
 * adapter to re-bind all rows.
 */
package com.nortedor.tevisiptvbox.view.adapter;

public class ReloadAfterDelayTaskAlt implements Runnable {
    public final MenuItemClickListener menuItemClickListener;

    public ReloadAfterDelayTaskAlt(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public void run() {
        menuItemClickListener.adapter.notifyDataSetChanged();
    }
}
