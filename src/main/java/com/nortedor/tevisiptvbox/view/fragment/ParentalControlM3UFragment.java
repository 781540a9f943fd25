/*
 * Overrides the base parental-control fragment's category source so that it returns the live,
 * movie and series categories merged into one list.
 */
package com.nortedor.tevisiptvbox.view.fragment;

import java.util.ArrayList;

import app.data.CategoryItem;
import app.data.db.LiveDatabase;

/** An m3u login's categories, of every kind, each with its lock switch. */
public class ParentalControlM3UFragment extends ParentalControlCategoriesFragment {

    @Override
    public ArrayList<CategoryItem> categories(LiveDatabase database) {
        ArrayList<CategoryItem> categories = database.getCategories("live");
        // The movie and series lists are appended to the live list in place, so the live rows
        // always come first.
        categories.addAll(database.getCategories("movie"));
        categories.addAll(database.getCategories("series"));
        return categories;
    }
}
