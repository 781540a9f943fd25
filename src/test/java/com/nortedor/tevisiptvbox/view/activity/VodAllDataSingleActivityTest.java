/*
 * Robolectric tests for the VOD category screen, using the ScreenTest helpers to find list rows by
 * their text, click them and read the results. start() builds and sets the activity up, and every
 * tap is followed by idle() so that the lists are read only after pending work has run. The tests
 * cover the per-category counts, the PIN gate on the adult category, the playback intent, the
 * search that finds no results, toggling a favourite from the row menu, and removing an item from
 * continue watching through a confirm dialog.
 */
package com.nortedor.tevisiptvbox.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.ScreenTest;

@RunWith(RobolectricTestRunner.class)
public class VodAllDataSingleActivityTest extends ScreenTest {

    /**
     * Builds the activity through setup() and then calls idle() before returning, so a test's
     * first read of the lists already sees the loaded data.
     */
    private VodAllDataSingleActivity start() {
        VodAllDataSingleActivity activity = Robolectric.buildActivity(VodAllDataSingleActivity.class).setup().get();
        idle();
        return activity;
    }

    private RecyclerView categories(VodAllDataSingleActivity activity) {
        return activity.findViewById(R.id.rv_categories);
    }

    /**
     * The movie titles are the R.id.tv_watch_trailer texts of the rows in R.id.rv_channels, in
     * list order.
     */
    private List<String> movies(VodAllDataSingleActivity activity) {
        return texts(activity.findViewById(R.id.rv_channels), R.id.tv_watch_trailer);
    }

    /**
     * The category row is located by its R.id.tv_detail_back_btn text, and the click goes to the
     * row view itself, not to that text view.
     */
    private void tap(VodAllDataSingleActivity activity, String category) {
        row(categories(activity), R.id.tv_detail_back_btn, category).performClick();
        idle();
    }

    private ListView openMenu(VodAllDataSingleActivity activity, String movie) {
        return ScreenTest.openMenu(row(activity.findViewById(R.id.rv_channels), R.id.tv_watch_trailer, movie));
    }

    @Test
    public void listsCountsUnlocksWithThePinAndOpensAMovie() {
        VodAllDataSingleActivity activity = start();
        // Counts are listed in category display order. The count at index 1 is checked again at
        // the end of the continue-watching test, where it drops from 1 to 0.
        assertEquals(Arrays.asList("2", "1", "1", "1"), texts(categories(activity), R.id.tv_description));
        assertEquals(Arrays.asList("The Chase", "After Hours"), movies(activity));

        // The adult category does not open its list directly. Each enterPin call is checked by the
        // toast it leaves: an empty entry, a wrong PIN, and then the accepted 4321, which is the
        // same value that appears in the playback URL below.
        tap(activity, "Adult movies");
        enterPin("");
        assertEquals(activity.getString(R.string.picinpic), ShadowToast.getTextOfLatestToast());
        enterPin("1111");
        assertEquals(activity.getString(R.string.v_cache1), ShadowToast.getTextOfLatestToast());
        enterPin("4321");
        assertEquals(activity.getString(R.string.v_cache), ShadowToast.getTextOfLatestToast());
        // Only after the accepted PIN does the list switch to the adult category's single movie.
        assertEquals(Arrays.asList("After Hours"), movies(activity));

        tap(activity, "Action");
        assertEquals(Arrays.asList("The Chase"), movies(activity));
        // Playback starts from the R.id.rl_search_cat child of the row, not from the row itself.
        // The started intent's data is the stream URL ending in stream id 201 with the .mp4
        // extension.
        row(activity.findViewById(R.id.rv_channels), R.id.tv_watch_trailer, "The Chase").findViewById(R.id.rl_search_cat).performClick();
        assertEquals("http://iptv.example/movie/demo/4321/201.mp4", shadowOf(activity).getNextStartedActivity().getDataString());

        // shown() searches the whole decor view, so the no-results view is found wherever it is
        // placed in the layout.
        type(activity, "zzz");
        assertTrue(shown((ViewGroup) activity.getWindow().getDecorView(), R.id.tv_no_results));
    }

    @Test
    public void withoutAPasswordThePinIsTheAppPasswordAndNot1234() {
        // With no account password and an app password of 2468, the PIN gate rejects 1234 and
        // accepts 2468.
        noAccountPassword("2468");
        VodAllDataSingleActivity activity = start();
        tap(activity, "Adult movies");
        enterPin("1234");
        assertEquals(activity.getString(R.string.v_cache1), ShadowToast.getTextOfLatestToast());
        enterPin("2468");
        assertEquals(Arrays.asList("After Hours"), movies(activity));
    }

    @Test
    public void theMenuAddsAndRemovesTheFavourite() {
        VodAllDataSingleActivity activity = start();
        ListView menu = openMenu(activity, "The Chase");
        assertEquals(Arrays.asList("Add to favourites"), titles(menu));
        choose(menu, "Add to favourites");
        // The row is looked up again after the menu choice rather than reused, since the list may
        // have rebound its rows.
        View row = row(activity.findViewById(R.id.rv_channels), R.id.tv_watch_trailer, "The Chase");
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_login_with_xtream_codes_api).getVisibility());

        // A second menu on the same row must offer only the opposite action, which proves the
        // favourite state was stored.
        menu = openMenu(activity, "The Chase");
        assertEquals(Arrays.asList("Remove from favourites"), titles(menu));
        choose(menu, "Remove from favourites");
        row = row(activity.findViewById(R.id.rv_channels), R.id.tv_watch_trailer, "The Chase");
        assertEquals(View.GONE, row.findViewById(R.id.iv_login_with_xtream_codes_api).getVisibility());
    }

    @Test
    public void continueWatchingRemovalAsksAndCancelOnlyCloses() {
        VodAllDataSingleActivity activity = start();
        tap(activity, "Continue watching");
        View row = row(activity.findViewById(R.id.rv_channels), R.id.tv_watch_trailer, "The Chase");
        // The continue-watching row shows saved progress, here 30 on its progress bar.
        assertEquals(30, ((android.widget.ProgressBar) row.findViewById(R.id.progressBar_4)).getProgress());
        choose(openMenu(activity, "The Chase"), "Remove from continue watching");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.remove_movie_message), ((android.widget.TextView) dialog.findViewById(R.id.visible)).getText().toString());
        // R.id.btn_pick_video acts as cancel: the dialog closes and the movie stays in the list.
        dialog.findViewById(R.id.btn_pick_video).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("The Chase"), movies(activity));

        choose(openMenu(activity, "The Chase"), "Remove from continue watching");
        // R.id.button_2 confirms the removal. later() must run before the checks, because the list
        // and the category count are only updated after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_2).performClick();
        later();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList(), movies(activity));
        assertEquals("0", texts(categories(activity), R.id.tv_description).get(1));
    }
}
