/*
 * Lists the live categories as switches, one per category, and stores the locked ids in the DATA
 * preferences under USER_DATA as a JSON object holding a "values" array. This is the same text the
 * series adapter searches for quoted ids. Each switch starts from the stored array and rewrites
 * the array as soon as it is toggled.
 */
package com.nortedor.tevisiptvbox.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.data.CategoryItem;
import app.data.db.LiveDatabase;

/** The live categories, each with a switch that locks it (its id in USER_DATA's "values"). */
public class ParentalControlCategoriesFragment extends Fragment {

    /**
     * The categories listed come from this method, which returns the live ones.
     */
    public ArrayList<CategoryItem> categories(LiveDatabase database) {
        return database.getCategories("live");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        JSONArray locked = lockedIds(getContext());
        for (CategoryItem category : categories(new LiveDatabase(getContext()))) {
            Switch lock = new Switch(getContext());
            lock.setText(category.getCategoryName());
            lock.setPadding(24, 24, 24, 24);
            // A switch starts checked when the quoted id appears in the array's text: ["12"]
            // checks category "12", but not category "1".
            lock.setChecked(locked.toString().contains("\"" + category.getCategoryId() + "\""));
            // Every toggle writes to the preferences at once; nothing is saved when the fragment
            // closes.
            lock.setOnCheckedChangeListener((button, checked) -> setLocked(getContext(), category.getCategoryId(), checked));
            list.addView(lock);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        return scroll;
    }

    public static JSONArray lockedIds(Context context) {
        try {
            return new JSONObject(context.getSharedPreferences("DATA", Context.MODE_PRIVATE).getString("USER_DATA", "")).getJSONArray("values");
        } catch (JSONException e) {
            // Any JSONException, for instance from missing or malformed text or a missing "values"
            // key, gives an empty array, so every switch starts unchecked.
            return new JSONArray();
        }
    }

    public static void setLocked(Context context, String categoryId, boolean locked) {
        // The array is rebuilt without categoryId, and the id is then appended when locking, so an
        // id is never stored twice. Starting from ["3","7"], locking 3 gives ["7","3"], and
        // unlocking 7 then gives ["3"].
        JSONArray values = new JSONArray();
        JSONArray old = lockedIds(context);
        for (int i = 0; i < old.length(); i++) {
            if (!old.optString(i).equals(categoryId)) {
                values.put(old.optString(i));
            }
        }
        if (locked) {
            values.put(categoryId);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit();
        try {
            // A fresh object holding only "values" is written, so any other keys stored in
            // USER_DATA are dropped.
            editor.putString("USER_DATA", new JSONObject().put("values", values).toString());
        } catch (JSONException ignored) {
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next lockedIds call already sees the change.
        editor.apply();
    }
}
