/*
 * Posted 300 ms after the pager menu action, it calls notifyDataSetChanged() on the listener's
 * adapter so the list redraws.
 */
package com.nortedor.tevisiptvbox.view.adapter;

public class DelayedReloadRunnable implements Runnable {
    public final MenuClickListener listener;

    public DelayedReloadRunnable(MenuClickListener menuClickListener) {
        this.listener = menuClickListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.adapter.notifyDataSetChanged();
    }
}
