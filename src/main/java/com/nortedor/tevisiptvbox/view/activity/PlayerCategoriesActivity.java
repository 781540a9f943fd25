/*
 * Builds a channel browser on top of CategoryScreenActivity. onCreate reads the opening category
 * id and the radio flag from the intent, fills the category list with a leading favourites entry,
 * and wires a category adapter on the left and a channel adapter on the right. Choosing a category
 * records its id and title and starts a ListLoadTask that fills channelAdapter from the database.
 * The "-6" entry loads favourite channels; any other id loads live or radio_streams channels,
 * depending on the radio flag. Tapping a channel hands its url to whichever app handles
 * ACTION_VIEW.
 */
package com.nortedor.tevisiptvbox.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cowboymedia.cowboymediaiptvbox.R;

import app.data.AppData;
import app.data.CategoryItem;
import app.live.category.CategoryListAdapter;
import app.live.category.ChannelListAdapter;
import app.live.category.FilterWatcher;
import app.live.category.ListLoadTask;

/**
 * What the four player screens share: the side category list, opened on a category, and that
 * category's channels. A channel plays in the device's player; no renderer is rebuilt here.
 */
public class PlayerCategoriesActivity extends CategoryScreenActivity {
    public static final String EXTRA_CATEGORY_ID = "CATEGORY_ID";

    public String radio;
    public CategoryListAdapter categoryAdapter;
    public ChannelListAdapter channelAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the id is "-1". The id is passed on to CategoryListAdapter together
        // with radio.
        currentCategoryId = getIntent().hasExtra(EXTRA_CATEGORY_ID) ? getIntent().getStringExtra(EXTRA_CATEGORY_ID) : "-1";
        // radio stays a string and is only ever compared with "true", so a missing extra or any
        // other value means live streams here, in fillCategories and in loadCategoryChannels.
        radio = getIntent().hasExtra(LiveAllDataSingleActivity.EXTRA_RADIO) ? getIntent().getStringExtra(LiveAllDataSingleActivity.EXTRA_RADIO) : "false";
        fillCategories(this, AppData.getInstance().getCategories(), "-6", R.string.favourites, radio.equals("true") ? "radio_streams" : "live");

        channelAdapter = new ChannelListAdapter(this);
        channelAdapter.setItemListener((success, channel) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(channel.url))));
        contentList.setAdapter(channelAdapter);
        categoryAdapter = new CategoryListAdapter(this, currentCategoryId, "player", radio);
        categoryList.setAdapter(categoryAdapter);
        // The search text filters the category list only; the channel list keeps the rows of the
        // last loaded category.
        searchView.addTextChangedListener(new FilterWatcher(categoryAdapter));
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
        // The query lambda captures the id passed to this call, so the load always matches this
        // request even if currentCategoryId changes before the task runs.
        ListLoadTask.start(channelAdapter, () -> id.equals("-6") ? database.getFavouriteChannels() : database.getChannels(type, id));
    }

    /** The TV screens' list loads a category by its id: its name is looked up. */
    public void loadCategoryChannels(String id) {
        // An id with no matching category loads nothing; an id that matches more than once starts
        // one load per match.
        for (CategoryItem category : AppData.getInstance().getCategories()) {
            if (category.getCategoryId().equals(id)) {
                loadCategoryChannels(id, category.getCategoryName());
            }
        }
    }

    public void showNoCategoryFound() {
        showNoResults();
    }

    public void hideNoCategoryFound() {
        hideNoResults();
    }
}
