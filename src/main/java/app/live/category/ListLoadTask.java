/*
 * Runs a query off the main thread and delivers the result to an adapter. start creates the task,
 * records it as the latest load in LiveAllDataHolder, and runs it. doInBackground calls the query
 * and onPostExecute hands the list to replaceItems on the main thread.
 */
package app.live.category;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.common.util.LiveAllDataHolder;

/** Loads a screen's list in the background and hands it to the adapter; a newer load cancels it. */
@SuppressLint("StaticFieldLeak")
public class ListLoadTask<T> extends AsyncTask<Void, Void, List<T>> {
    public final BaseListAdapter<T, ?> adapter;
    public final Callable<List<T>> query;

    public ListLoadTask(BaseListAdapter<T, ?> adapter, Callable<List<T>> query) {
        this.adapter = adapter;
        this.query = query;
    }

    public static <T> void start(BaseListAdapter<T, ?> adapter, Callable<List<T>> query) {
        ListLoadTask<T> task = new ListLoadTask<>(adapter, query);
        // Recorded before it runs, so loadTask always refers to the load started last.
        LiveAllDataHolder.loadTask = task;
        // The thread pool lets loads run side by side, so a slow load does not hold up the next
        // one.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public List<T> doInBackground(Void... params) {
        try {
            return query.call();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    public void onPostExecute(List<T> items) {
        adapter.replaceItems(items);
    }
}
