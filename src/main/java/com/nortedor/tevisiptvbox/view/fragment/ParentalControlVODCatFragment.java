/*
 * Overrides the base parental-control fragment's category source so that it lists only the
 * categories stored under the movie type.
 */
package com.nortedor.tevisiptvbox.view.fragment;

import java.util.ArrayList;

import app.data.CategoryItem;
import app.data.db.LiveDatabase;

/** The movie categories, each with its lock switch. */
public class ParentalControlVODCatFragment extends ParentalControlCategoriesFragment {

    @Override
    public ArrayList<CategoryItem> categories(LiveDatabase database) {
        return database.getCategories("movie");
    }
}
