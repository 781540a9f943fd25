/*
 * Reads and updates rows of the users table by id, over the shared LiveDatabase connection.
 */
package app.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import app.data.UserDetails;

public class UserDatabase extends LiveDatabase {
    public UserDatabase(Context context) {
        super(context);
    }

    public ArrayList<UserDetails> getUserDetails(int userId) {
        ArrayList<UserDetails> users = new ArrayList<>();
        // id is the primary key, so the list holds one user, or none when the id is unknown, such
        // as -1 when nobody is logged in.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, username, password, server_url, email FROM users WHERE id = ?", new String[]{String.valueOf(userId)})) {
            while (cursor.moveToNext()) {
                String password = cursor.isNull(2) ? "" : cursor.getString(2);
                users.add(new UserDetails(cursor.getInt(0), cursor.getString(1), password, cursor.getString(3), cursor.getString(4)));
            }
        }
        return users;
    }

    public void updatePassword(int userId, String password) {
        ContentValues values = new ContentValues();
        values.put("password", password);
        // Changes nothing when no row has the id; the password is stored exactly as given.
        getWritableDatabase().update("users", values, "id = ?", new String[]{String.valueOf(userId)});
    }
}
