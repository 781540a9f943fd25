package com.nortedor.tevisiptvbox.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyActivity;
import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyTvActivity;

import java.util.ArrayList;

import app.common.util.AppConstants;
import app.data.AppData;
import app.data.CategoryItem;
import app.data.db.LiveDatabase;
import app.live.category.CategoryAdapter;
import app.live.category.ChannelListAdapter;
import app.live.category.ListLoadTask;
import app.live.settings.prefs.AppSettings;

/** Live TV: the categories on the left, the chosen category's channels on the right. */
public class LiveAllDataSingleActivity extends AppCompatActivity {
    public static final String EXTRA_RADIO = "radio";

    public String radio;
    public String currentCategoryId = "-1";
    public String currentCategoryName;
    public LiveDatabase database;
    public CategoryAdapter categoryAdapter;
    public ChannelListAdapter channelAdapter;
    public RecyclerView categoryList;
    public EditText searchView;
    public TextView noResults;
    public TextView categoryTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_channels);
        radio = getIntent().hasExtra(EXTRA_RADIO) ? getIntent().getStringExtra(EXTRA_RADIO) : "false";
        database = new LiveDatabase(this);
        currentCategoryName = getString(R.string.all);
        searchView = findViewById(R.id.search_view);
        noResults = findViewById(R.id.tv_no_results);
        categoryTitle = findViewById(R.id.tv_category_title);
        categoryList = findViewById(R.id.rv_categories);

        fillCategories();
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new CategoryAdapter(this, radio, currentCategoryId);
        categoryList.setAdapter(categoryAdapter);

        RecyclerView channelList = findViewById(R.id.rv_channels);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        channelAdapter = new ChannelListAdapter(this);
        channelAdapter.setItemListener((success, channel) -> {
            boolean tv = new AppSettings(this).getDeviceType().equals(AppConstants.DEVICE_TV);
            startActivity(new Intent(this, tv ? NSTEXOPlayerSkyTvActivity.class : NSTEXOPlayerSkyActivity.class)
                    .putExtra(PlayerCategoriesActivity.EXTRA_CATEGORY_ID, channel.categoryId)
                    .putExtra(EXTRA_RADIO, radio));
        });
        channelList.setAdapter(channelAdapter);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                categoryAdapter.getFilter().filter(s);
            }
        });
        loadCategory(currentCategoryId, currentCategoryName);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        refreshCategoryList();
    }

    /** "-1" all and "-6" catch-up, then the database's categories with their counts. */
    public void fillCategories() {
        ArrayList<CategoryItem> categories = AppData.getInstance().getCategories();
        categories.clear();
        categories.add(new CategoryItem("-1", getString(R.string.all), 0, 0, 0));
        categories.add(new CategoryItem("-6", getString(R.string.catch_up), 0, 0, 0));
        categories.addAll(database.getCategories(radio.equals("true") ? "radio_streams" : "live"));
    }

    public void onCategoryClick() {
        searchView.clearFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    public void loadCategory(String id, String name) {
        currentCategoryId = id;
        currentCategoryName = name;
        categoryTitle.setText(name);
        String type = radio.equals("true") ? "radio_streams" : "live";
        ListLoadTask.start(channelAdapter, () -> id.equals("-6") ? database.getCatchupChannels() : database.getChannels(type, id));
    }

    /** After the PIN: the category that was chosen is unlocked now. */
    public void refreshChannelList() {
        loadCategory(categoryAdapter.selectedCatId, categoryAdapter.selectedCatName);
    }

    public void refreshCategoryList() {
        fillCategories();
        categoryAdapter.notifyDataSetChanged();
    }

    public boolean isTouchMode() {
        return categoryList.isInTouchMode();
    }

    public boolean isMenuOpen() {
        return searchView.hasFocus();
    }

    public void showNoResults() {
        noResults.setVisibility(View.VISIBLE);
    }

    public void hideNoResults() {
        noResults.setVisibility(View.GONE);
    }
}
