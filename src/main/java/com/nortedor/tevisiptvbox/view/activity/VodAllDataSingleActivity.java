/*
 * Shows movies by category, in the same way as the series screen. onCreate fills the category list
 * with a leading continue-watching entry "-4", sets both adapters, then loads currentCategoryId
 * and currentCategoryName, which must already be set. loadCategory is the single path that fills
 * the right-hand list. It records the id and name, sets movieAdapter.categoryId, which picks that
 * adapter's row layout, and loads continue-watching movies for "-4" or the category's movies
 * otherwise. The refresh methods either rebuild the category rows or reload the current list.
 */
package com.nortedor.tevisiptvbox.view.activity;

import android.os.Bundle;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.adapter.VodAllDataRightSideAdapter;

import app.data.AppData;
import app.live.category.FilterWatcher;
import app.live.category.ListLoadTask;
import app.live.category.VodCategoryAdapter;

/** Movies: the categories on the left, the chosen category's movies on the right. */
public class VodAllDataSingleActivity extends CategoryScreenActivity {
    public VodCategoryAdapter categoryAdapter;
    public VodAllDataRightSideAdapter movieAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillCategories(this, AppData.getInstance().getVodCategories(), "-4", R.string.continue_watching, "movie");
        categoryAdapter = new VodCategoryAdapter(this, currentCategoryId);
        categoryList.setAdapter(categoryAdapter);
        movieAdapter = new VodAllDataRightSideAdapter(this);
        contentList.setAdapter(movieAdapter);
        searchView.addTextChangedListener(new FilterWatcher(categoryAdapter));
        loadCategory(currentCategoryId, currentCategoryName);
    }

    public void loadCategory(String id, String name) {
        currentCategoryId = id;
        currentCategoryName = name;
        categoryTitle.setText(name);
        // This is set before the load starts, so the rows built for the new items already use the
        // layout that matches "-4" or a plain category.
        movieAdapter.categoryId = id;
        ListLoadTask.start(movieAdapter, () -> id.equals("-4") ? database.getContinueWatchingMovies() : database.getMovies(id));
    }

    public boolean isContentFocused() {
        return contentList.hasFocus();
    }

    public boolean isSearchFocused() {
        return searchView.hasFocus();
    }

    /** After the PIN: the category that was chosen is unlocked now. */
    public void onParentalUnlocked() {
        // Reads selectedId and selectedName from the category adapter, not currentCategoryId, so
        // the category tapped before the PIN prompt is the one that gets opened.
        loadCategory(categoryAdapter.selectedId, categoryAdapter.selectedName);
    }

    public void refreshCategories() {
        fillCategories(this, AppData.getInstance().getVodCategories(), "-4", R.string.continue_watching, "movie");
        // Rebuilds and redraws only the category rows; the movie list is not reloaded.
        categoryAdapter.notifyDataSetChanged();
    }

    public void refreshList() {
        loadCategory(currentCategoryId, currentCategoryName);
    }

    /** A movie left continue watching: its count changes. */
    public void onItemDeleted() {
        // Only the category counts change here; the movie list keeps its rows until refreshList or
        // loadCategory runs.
        refreshCategories();
    }
}
