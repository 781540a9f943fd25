/*
 * Seeds a Robolectric app from JSON. The prefs object maps each SharedPreferences file to its
 * key-value pairs, and the tables object maps each table name to an array of row objects. Either
 * section may be missing. Callers run it before building an activity, so the screens read the
 * seeded state.
 */
package app;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

import app.data.db.LiveDatabase;

/** Puts what the IPTV service would deliver into the prefs and the database (stubs/sample.json's form). */
public class SampleData {

    public static void load(Context context) throws Exception {
        // The path is relative to the working directory, and the file is read as UTF-8.
        load(context, new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/sample.json")), "UTF-8")));
    }

    public static void load(Context context, JSONObject sample) throws Exception {
        JSONObject prefs = sample.optJSONObject("prefs");
        // A null iterator stands for a missing prefs section and ends the loop at once.
        for (Iterator<String> files = prefs == null ? null : prefs.keys(); files != null && files.hasNext(); ) {
            String file = files.next();
            SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
            JSONObject values = prefs.getJSONObject(file);
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = values.get(key);
                // Only JSON values parsed as Integer become ints. Everything else is stored as its
                // string form, including longs, doubles and booleans. For example, user_id:1
                // becomes an int, but true becomes the string "true".
                if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else {
                    editor.putString(key, value.toString());
                }
            }
            // commit writes synchronously, so the values are readable as soon as load returns.
            editor.commit();
        }
        // Rows are inserted through LiveDatabase's own database, so the table and column names
        // must be ones it defines.
        SQLiteDatabase db = new LiveDatabase(context).getWritableDatabase();
        JSONObject tables = sample.optJSONObject("tables");
        for (Iterator<String> names = tables == null ? null : tables.keys(); names != null && names.hasNext(); ) {
            String table = names.next();
            JSONArray rows = tables.getJSONArray(table);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                ContentValues values = new ContentValues();
                for (Iterator<String> columns = row.keys(); columns.hasNext(); ) {
                    String column = columns.next();
                    // Every value is passed as text through toString, so 1 becomes "1"; SQLite's
                    // column affinity then decides the stored type.
                    values.put(column, row.get(column).toString());
                }
                // insertOrThrow stops the whole load on an unknown table or column, or on a
                // constraint violation, instead of skipping the row.
                db.insertOrThrow(table, null, values);
            }
        }
    }
}
