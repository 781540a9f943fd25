/*
 * Reads the stored login from the "loginPrefs" preferences. LiveDatabase, UserDatabase,
 * CatchUpActivity and ParentalControlActivity all take the current user or login type from here.
 */
package app.data.db;

import android.content.Context;

/** Who is logged in, and how: login type "api" or "m3u". */
public class PrefsHelper {
    public static final String PREFS = "loginPrefs";

    public static int getUserId(Context context) {
        // -1 when no user id has been stored, so the database queries then look for rows of user
        // -1.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("user_id", -1);
    }

    public static String getLoginType(Context context) {
        // "api" when nothing has been stored; ParentalControlActivity shows fewer pages only for
        // "m3u".
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("login_type", "api");
    }
}
