/*
 * Supplies the pages and tab views of the parental control screen. listType picks the page set:
 * "m3u" gives an all-channels page and the settings page, while any other value gives live, VOD,
 * series and radio category pages followed by settings. The constructor fills the matching titles
 * and getItem returns the fragment for each position. createTabView builds a tab from those
 * titles, and the style methods recolor its text, so both rely on the same text view in the tab
 * layout.
 */
package app.live.category;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.fragment.ParentalControlCategoriesFragment;
import com.nortedor.tevisiptvbox.view.fragment.ParentalControlM3UFragment;
import com.nortedor.tevisiptvbox.view.fragment.ParentalControlRadioCategoriesFragment;
import com.nortedor.tevisiptvbox.view.fragment.ParentalControlSeriesCatFragment;
import com.nortedor.tevisiptvbox.view.fragment.ParentalControlSettingFragment;
import com.nortedor.tevisiptvbox.view.fragment.ParentalControlVODCatFragment;

import java.util.ArrayList;


public class ParentalPagerAdapter extends FragmentPagerAdapter {

    /**
     * Five slots hold the longest page set; for "m3u" only the first two are filled and the rest
     * stay null.
     */
    public String[] titles = new String[5];

    /**
     * Taken from the caller without a check against listType; getItem returns null past position 1
     * for "m3u" and past 4 otherwise, so count must not exceed 2 or 5 respectively.
     */
    public int count = 4;
    public Context context;

    public String listType;

    /**
     * The caller's list is stored as given, replacing the initial empty one.
     */
    public ArrayList<Integer> categoryIds = new ArrayList<>();
    public boolean initialized = false;

    public ParentalPagerAdapter(FragmentManager fm, int count, Context context, ArrayList<Integer> categories, String listType) {
        super(fm);
        this.count = count;
        this.context = context;
        this.listType = listType;
        this.categoryIds = categories;

        // Only the exact string "m3u" selects the two-page set.
        if (listType.equals("m3u")) {
            titles[0] = "ALL";
            titles[1] = context.getResources().getString(R.string.view_grid);

        } else {
            titles[0] = context.getResources().getString(R.string.chip_text);
            titles[1] = context.getResources().getString(R.string.watch_trailer);
            titles[2] = context.getResources().getString(R.string.show_queue);
            titles[3] = context.getResources().getString(R.string.recording_start);
            titles[4] = context.getResources().getString(R.string.view_grid);
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; FragmentPagerAdapter calls getItem only when it holds
        // no fragment for that position yet.
        if (listType.equals("m3u")) {
            switch (position) {
                case 0:

                    return new ParentalControlM3UFragment();
                case 1:

                    return new ParentalControlSettingFragment();

                default:
                    return null;
            }

        } else {
            switch (position) {
                case 0:

                    return new ParentalControlCategoriesFragment();
                case 1:

                    return new ParentalControlVODCatFragment();
                case 2:

                    return new ParentalControlSeriesCatFragment();
                case 3:

                    return new ParentalControlRadioCategoriesFragment();
                case 4:

                    return new ParentalControlSettingFragment();


                default:
                    return null;
            }
        }
    }

    /**
     * Inflated with no parent, so layout params come from whatever adds it as a tab; a position
     * whose title slot is null shows empty text.
     */
    public View createTabView(final int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.test_toolbar_custom_background, null);
        TextView tv = v.findViewById(R.id.video_duration);
        tv.setText(titles[position]);
        return v;
    }

    /**
     * All four white variants apply the given typeface and #ffffff text in the same way and do
     * nothing for a null tab; a tab not built by createTabView may lack the text view they look
     * up.
     */
    public void styleWhiteTabIndexed(View tab, Typeface font, int index) {
        if (tab != null) {

            TextView tv = tab.findViewById(R.id.video_duration);
            tv.setTypeface(font);
            tv.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public void styleWhiteTab(View tab, Typeface font) {
        if (tab != null) {
            TextView tv = tab.findViewById(R.id.video_duration);
            tv.setTypeface(font);
            tv.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public void styleWhiteTabAt(View tab, Typeface font, int index) {
        if (tab != null) {

            TextView tv = tab.findViewById(R.id.video_duration);
            tv.setTypeface(font);
            tv.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public void styleWhiteTabPlain(View tab, Typeface font) {
        if (tab != null) {
            TextView tv = tab.findViewById(R.id.video_duration);
            tv.setTypeface(font);
            tv.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * The black variants mirror the white ones, with #000000 text.
     */
    public void styleBlackTab(View tab, Typeface font) {
        if (tab != null) {
            TextView tv = tab.findViewById(R.id.video_duration);
            tv.setTypeface(font);
            tv.setTextColor(Color.parseColor("#000000"));
        }
    }

    public void styleBlackTabPlain(View tab, Typeface font) {
        if (tab != null) {
            TextView tv = tab.findViewById(R.id.video_duration);
            tv.setTypeface(font);
            tv.setTextColor(Color.parseColor("#000000"));
        }
    }

    public void styleBlackTabAlt(View tab, Typeface font) {
        if (tab != null) {
            TextView tv = tab.findViewById(R.id.video_duration);
            tv.setTypeface(font);
            tv.setTextColor(Color.parseColor("#000000"));
        }
    }

    public void styleBlackTabOutline(View tab, Typeface font) {
        if (tab != null) {
            TextView tv = tab.findViewById(R.id.video_duration);
            tv.setTypeface(font);
            tv.setTextColor(Color.parseColor("#000000"));
        }
    }
}
