package com.nortedor.tevisiptvbox.view.adapter;

/**
 * Posted 300 ms after the normal menu action to call the adapter's notifyDataSetChanged().
 */
public class ReloadRunnable implements Runnable {
    public final MenuClickListener listener;

    public ReloadRunnable(MenuClickListener menuClickListener) {
        this.listener = menuClickListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.adapter.notifyDataSetChanged();
    }
}
