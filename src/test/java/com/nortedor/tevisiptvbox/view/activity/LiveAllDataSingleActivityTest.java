/*
 * Drives the live category screen against the sample data. It covers category counts, opening a
 * category's channels, the PIN dialog that guards the Adult category, the buttons to other
 * screens, search filtering and the television variants. Helpers build the activity and drain the
 * looper after each tap, so lists are settled before any assertion. PIN outcomes are read from the
 * latest toast and dialog.
 */
package com.nortedor.tevisiptvbox.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyActivity;
import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyTvActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.ScreenTest;
import app.live.category.AdultPassActivity;

@RunWith(RobolectricTestRunner.class)
public class LiveAllDataSingleActivityTest extends ScreenTest {

    /**
     * setup runs the activity to the resumed state, and idle then lets its posted work land.
     */
    private LiveAllDataSingleActivity start() {
        LiveAllDataSingleActivity activity = Robolectric.buildActivity(LiveAllDataSingleActivity.class).setup().get();
        idle();
        return activity;
    }

    private RecyclerView categories(LiveAllDataSingleActivity activity) {
        return activity.findViewById(R.id.rv_categories);
    }

    private RecyclerView channels(LiveAllDataSingleActivity activity) {
        return activity.findViewById(R.id.rv_channels);
    }

    private void tap(LiveAllDataSingleActivity activity, String category) {
        // Category rows are matched by the name shown in their tv_detail_back_btn view.
        ScreenTest.row(categories(activity), R.id.tv_detail_back_btn, category).performClick();
        idle();
    }

    @Test
    public void listsCountsUnlocksWithThePinAndOpensChannels() {
        LiveAllDataSingleActivity activity = start();
        // The counts are read in list order. The first value, 4, equals the four channels listed
        // before any category is chosen, as seen in the wrong-PIN test.
        assertEquals(Arrays.asList("4", "1", "2", "1", "1"), texts(categories(activity), R.id.tv_description));
        View adult = row(categories(activity), R.id.tv_detail_back_btn, "Adult");
        // tv_detail_ProgressBar marks the lock here: it is shown while Adult is locked and hidden
        // after unlocking.
        assertTrue(shown((android.view.ViewGroup) adult, R.id.tv_detail_ProgressBar));

        tap(activity, "Sports");
        // Sports opens its single channel without a PIN.
        assertEquals(Arrays.asList("Sports One"), texts(channels(activity), android.R.id.text1));

        tap(activity, "Adult");
        // Tapping a locked category opens the PIN dialog instead of its channels.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 4321 is accepted as the sample account's PIN.
        enterPin("4321");
        // A correct PIN shows the v_cache toast, closes the dialog and lists the category's
        // channel.
        assertEquals(activity.getString(R.string.v_cache), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("Late Night"), texts(channels(activity), android.R.id.text1));
        // After unlocking, Adult's lock indicator is hidden.
        assertFalse(shown((android.view.ViewGroup) row(categories(activity), R.id.tv_detail_back_btn, "Adult"), R.id.tv_detail_ProgressBar));

        row(channels(activity), android.R.id.text1, "Late Night").performClick();
        // On a phone, tapping a channel opens the EXO player activity; the television test expects
        // the TV variant instead.
        assertEquals(NSTEXOPlayerSkyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theButtonsOpenMoviesSeriesRadioAndSettings() {
        LiveAllDataSingleActivity activity = start();
        activity.findViewById(R.id.btn_movies).performClick();
        // Each button records one started intent, read back in click order.
        assertEquals(VodAllDataSingleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_series).performClick();
        assertEquals(SeriesAllDataSingleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btn_radio).performClick();
        // The radio button reopens this same activity class; the test builds it from the recorded
        // intent to reach the radio categories.
        LiveAllDataSingleActivity radio = Robolectric.buildActivity(LiveAllDataSingleActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        tap(radio, "Music");
        assertEquals(Arrays.asList("Jazz Radio"), texts(channels(radio), android.R.id.text1));
    }

    @Test
    public void emptyAndWrongPinsAreRefusedAndTheOtherButtonOpensTheAdultPass() {
        LiveAllDataSingleActivity activity = start();
        tap(activity, "Adult");
        // An empty PIN gets the picinpic toast, which differs from the wrong-PIN toast.
        enterPin("");
        assertEquals(activity.getString(R.string.picinpic), ShadowToast.getTextOfLatestToast());
        enterPin("1234");
        // 1234 is not the sample account's PIN.
        assertEquals(activity.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        // A wrong PIN keeps the dialog open and leaves all four channels listed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("News One", "News Two", "Sports One", "Late Night"), texts(channels(activity), android.R.id.text1));

        // btn_lock is the dialog's other button: it closes the dialog and opens AdultPassActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_lock).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(AdultPassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPasswordThePinIsTheAppPasswordAndNot1234() {
        // With the account password empty, the PIN becomes the app password 2468, and 1234 is
        // refused.
        noAccountPassword("2468");
        LiveAllDataSingleActivity activity = start();
        tap(activity, "Adult");
        enterPin("1234");
        assertEquals(activity.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        enterPin("2468");
        assertEquals(activity.getString(R.string.v_cache), ShadowToast.getTextOfLatestToast());
        // A correct PIN also stores the authentication status as the string "true".
        assertEquals("true", activity.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).getString("Authentication_Status", ""));
    }

    @Test
    public void searchFiltersAndSaysWhenNothingMatches() {
        LiveAllDataSingleActivity activity = start();
        // "new" finds News, so matching ignores case.
        type(activity, "new");
        assertEquals(Arrays.asList("News"), texts(categories(activity), R.id.tv_detail_back_btn));
        // tv_no_results stays hidden while at least one category matches.
        assertFalse(shown((android.view.ViewGroup) activity.getWindow().getDecorView(), R.id.tv_no_results));
        type(activity, "xyz");
        // With no match, tv_no_results becomes visible.
        assertTrue(shown((android.view.ViewGroup) activity.getWindow().getDecorView(), R.id.tv_no_results));
    }

    @Test
    @Config(qualifiers = "television")
    public void onATelevisionTheDialogHighlightsFocusAndChannelsOpenTheTvPlayer() {
        // The television qualifier changes both the dialog's focus drawable and the player class
        // opened for a channel.
        LiveAllDataSingleActivity activity = start();
        tap(activity, "Adult");
        View unlock = ShadowDialog.getLatestDialog().findViewById(R.id.btn_forward);
        // Robolectric does not move focus by itself, so the test calls the focus listener
        // directly.
        unlock.getOnFocusChangeListener().onFocusChange(unlock, true);
        assertEquals(R.drawable.box_focused, shadowOf(unlock.getBackground()).getCreatedFromResId());
        enterPin("4321");
        row(channels(activity), android.R.id.text1, "Late Night").performClick();
        // On a television, the channel opens the TV player activity.
        assertEquals(NSTEXOPlayerSkyTvActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
