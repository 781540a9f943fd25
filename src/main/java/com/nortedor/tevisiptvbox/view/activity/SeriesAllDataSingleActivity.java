/*
 * Shows series by category. onCreate fills the category list with a leading continue-watching
 * entry "-4", sets both adapters, then opens currentCategoryId and currentCategoryName, which must
 * already be set when the base class is created or when fillCategories runs. openCategory is the
 * one path that loads the right-hand list. It records the id and name, tells seriesAdapter the id,
 * which picks that adapter's row layout, and loads continue-watching series for "-4" or the
 * category's series otherwise.
 */
package com.nortedor.tevisiptvbox.view.activity;

import android.os.Bundle;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.adapter.SeriesAllDataRightSideAdapter;

import app.data.AppData;
import app.live.category.FilterWatcher;
import app.live.category.ListLoadTask;
import app.live.category.SeriesListAdapter;

/** Series: the categories on the left, the chosen category's series on the right. */
public class SeriesAllDataSingleActivity extends CategoryScreenActivity {
    public SeriesListAdapter categoryAdapter;
    public SeriesAllDataRightSideAdapter seriesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillCategories(this, AppData.getInstance().getSeriesCategories(), "-4", R.string.continue_watching, "series");
        categoryAdapter = new SeriesListAdapter(this, currentCategoryId);
        categoryList.setAdapter(categoryAdapter);
        seriesAdapter = new SeriesAllDataRightSideAdapter(this);
        contentList.setAdapter(seriesAdapter);
        searchView.addTextChangedListener(new FilterWatcher(categoryAdapter));
        openCategory(currentCategoryId, currentCategoryName);
    }

    public void onCategorySelected() {
        onCategoryClick();
    }

    public void openCategory(String id, String title) {
        currentCategoryId = id;
        currentCategoryName = title;
        categoryTitle.setText(title);
        // This must be set before the load starts, so getItemViewType gives continue-watching rows
        // for "-4" and plain rows for every other id.
        seriesAdapter.categoryId = id;
        ListLoadTask.start(seriesAdapter, () -> id.equals("-4") ? database.getContinueWatchingSeries() : database.getSeries(id));
    }

    public boolean isFocusHandled() {
        return contentList.hasFocus();
    }

    public boolean isOtherViewFocused() {
        return searchView.hasFocus();
    }

    public void refreshData() {
        // Re-runs the current category's query with the stored id and name.
        openCategory(currentCategoryId, currentCategoryName);
    }

    /** A series left continue watching: its count changes. */
    public void reloadSeries() {
        // Only the category rows are rebuilt and redrawn; the series list on the right keeps its
        // rows until openCategory runs again.
        fillCategories(this, AppData.getInstance().getSeriesCategories(), "-4", R.string.continue_watching, "series");
        categoryAdapter.notifyDataSetChanged();
    }
}
