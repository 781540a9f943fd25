/*
 * Removes series from continue watching for a user, through the shared LiveDatabase connection.
 */
package app.data.db;

import android.content.Context;

public class SeriesDbHandler extends LiveDatabase {
    public SeriesDbHandler(Context context) {
        super(context);
    }

    /** Takes a series out of the user's continue watching. */
    public void unhideSeries(Context context, String seriesId) {
        // The user comes from the context that is passed in, not from this store's own context;
        // all episode rows of the series are removed.
        getWritableDatabase().delete("continue_watching", "user_id = ? AND type = 'series' AND series_id = ?",
                new String[]{String.valueOf(PrefsHelper.getUserId(context)), seriesId});
    }
}
