/*
 * Counts and deletes the logged-in user's continue-watching movie rows, using the one connection
 * that all LiveDatabase subclasses share.
 */
package app.data.db;

import android.content.Context;

/** The logged-in user's movies in continue watching. */
public class ChannelCountStore extends LiveDatabase {
    public ChannelCountStore(Context context) {
        super(context);
    }

    public int getChannelCount() {
        return count("SELECT COUNT(*) FROM continue_watching WHERE user_id = ? AND type = 'movie'", userId());
    }

    public void deleteItem(String streamId) {
        // Removes every matching row, so duplicates of one movie go together; if no row matches,
        // nothing changes.
        getWritableDatabase().delete("continue_watching", "user_id = ? AND type = 'movie' AND stream_id = ?", new String[]{userId(), streamId});
    }
}
