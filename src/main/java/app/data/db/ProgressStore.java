/*
 * Counts the logged-in user's continue-watching episode rows over the shared LiveDatabase
 * connection.
 */
package app.data.db;

import android.content.Context;

/** The logged-in user's series episodes in continue watching. */
public class ProgressStore extends LiveDatabase {
    public ProgressStore(Context context) {
        super(context);
    }

    public int getProgress() {
        return count("SELECT COUNT(*) FROM continue_watching WHERE user_id = ? AND type = 'series'", userId());
    }
}
