/*
 * Drives the guide and catch-up screens, starting from the live screen's buttons and using the
 * shared sample data. Each test follows the recorded intent into a newly built activity, pages its
 * ViewPager and reads one page's channel list. The catch-up test also checks the timeshift URL
 * that a channel tap sends out.
 */
package com.nortedor.tevisiptvbox.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cowboymedia.cowboymediaiptvbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.ScreenTest;

@RunWith(RobolectricTestRunner.class)
public class EpgAndCatchUpActivityTest extends ScreenTest {

    /**
     * Selecting the page makes the pager create its fragment. instantiateItem then returns that
     * same fragment, and the test casts the fragment's root view to the list.
     */
    private static RecyclerView page(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        idle();
        return (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    @Test
    public void theGuideHasAPageForEachLiveCategoryWithItsChannels() {
        LiveAllDataSingleActivity live = Robolectric.buildActivity(LiveAllDataSingleActivity.class).setup().get();
        // Robolectric only records the intent started by the click and does not launch it, so the
        // test builds the next activity from that intent.
        live.findViewById(R.id.btn_epg).performClick();
        Intent opened = shadowOf(live).getNextStartedActivity();
        assertEquals(EpgActivity.class.getName(), opened.getComponent().getClassName());

        EpgActivity epg = Robolectric.buildActivity(EpgActivity.class, opened).setup().get();
        ViewPager pager = epg.findViewById(R.id.pager_view);
        // The guide has five pages, and News is the third, at index 2.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("News", pager.getAdapter().getPageTitle(2));
        // News lists its two channels in order.
        assertEquals(Arrays.asList("News One", "News Two"), texts(page(pager, 2), android.R.id.text1));
    }

    @Test
    public void catchUpHasAPageADayAndATapPlaysThatDay() {
        LiveAllDataSingleActivity live = Robolectric.buildActivity(LiveAllDataSingleActivity.class).setup().get();
        live.findViewById(R.id.btn_catchup).performClick();
        Intent opened = shadowOf(live).getNextStartedActivity();
        CatchUpActivity catchUp = Robolectric.buildActivity(CatchUpActivity.class, opened).setup().get();
        ViewPager pager = catchUp.findViewById(R.id.pager_view);
        // Catch-up page titles use the yyyy-MM-dd format, and page 0 is today.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // There are seven pages, one per day.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(today, pager.getAdapter().getPageTitle(0));
        RecyclerView channels = page(pager, 0);
        // Only News One has catch-up in the sample data.
        assertEquals(Arrays.asList("News One"), texts(channels, android.R.id.text1));
        row(channels, android.R.id.text1, "News One").performClick();
        // The host, user demo and secret 4321 come from the sample login, and 101 is News One's
        // stream id.
        assertEquals("http://iptv.example/timeshift/demo/4321/1440/" + today + ":00-00/101.ts",
                shadowOf(catchUp).getNextStartedActivity().getDataString());
    }
}
