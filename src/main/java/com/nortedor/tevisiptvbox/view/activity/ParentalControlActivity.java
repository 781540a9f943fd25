/*
 * Shows the parental-control pages in a ViewPager, with a row of tab views that
 * ParentalPagerAdapter creates. Tapping a tab moves the pager to its page. Each page change
 * restyles all tabs, so only the selected tab is bold.
 */
package com.nortedor.tevisiptvbox.view.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cowboymedia.cowboymediaiptvbox.R;

import java.util.ArrayList;

import app.data.db.PrefsHelper;
import app.live.category.ParentalPagerAdapter;

/** Parental control: a tab for each kind of category to lock, and one to change the PIN. */
public class ParentalControlActivity extends AppCompatActivity {
    public ParentalPagerAdapter adapter;
    public ViewPager pager;
    public final ArrayList<View> tabs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parental_control);
        String loginType = PrefsHelper.getLoginType(this);
        // An "m3u" login gets 2 pages and any other login type 5; the adapter's getCount then
        // decides how many tabs are built.
        adapter = new ParentalPagerAdapter(getSupportFragmentManager(), loginType.equals("m3u") ? 2 : 5, this, new ArrayList<>(), loginType);
        pager = findViewById(R.id.parental_pager);
        pager.setAdapter(adapter);
        LinearLayout tabRow = findViewById(R.id.parental_tabs);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.createTabView(i);
            // A copy of the index, so each listener keeps its own page rather than the value of
            // the loop variable when the loop ends.
            int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            tabs.add(tab);
            tabRow.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                styleTabs(position);
            }
        });
        // The listener only fires on later page changes, so the first page is styled here by hand.
        styleTabs(0);
    }

    public void styleTabs(int selected) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == selected) {
                adapter.styleWhiteTab(tabs.get(i), Typeface.DEFAULT_BOLD);
            } else {
                adapter.styleBlackTab(tabs.get(i), Typeface.DEFAULT);
            }
        }
    }
}
