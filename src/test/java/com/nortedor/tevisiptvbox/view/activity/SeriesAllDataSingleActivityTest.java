/*
 * Robolectric tests for the series list screen. It shows category rows with counts and series
 * rows, guards locked categories with a PIN, and opens a series by starting an activity whose data
 * string is the stream URL. start builds the screen with no extras. The row helpers find series
 * rows by the text in tv_watch_trailer and category rows by tv_detail_back_btn, and opened reads
 * the data of the next started activity. Some tests first write rows into the streams or
 * continue_watching tables, or into shared preferences, because the screen reads them when it
 * loads. An unlock is kept in the AUTHENTICATION_FILE_NAME preferences, so relock clears it
 * whenever a later step must be asked for the PIN again.
 */
package com.nortedor.tevisiptvbox.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.ScreenTest;
import app.data.db.LiveDatabase;
import app.live.category.AdultPassActivity;

@RunWith(RobolectricTestRunner.class)
public class SeriesAllDataSingleActivityTest extends ScreenTest {

    /**
     * Built without an Intent, so the screen opens on its default category. The idle call lets the
     * lists fill before any row lookup.
     */
    private SeriesAllDataSingleActivity start() {
        SeriesAllDataSingleActivity activity = Robolectric.buildActivity(SeriesAllDataSingleActivity.class).setup().get();
        idle();
        return activity;
    }

    private RecyclerView categories(SeriesAllDataSingleActivity activity) {
        return activity.findViewById(R.id.rv_categories);
    }

    private List<String> series(SeriesAllDataSingleActivity activity) {
        // Series names come from tv_watch_trailer in each rv_channels row, in list order.
        return texts(activity.findViewById(R.id.rv_channels), R.id.tv_watch_trailer);
    }

    private View seriesRow(SeriesAllDataSingleActivity activity, String name) {
        return row(activity.findViewById(R.id.rv_channels), R.id.tv_watch_trailer, name);
    }

    private void tap(SeriesAllDataSingleActivity activity, String category) {
        row(categories(activity), R.id.tv_detail_back_btn, category).performClick();
        idle();
    }

    /**
     * getNextStartedActivity takes the oldest start not yet read and returns null when there is
     * none, so each call checks one new start.
     */
    private String opened(SeriesAllDataSingleActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void listsCountsAndALockedCategoryOpensAfterThePin() {
        SeriesAllDataSingleActivity activity = start();
        // Four count badges; the locked series shows tv_detail_ProgressBar, which these tests use
        // as the lock marker.
        assertEquals(Arrays.asList("2", "2", "1", "1"), texts(categories(activity), R.id.tv_description));
        assertEquals(Arrays.asList("Office Hours", "Cold Case Files"), series(activity));
        assertEquals(View.VISIBLE, seriesRow(activity, "Cold Case Files").findViewById(R.id.tv_detail_ProgressBar).getVisibility());

        tap(activity, "Crime");
        // A wrong PIN on a category tap toasts R.string.pin, not the wrong_pin toast that item
        // clicks use. 4321 then lists the locked series, which opens its 302.mp4 stream.
        enterPin("1");
        assertEquals(activity.getString(R.string.pin), ShadowToast.getTextOfLatestToast());
        enterPin("4321");
        assertEquals(Arrays.asList("Cold Case Files"), series(activity));
        seriesRow(activity, "Cold Case Files").findViewById(R.id.rl_search_cat).performClick();
        assertEquals("http://iptv.example/series/demo/4321/302.mp4", opened(activity));

        // Typing "com" filters the category rows themselves, leaving only Comedy.
        type(activity, "com");
        assertEquals(Arrays.asList("Comedy"), texts(categories(activity), R.id.tv_detail_back_btn));
    }

    @Test
    public void aSeriesInALockedCategoryAsksForThePin() {
        SeriesAllDataSingleActivity activity = start();
        // A series in an open category starts its stream with no dialog.
        seriesRow(activity, "Office Hours").findViewById(R.id.rl_search_cat).performClick();
        assertEquals("http://iptv.example/series/demo/4321/301.mp4", opened(activity));

        // Clicking the locked series asks for the PIN. An empty PIN gives picinpic, and 1234 gives
        // wrong_pin and starts nothing; this is why assertNull is checked before the right PIN.
        // 4321 opens 302.mp4, after which the row's lock marker is GONE.
        seriesRow(activity, "Cold Case Files").findViewById(R.id.rl_search_cat).performClick();
        enterPin("");
        assertEquals(activity.getString(R.string.picinpic), ShadowToast.getTextOfLatestToast());
        enterPin("1234");
        assertEquals(activity.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        enterPin("4321");
        assertEquals("http://iptv.example/series/demo/4321/302.mp4", opened(activity));
        assertEquals(View.GONE, seriesRow(activity, "Cold Case Files").findViewById(R.id.tv_detail_ProgressBar).getVisibility());
    }

    /** Adds a series of the given category to the database and returns its row. */
    private static ContentValues addSeries(String id, String name, String categoryId) {
        // Each row has user_id 1 and type "series", and its URL is built from the id, so id "303"
        // yields a stream ending in 303.mp4. The values are returned so a caller can reuse them
        // for another table.
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("user_id", 1);
        values.put("name", name);
        values.put("type", "series");
        values.put("category_id", categoryId);
        values.put("url", "http://iptv.example/series/demo/4321/" + id + ".mp4");
        new LiveDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("streams", null, values);
        return values;
    }

    @Test
    public void aSeriesOfCategory0IsNeverLocked() {
        addSeries("303", "Uncategorised", "0");
        // USER_DATA is set to a list holding "0" before the screen loads; the test expects a
        // category-0 series to show no lock and open straight away even so.
        RuntimeEnvironment.getApplication().getSharedPreferences("DATA", Context.MODE_PRIVATE).edit().putString("USER_DATA", "{\"values\":[\"0\"]}").commit();
        SeriesAllDataSingleActivity activity = start();
        assertEquals(View.GONE, seriesRow(activity, "Uncategorised").findViewById(R.id.tv_detail_ProgressBar).getVisibility());
        seriesRow(activity, "Uncategorised").findViewById(R.id.rl_search_cat).performClick();
        assertEquals("http://iptv.example/series/demo/4321/303.mp4", opened(activity));
    }

    @Test
    public void anIdThatIsPartOfALockedCategorysIdIsNotLocked() {
        // "3" is part of the locked "31"
        ContentValues values = addSeries("304", "Pilot", "3");
        // The same values are reused for a continue_watching row, which gets stream_id, series_id
        // and its own episode URL. id is removed before that insert.
        values.put("stream_id", "3041");
        values.put("series_id", "304");
        values.put("url", "http://iptv.example/series/demo/4321/3041.mp4");
        values.remove("id");
        new LiveDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("continue_watching", null, values);
        SeriesAllDataSingleActivity activity = start();
        // Category "3" is not treated as locked, so both the series and its continue-watching
        // episode open without a PIN.
        assertEquals(View.GONE, seriesRow(activity, "Pilot").findViewById(R.id.tv_detail_ProgressBar).getVisibility());
        seriesRow(activity, "Pilot").findViewById(R.id.rl_search_cat).performClick();
        assertEquals("http://iptv.example/series/demo/4321/304.mp4", opened(activity));
        tap(activity, "Continue watching");
        seriesRow(activity, "Pilot").findViewById(R.id.rl_search_cat).performClick();
        assertEquals("http://iptv.example/series/demo/4321/3041.mp4", opened(activity));
    }

    @Test
    public void withoutAPasswordThePinIsTheAppPasswordAndNot1234() {
        // All three locked paths accept the app password 2468 and reject 1234: a series row, a
        // continue-watching row and a category tap. relock runs between them so each path asks
        // again instead of reusing the earlier unlock.
        noAccountPassword("2468");
        SeriesAllDataSingleActivity activity = start();
        seriesRow(activity, "Cold Case Files").findViewById(R.id.rl_search_cat).performClick();
        enterPin("1234");
        assertEquals(activity.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        enterPin("2468");
        assertEquals("http://iptv.example/series/demo/4321/302.mp4", opened(activity));

        relock(activity);
        tap(activity, "Continue watching");
        seriesRow(activity, "Cold Case Files").findViewById(R.id.rl_search_cat).performClick();
        enterPin("1234");
        assertEquals(activity.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        enterPin("2468");
        assertEquals("http://iptv.example/series/demo/4321/3021.mp4", opened(activity));

        relock(activity);
        tap(activity, "Crime");
        enterPin("1234");
        assertEquals(activity.getString(R.string.pin), ShadowToast.getTextOfLatestToast());
        enterPin("2468");
        assertEquals(Arrays.asList("Cold Case Files"), series(activity));
    }

    private static void relock(SeriesAllDataSingleActivity activity) {
        // Writing an empty Authentication_Status makes the screen ask for the PIN again.
        activity.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).edit().putString("Authentication_Status", "").commit();
    }

    @Test
    public void anM3uLoginOpensASeriesStraightAwayAndTheDialogOffersTheAdultPass() {
        // Without an m3u login the locked series shows a dialog whose btn_lock starts
        // AdultPassActivity. Once login_type is set to m3u, the same click opens the stream
        // straight away.
        SeriesAllDataSingleActivity activity = start();
        seriesRow(activity, "Cold Case Files").findViewById(R.id.rl_search_cat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_lock).performClick();
        assertEquals(AdultPassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().putString("login_type", "m3u").commit();
        seriesRow(activity, "Cold Case Files").findViewById(R.id.rl_search_cat).performClick();
        assertEquals("http://iptv.example/series/demo/4321/302.mp4", opened(activity));
    }

    @Test
    public void aContinueWatchingEpisodeOpensAfterThePinWhereItsCategoryIsLocked() {
        SeriesAllDataSingleActivity activity = start();
        // Continue-watching rows show the episode label ("S2 E1") and a saved progress of 85 or
        // 40. An open series plays its episode URL (3012.mp4) at once.
        tap(activity, "Continue watching");
        assertEquals("S2 E1", ((TextView) seriesRow(activity, "Cold Case Files").findViewById(R.id.tv_username)).getText().toString());
        assertEquals(85, ((ProgressBar) seriesRow(activity, "Office Hours").findViewById(R.id.progressBar_4)).getProgress());
        assertEquals(40, ((ProgressBar) seriesRow(activity, "Cold Case Files").findViewById(R.id.progressBar_4)).getProgress());
        seriesRow(activity, "Office Hours").findViewById(R.id.rl_search_cat).performClick();
        assertEquals("http://iptv.example/series/demo/4321/3012.mp4", opened(activity));

        // The locked continue-watching episode goes through the same PIN toasts before it opens
        // its own episode URL (3021.mp4).
        seriesRow(activity, "Cold Case Files").findViewById(R.id.rl_search_cat).performClick();
        enterPin("");
        assertEquals(activity.getString(R.string.picinpic), ShadowToast.getTextOfLatestToast());
        enterPin("0000");
        assertEquals(activity.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        enterPin("4321");
        assertEquals("http://iptv.example/series/demo/4321/3021.mp4", opened(activity));
    }

    @Test
    public void theMenuSetsTheFavouriteAndRemovesFromContinueWatching() {
        SeriesAllDataSingleActivity activity = start();
        // Adding a favourite shows iv_login_with_xtream_codes_api on the row, and the menu then
        // offers only the remove entry.
        choose(openMenu(seriesRow(activity, "Office Hours")), "Add to favourites");
        assertEquals(View.VISIBLE, seriesRow(activity, "Office Hours").findViewById(R.id.iv_login_with_xtream_codes_api).getVisibility());
        ListView menu = openMenu(seriesRow(activity, "Office Hours"));
        assertEquals(Arrays.asList("Remove from favourites"), titles(menu));
        choose(menu, "Remove from favourites");
        assertEquals(View.GONE, seriesRow(activity, "Office Hours").findViewById(R.id.iv_login_with_xtream_codes_api).getVisibility());

        tap(activity, "Continue watching");
        // Removing from continue watching first asks for confirmation with remove_series_message.
        // btn_pick_video closes the dialog and leaves the list as it was.
        choose(openMenu(seriesRow(activity, "Office Hours")), "Remove from continue watching");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.remove_series_message), ((TextView) dialog.findViewById(R.id.visible)).getText().toString());
        dialog.findViewById(R.id.btn_pick_video).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Office Hours", "Cold Case Files"), series(activity));

        choose(openMenu(seriesRow(activity, "Office Hours")), "Remove from continue watching");
        // button_2 confirms the removal. The removal lands only after later(), which also drops
        // the count of the second category row to 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_2).performClick();
        later();
        assertEquals(Arrays.asList("Cold Case Files"), series(activity));
        assertEquals("1", texts(categories(activity), R.id.tv_description).get(1));
    }
}
