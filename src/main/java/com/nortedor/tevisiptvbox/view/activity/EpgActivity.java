/*
 * Fills the shared live category list, with "all" and catch-up first, and shows one pager page per
 * entry through EpgPagerAdapter.
 */
package com.nortedor.tevisiptvbox.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cowboymedia.cowboymediaiptvbox.R;

import app.data.AppData;
import app.live.category.EpgPagerAdapter;

/** The TV guide: a page for each live category, listing its channels. */
public class EpgActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        // This refills the same AppData list that the live screen shows, always with live
        // categories, even when the live screen is showing radio.
        CategoryScreenActivity.fillCategories(this, AppData.getInstance().getCategories(), "-6", R.string.catch_up, "live");
        ViewPager pager = findViewById(R.id.pager_view);
        pager.setAdapter(new EpgPagerAdapter(AppData.getInstance().getCategories(), getSupportFragmentManager(), this));
    }
}
