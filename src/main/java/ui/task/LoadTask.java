/*
 * Runs one fetch through DataFetcher off the main thread and reports the outcome to a
 * LoadCallback, passing back the caller's position. onPreExecute creates the fetcher and, when
 * showProgress is set, queues a translucent loading dialog on the main looper. doInBackground
 * calls fetch with the stored context, endpoint, position, token and parameters. onPostExecute
 * then calls onLoaded or onLoadFailed and closes the dialog, and the finished flag carries the
 * background outcome across to the main thread.
 */
package ui.task;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.cowboymedia.cowboymediaiptvbox.R;

import java.util.List;

public class LoadTask extends AsyncTask<String, Void, String> {

    public DataFetcher fetcher;
    public Dialog progressDialog;
    public Context context;
    /**
     * Set only when fetch returns non-null; a null result or an exception leaves it false, which
     * sends onPostExecute to onLoadFailed.
     */
    public boolean finished = false;
    public int position;
    public LoadCallback<String> callback;
    public String endpoint;
    public String token;
    public List<RequestParam> items;
    public Boolean showProgress;

    public LoadTask(Context context, String requestUrl, int position, LoadCallback<String> callback, String token, List<RequestParam> items, Boolean showProgress) {
        this.context = context;
        this.endpoint = requestUrl;
        this.position = position;
        this.callback = callback;
        this.token = token;
        this.items = items;
        this.showProgress = showProgress;
    }


    /**
     * Does nothing when no dialog exists or it is already hidden; any exception from cancel is
     * swallowed.
     */
    public void dismissDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public String doInBackground(String... strings) {
        String result = null;
        try {
            // The fetcher is created in onPreExecute, so this relies on the normal execute order.
            result = fetcher.fetch(context, endpoint, position, token, items);

            if (result != null) {
                finished = true;
            } else {

                // no data returned
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });


            }
        } catch (Exception ep) {
            ep.printStackTrace();
        }

        return result;

    }


    @Override
    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    public void onPostExecute(String result) {

        try {
            // Both callbacks run on the main thread; an exception from either is caught and
            // ignored, and the dialog is still closed below.
            if (finished) {

                if (result == null) {
                    // no data returned
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
                callback.onLoaded(result, position, finished);
            } else {
                callback.onLoadFailed(position);
            }

        } catch (Exception e) {

        }

        if (showProgress) {
            try {
                dismissDialog();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Builds the dialog from the passed context but checks isFinishing on the task's own context.
     * If that context is not an Activity, the cast throws, the exception is swallowed and nothing
     * is shown.
     */
    public void showDialog(final Context context, String data) {
        progressDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog.setContentView(R.layout.lb_browse_title);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back presses do not close it; it stays until dismissDialog cancels it.
        progressDialog.setCancelable(false);
        TextView tv = progressDialog.findViewById(R.id.mr_chooser_list);
        tv.setText(data);

        try {
            if (!((Activity) this.context).isFinishing()) {
                progressDialog.show();
            } else {
                Log.e("FINISHED", "FINISHED");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onPreExecute() {
        fetcher = new DataFetcher();

        if (showProgress) {

            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    dismissDialog();
                }
                // Posting delays the show until the main thread's queue reaches it, after
                // onPreExecute has returned.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showDialog(context, "Loading data...");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
