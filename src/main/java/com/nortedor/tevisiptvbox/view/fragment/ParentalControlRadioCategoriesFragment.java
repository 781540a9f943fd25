/*
 * Overrides the base parental-control fragment's category source so that it lists only the
 * categories stored under the radio_streams type.
 */
package com.nortedor.tevisiptvbox.view.fragment;

import java.util.ArrayList;

import app.data.CategoryItem;
import app.data.db.LiveDatabase;

/** The radio categories, each with its lock switch. */
public class ParentalControlRadioCategoriesFragment extends ParentalControlCategoriesFragment {

    @Override
    public ArrayList<CategoryItem> categories(LiveDatabase database) {
        return database.getCategories("radio_streams");
    }
}
