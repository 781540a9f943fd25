package com.nortedor.tevisiptvbox.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;

import java.util.ArrayList;

import app.data.AppData;
import app.data.CategoryItem;
import app.data.db.LiveDatabase;
import app.live.category.CategoryListAdapter;
import app.live.category.ChannelListAdapter;
import app.live.category.ListLoadTask;

/**
 * What the four player screens share: the side category list, opened on a category, and that
 * category's channels. A channel plays in the device's player; no renderer is rebuilt here.
 */
public class PlayerCategoriesActivity extends AppCompatActivity {
    public static final String EXTRA_CATEGORY_ID = "CATEGORY_ID";

    public String currentCategoryId;
    public String radio;
    public LiveDatabase database;
    public CategoryListAdapter categoryAdapter;
    public ChannelListAdapter channelAdapter;
    public RecyclerView categoryList;
    public TextView noCategoryFound;
    public TextView categoryTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_channels);
        currentCategoryId = getIntent().hasExtra(EXTRA_CATEGORY_ID) ? getIntent().getStringExtra(EXTRA_CATEGORY_ID) : "-1";
        radio = getIntent().hasExtra(LiveAllDataSingleActivity.EXTRA_RADIO) ? getIntent().getStringExtra(LiveAllDataSingleActivity.EXTRA_RADIO) : "false";
        database = new LiveDatabase(this);
        noCategoryFound = findViewById(R.id.tv_no_results);
        categoryTitle = findViewById(R.id.tv_category_title);

        ArrayList<CategoryItem> categories = AppData.getInstance().getCategories();
        categories.clear();
        categories.add(new CategoryItem("-1", getString(R.string.all), 0, 0, 0));
        categories.add(new CategoryItem("-6", getString(R.string.favourites), 0, 0, 0));
        categories.addAll(database.getCategories(radio.equals("true") ? "radio_streams" : "live"));

        RecyclerView channelList = findViewById(R.id.rv_channels);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        channelAdapter = new ChannelListAdapter(this);
        channelAdapter.setItemListener((success, channel) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(channel.url))));
        channelList.setAdapter(channelAdapter);

        categoryList = findViewById(R.id.rv_categories);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new CategoryListAdapter(this, currentCategoryId, "player", radio);
        categoryList.setAdapter(categoryAdapter);

        EditText searchView = findViewById(R.id.search_view);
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
    }

    /** The category the screen was opened on, chosen once its row is bound. */
    public void selectCategory(int position, String id, String name) {
        categoryList.scrollToPosition(position);
        loadCategoryChannels(id, name);
    }

    public void loadCategoryChannels(String id, String name) {
        currentCategoryId = id;
        categoryTitle.setText(name);
        String type = radio.equals("true") ? "radio_streams" : "live";
        ListLoadTask.start(channelAdapter, () -> id.equals("-6") ? database.getFavouriteChannels() : database.getChannels(type, id));
    }

    /** On a TV the list names the category by its id alone. */
    public void loadCategoryChannels(String id) {
        for (CategoryItem category : AppData.getInstance().getCategories()) {
            if (category.getCategoryId().equals(id)) {
                loadCategoryChannels(id, category.getCategoryName());
            }
        }
    }

    public void showNoCategoryFound() {
        noCategoryFound.setVisibility(View.VISIBLE);
    }

    public void hideNoCategoryFound() {
        noCategoryFound.setVisibility(View.GONE);
    }
}
