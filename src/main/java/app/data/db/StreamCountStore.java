/*
 * Adds nothing to LiveDatabase; an instance simply runs its queries on the shared connection.
 */
package app.data.db;

import android.content.Context;

/** Stream counts by type and user (getStreamCount). */
public class StreamCountStore extends LiveDatabase {
    public StreamCountStore(Context context) {
        super(context);
    }
}
