/*
 * Posted by MenuItemClickListener 300 ms after a series is added to favourites; it re-binds every
 * row of the adapter.
 */
package com.nortedor.tevisiptvbox.view.adapter;

public class ReloadAfterDelayTask implements Runnable {
    public final MenuItemClickListener menuItemClickListener;

    public ReloadAfterDelayTask(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public void run() {
        menuItemClickListener.adapter.notifyDataSetChanged();
    }
}
