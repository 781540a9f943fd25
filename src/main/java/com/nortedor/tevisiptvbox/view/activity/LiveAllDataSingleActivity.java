/*
 * Live TV and radio screen. onCreate fills the shared category list for the stream type, attaches
 * a CategoryAdapter and a ChannelListAdapter, and starts loading the current category.
 * loadCategory is the one path to the channels: it sets the current id and title and starts a
 * ListLoadTask that fills the channel adapter. A channel tap opens the TV or phone player with the
 * channel's category and the radio flag; the buttons open the other sections.
 */
package com.nortedor.tevisiptvbox.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyActivity;
import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyTvActivity;

import com.cowboymedia.cowboymediaiptvbox.R;

import app.common.util.AppConstants;
import app.data.AppData;
import app.live.category.CategoryAdapter;
import app.live.category.ChannelListAdapter;
import app.live.category.FilterWatcher;
import app.live.category.ListLoadTask;
import app.live.settings.prefs.AppSettings;

/** Live TV: the categories on the left, the chosen category's channels on the right. */
public class LiveAllDataSingleActivity extends CategoryScreenActivity {
    public static final String EXTRA_RADIO = "radio";

    public String radio;
    public CategoryAdapter categoryAdapter;
    public ChannelListAdapter channelAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is the string "true" or "false", not a boolean; without it the screen shows
        // live TV.
        radio = getIntent().hasExtra(EXTRA_RADIO) ? getIntent().getStringExtra(EXTRA_RADIO) : "false";
        // Must run before the CategoryAdapter is built, which reads the shared category list.
        fillCategories();
        categoryAdapter = new CategoryAdapter(this, radio, currentCategoryId);
        categoryList.setAdapter(categoryAdapter);

        channelAdapter = new ChannelListAdapter(this);
        channelAdapter.setItemListener((success, channel) -> {
            // Checked at each tap, so the current configuration decides which player opens.
            boolean tv = new AppSettings(this).getDeviceType().equals(AppConstants.DEVICE_TV);
            startActivity(new Intent(this, tv ? NSTEXOPlayerSkyTvActivity.class : NSTEXOPlayerSkyActivity.class)
                    .putExtra(PlayerCategoriesActivity.EXTRA_CATEGORY_ID, channel.categoryId)
                    .putExtra(EXTRA_RADIO, radio));
        });
        contentList.setAdapter(channelAdapter);
        // Search filters the category adapter, not the channel list.
        searchView.addTextChangedListener(new FilterWatcher(categoryAdapter));
        findViewById(R.id.ll_buttons).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_epg).setOnClickListener(v -> startActivity(new Intent(this, EpgActivity.class)));
        findViewById(R.id.btn_catchup).setOnClickListener(v -> startActivity(new Intent(this, CatchUpActivity.class)));
        findViewById(R.id.btn_movies).setOnClickListener(v -> startActivity(new Intent(this, VodAllDataSingleActivity.class)));
        findViewById(R.id.btn_series).setOnClickListener(v -> startActivity(new Intent(this, SeriesAllDataSingleActivity.class)));
        // Radio opens a new instance of this same screen with the extra set to "true", which
        // switches streamType.
        findViewById(R.id.btn_radio).setOnClickListener(v -> startActivity(new Intent(this, LiveAllDataSingleActivity.class).putExtra(EXTRA_RADIO, "true")));
        findViewById(R.id.btn_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        // Starts with the "all" category, so every stream of the type loads first.
        loadCategory(currentCategoryId, currentCategoryName);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to this screen refills the shared category list, which another screen may have
        // refilled meanwhile; EpgActivity does so with live categories.
        refreshCategoryList();
    }

    public String streamType() {
        // Any value other than "true" means live TV.
        return radio.equals("true") ? "radio_streams" : "live";
    }

    public void fillCategories() {
        fillCategories(this, AppData.getInstance().getCategories(), "-6", R.string.catch_up, streamType());
    }

    public void loadCategory(String id, String name) {
        currentCategoryId = id;
        currentCategoryName = name;
        categoryTitle.setText(name);
        String type = streamType();
        // The type is worked out here on the main thread and captured with the id; "-6" loads the
        // catch-up channels, which are always live, whatever the type.
        ListLoadTask.start(channelAdapter, () -> id.equals("-6") ? database.getCatchupChannels() : database.getChannels(type, id));
    }

    /** After the PIN: the category that was chosen is unlocked now. */
    public void refreshChannelList() {
        // Reloads using the id and name held by the category adapter, not currentCategoryId.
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
}
