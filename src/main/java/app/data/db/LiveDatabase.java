/*
 * Opens one SQLite file and creates its five tables. It answers every query of the screens for the
 * logged-in user, whose id comes from PrefsHelper at each call. All instances and subclasses go
 * through one static connection, so reads and writes from different stores use the same handle.
 * Almost every query passes through rows or count. rows puts the user id in front of the caller's
 * parameters, so each SQL string must start its WHERE clause with "user_id = ?".
 */
package app.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.function.Function;

import app.data.CategoryItem;
import app.data.ChannelItem;
import app.data.SeriesStreamModel;
import app.data.VodItem;

/**
 * The one SQLite database: the user's account and what the IPTV service delivered. Stream types
 * are live, movie, series and radio_streams; the other stores are views of the same file.
 */
public class LiveDatabase extends SQLiteOpenHelper {
    public static final String NAME = "iptv.db";
    /**
     * Static and guarded by the class lock, so every helper instance in the process hands out this
     * one connection.
     */
    private static SQLiteDatabase shared;
    public final Context context;

    public LiveDatabase(Context context) {
        super(context, NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, password TEXT DEFAULT '', server_url TEXT, email TEXT)");
        db.execSQL("CREATE TABLE categories (id TEXT, user_id INTEGER, name TEXT, type TEXT)");
        // catchup defaults to 0, so a stream only has catch-up where a writer set it to 1;
        // getCatchupCount and getCatchupChannels test for 1.
        db.execSQL("CREATE TABLE streams (id TEXT, user_id INTEGER, name TEXT, type TEXT, category_id TEXT, url TEXT, icon TEXT, rating TEXT, catchup INTEGER DEFAULT 0)");
        // No unique key, so addFavourite checks for an existing row before it inserts.
        db.execSQL("CREATE TABLE favourites (user_id INTEGER, stream_id TEXT, type TEXT)");
        db.execSQL("CREATE TABLE continue_watching (user_id INTEGER, stream_id TEXT, type TEXT, series_id TEXT, category_id TEXT, name TEXT, url TEXT, season INTEGER DEFAULT 0, episode INTEGER DEFAULT 0, progress INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every store shares one connection to the file. */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        synchronized (LiveDatabase.class) {
            // Reopens when nothing is open yet, when something closed the handle, or when the
            // handle points at a file other than this context's database path.
            if (shared == null || !shared.isOpen() || !shared.getPath().equals(context.getDatabasePath(NAME).getPath())) {
                if (shared != null) {
                    // Closing the old handle affects every store that still holds it; callers
                    // fetch the database again for each query, so they pick up the new one.
                    shared.close();
                }
                shared = super.getWritableDatabase();
            }
            return shared;
        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Reads use the same shared writable connection, so they see every write at once.
        return getWritableDatabase();
    }

    public String userId() {
        // Read again at every call, so a change of login takes effect on the next query; with no
        // stored user this is "-1".
        return String.valueOf(PrefsHelper.getUserId(context));
    }

    public int count(String sql, String... args) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            // A COUNT(*) query always returns one row; the fallback of 0 covers a query that
            // returns none.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Live streams of the logged-in user that have catch-up. */
    public int getCatchupCount() {
        return count("SELECT COUNT(*) FROM streams WHERE user_id = ? AND type = 'live' AND catchup = 1", userId());
    }

    /** Streams of one type of a user. */
    public int getStreamCount(String type, int userId) {
        return count("SELECT COUNT(*) FROM streams WHERE user_id = ? AND type = ?", String.valueOf(userId), type);
    }

    /** Streams of one type of the logged-in user. */
    public int getM3uStreamCount(String type) {
        return getStreamCount(type, PrefsHelper.getUserId(context));
    }

    /** The logged-in user's favourite live channels. */
    public int getFavoriteCount() {
        return count("SELECT COUNT(*) FROM favourites WHERE user_id = ? AND type = 'live'", userId());
    }

    /** The logged-in user's categories of one stream type, each with the number of its streams. */
    public ArrayList<CategoryItem> getCategories(String type) {
        // LEFT JOIN keeps categories with no streams, and COUNT(s.id) skips the NULLs, so these
        // get 0. Grouping by rowid keeps two categories with the same id apart, and the order is
        // the order of insertion. The type passed in becomes the second parameter, after the user.
        return rows("SELECT c.id, c.name, COUNT(s.id) FROM categories c"
                        + " LEFT JOIN streams s ON s.category_id = c.id AND s.user_id = c.user_id AND s.type = c.type"
                        + " WHERE c.user_id = ? AND c.type = ? GROUP BY c.rowid ORDER BY c.rowid",
                c -> new CategoryItem(c.getString(0), c.getString(1), 0, c.getInt(2), 0), type);
    }

    /** The logged-in user's streams of one type: all of them for category "-1", else the category's. */
    public ArrayList<ChannelItem> getChannels(String type, String categoryId) {
        // "-1" is the "all" entry that fillCategories puts first, so it drops the category filter.
        if ("-1".equals(categoryId)) {
            return channels("type = ?", type);
        }
        return channels("type = ? AND category_id = ?", type, categoryId);
    }

    public ArrayList<ChannelItem> getCatchupChannels() {
        return channels("type = 'live' AND catchup = 1");
    }

    public ArrayList<ChannelItem> getFavouriteChannels() {
        // The subquery ties favourites to the stream's own user, which the outer user_id test
        // already fixes to the logged-in user.
        return channels("type = 'live' AND id IN (SELECT stream_id FROM favourites WHERE user_id = streams.user_id AND type = 'live')");
    }

    private ArrayList<ChannelItem> channels(String where, String... values) {
        // where is pasted into the SQL after the user test; its placeholders take values in order,
        // after the user id that rows adds.
        return rows("SELECT id, name, category_id, url FROM streams WHERE user_id = ? AND " + where + " ORDER BY rowid",
                c -> new ChannelItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3)), values);
    }

    /** The logged-in user's movies: all of them for category "-1", else the category's. */
    public ArrayList<VodItem> getMovies(String categoryId) {
        // The category placeholder is only added when an id is given, and the argument array
        // matches it: empty for "-1", one value otherwise.
        return rows("SELECT id, name, category_id, url, icon, rating FROM streams WHERE user_id = ? AND type = 'movie'"
                        + ("-1".equals(categoryId) ? "" : " AND category_id = ?") + " ORDER BY rowid",
                c -> new VodItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), 0),
                "-1".equals(categoryId) ? new String[0] : new String[]{categoryId});
    }

    public ArrayList<VodItem> getContinueWatchingMovies() {
        // Progress comes from the stored row; the movie's id is the stream_id column.
        return rows("SELECT stream_id, name, category_id, url, progress FROM continue_watching WHERE user_id = ? AND type = 'movie' ORDER BY rowid",
                c -> new VodItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), null, null, c.getInt(4)));
    }

    /** The logged-in user's series: all of them for category "-1", else the category's. */
    public ArrayList<SeriesStreamModel> getSeries(String categoryId) {
        return rows("SELECT id, name, category_id, url, icon, rating FROM streams WHERE user_id = ? AND type = 'series'"
                        + ("-1".equals(categoryId) ? "" : " AND category_id = ?") + " ORDER BY rowid",
                c -> new SeriesStreamModel(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), 0, 0, 0),
                "-1".equals(categoryId) ? new String[0] : new String[]{categoryId});
    }

    /** The episodes in the user's continue watching. */
    public ArrayList<SeriesStreamModel> getContinueWatchingSeries() {
        // series_id fills seriesId, so each row identifies its series and not the episode's
        // stream.
        return rows("SELECT series_id, name, category_id, url, season, episode, progress FROM continue_watching WHERE user_id = ? AND type = 'series' ORDER BY rowid",
                c -> new SeriesStreamModel(c.getString(0), c.getString(1), c.getString(2), c.getString(3), null, null, c.getInt(4), c.getInt(5), c.getInt(6)));
    }

    public boolean isFavourite(String streamId, String type) {
        return count("SELECT COUNT(*) FROM favourites WHERE user_id = ? AND stream_id = ? AND type = ?", userId(), streamId, type) > 0;
    }

    public void addFavourite(String streamId, String type) {
        // The check and the insert are two separate statements.
        if (!isFavourite(streamId, type)) {
            ContentValues values = new ContentValues();
            // Stored as the int from PrefsHelper, not as the string from userId().
            values.put("user_id", PrefsHelper.getUserId(context));
            values.put("stream_id", streamId);
            values.put("type", type);
            getWritableDatabase().insert("favourites", null, values);
        }
    }

    public void removeFavourite(String streamId, String type) {
        // Deletes every matching row, so any duplicates go together.
        getWritableDatabase().delete("favourites", "user_id = ? AND stream_id = ? AND type = ?", new String[]{userId(), streamId, type});
    }

    /** The rows of a query on the logged-in user's data: its first parameter is the user. */
    public <T> ArrayList<T> rows(String sql, Function<Cursor, T> row, String... values) {
        // Example: values {"live", "12"} become args {user, "live", "12"}, which fill the
        // placeholders in that order.
        String[] args = new String[values.length + 1];
        args[0] = userId();
        System.arraycopy(values, 0, args, 1, values.length);
        ArrayList<T> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when the row mapper throws.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                rows.add(row.apply(cursor));
            }
        }
        return rows;
    }
}
