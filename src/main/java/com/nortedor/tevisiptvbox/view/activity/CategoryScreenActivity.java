/*
 * Base for the category screens. It sets up the layout, a search box, a category list on the left
 * and a content list on the right. A subclass attaches adapters to the two RecyclerViews after
 * calling onCreate here. It then calls fillCategories to fill one of the shared AppData lists, and
 * uses the no-results view and the keyboard helper while the user searches and picks categories.
 */
package com.nortedor.tevisiptvbox.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;

import java.util.ArrayList;

import app.data.CategoryItem;
import app.data.db.LiveDatabase;

/** What the category screens share: a search box, the categories on the left, the content on the right. */
public class CategoryScreenActivity extends AppCompatActivity {
    /**
     * "-1" is the "all" entry that fillCategories always puts first, so a screen starts with every
     * stream of its type.
     */
    public String currentCategoryId = "-1";
    public String currentCategoryName;
    public LiveDatabase database;
    public RecyclerView categoryList;
    public RecyclerView contentList;
    public EditText searchView;
    public TextView noResults;
    public TextView categoryTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_channels);
        database = new LiveDatabase(this);
        // Matches the name that fillCategories gives the "-1" entry.
        currentCategoryName = getString(R.string.all);
        searchView = findViewById(R.id.search_view);
        noResults = findViewById(R.id.tv_no_results);
        categoryTitle = findViewById(R.id.tv_category_title);
        categoryList = findViewById(R.id.rv_categories);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        contentList = findViewById(R.id.rv_channels);
        contentList.setLayoutManager(new LinearLayoutManager(this));
    }

    /** "-1" all and a second entry that the screen's adapter counts, then the database's categories of the type. */
    public static void fillCategories(Context context, ArrayList<CategoryItem> categories, String secondId, int secondName, String type) {
        // The list is cleared first, so calling this again refills it instead of adding
        // duplicates; adapters that share the list see the change once notified.
        categories.clear();
        categories.add(new CategoryItem("-1", context.getString(R.string.all), 0, 0, 0));
        // The second entry's id is chosen by the caller; the live screens pass "-6", which
        // loadCategory turns into the catch-up channels.
        categories.add(new CategoryItem(secondId, context.getString(secondName), 0, 0, 0));
        // Both entries added here have a count of 0, while the database rows carry their real
        // stream counts.
        categories.addAll(new LiveDatabase(context).getCategories(type));
    }

    public void onCategoryClick() {
        // Clearing focus and hiding the keyboard after a category tap lets the content list take
        // over without the keyboard covering it.
        searchView.clearFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    public void showNoResults() {
        noResults.setVisibility(View.VISIBLE);
    }

    public void hideNoResults() {
        noResults.setVisibility(View.GONE);
    }
}
