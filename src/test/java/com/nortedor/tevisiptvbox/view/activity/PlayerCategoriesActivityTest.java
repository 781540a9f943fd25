/*
 * Robolectric tests for the screens that extend PlayerCategoriesActivity: two mobile screens and
 * two TV screens, each started from an Intent that carries a category id and a radio flag. Every
 * test goes through start, which builds the screen and waits for it to load, then reads category
 * counts and channel names back from the two RecyclerViews. tap clicks a category row and waits
 * again, so the channel list has been refilled before the next assertion. The tests cover count
 * badges, the PIN flow of the locked Adult category, search filtering, radio mode, and which
 * screens load under the television qualifier.
 */
package com.nortedor.tevisiptvbox.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyActivity;
import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyTvActivity;
import com.nortedor.tevisiptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;
import com.nortedor.tevisiptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyTvActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.ScreenTest;
import app.live.category.AdultPassActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayerCategoriesActivityTest extends ScreenTest {

    /**
     * The radio flag is put as the string "true" or "false", not as a boolean extra. The idle call
     * runs after setup so the returned screen already shows its lists.
     */
    private <T extends PlayerCategoriesActivity> T start(Class<T> type, String categoryId, String radio) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(PlayerCategoriesActivity.EXTRA_CATEGORY_ID, categoryId)
                .putExtra(LiveAllDataSingleActivity.EXTRA_RADIO, radio);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private List<String> channels(PlayerCategoriesActivity activity) {
        // Channel names are read from android.R.id.text1 in each row of rv_channels, in list
        // order.
        return texts(activity.findViewById(R.id.rv_channels), android.R.id.text1);
    }

    private void tap(PlayerCategoriesActivity activity, String category) {
        // Category rows are found by the label in tv_detail_back_btn. The idle afterwards lets the
        // channel list reload before the caller reads it.
        row(activity.findViewById(R.id.rv_categories), R.id.tv_detail_back_btn, category).performClick();
        idle();
    }

    @Test
    public void opensOnItsCategoryCountsAndUnlocksWithThePin() {
        // Category "11" opens with five count badges and its own channel already listed, and
        // currentCategoryId keeps the id from the Intent.
        NSTEXOPlayerSkyActivity activity = start(NSTEXOPlayerSkyActivity.class, "11", "false");
        RecyclerView categories = activity.findViewById(R.id.rv_categories);
        assertEquals(Arrays.asList("4", "1", "2", "1", "1"), texts(categories, R.id.tv_description));
        assertEquals("11", activity.currentCategoryId);
        assertEquals(Arrays.asList("Sports One"), channels(activity));

        // Each wrong PIN gets its own toast: an empty PIN gives picinpic and "99" gives wrong_pin.
        // Only 4321 gives v_cache and swaps the list to the locked channel.
        tap(activity, "Favourites");
        assertEquals(Arrays.asList("Sports One"), channels(activity));
        tap(activity, "Adult");
        enterPin("");
        assertEquals(activity.getString(R.string.picinpic), ShadowToast.getTextOfLatestToast());
        enterPin("99");
        assertEquals(activity.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        enterPin("4321");
        assertEquals(activity.getString(R.string.v_cache), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Late Night"), channels(activity));

        // A search with no match shows tv_no_results, and clearing the search hides it again.
        type(activity, "xyz");
        assertTrue(shown((ViewGroup) activity.getWindow().getDecorView(), R.id.tv_no_results));
        type(activity, "");
        assertFalse(shown((ViewGroup) activity.getWindow().getDecorView(), R.id.tv_no_results));
    }

    @Test
    public void theOtherMobileScreenWorksTheSameAndItsDialogOpensTheAdultPass() {
        // Same flow on the other mobile screen; here the lock dialog's btn_lock starts
        // AdultPassActivity instead of taking a PIN.
        NSTIJKPlayerSkyActivity activity = start(NSTIJKPlayerSkyActivity.class, "10", "false");
        assertEquals(Arrays.asList("News One", "News Two"), channels(activity));
        tap(activity, "Adult");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_lock).performClick();
        assertEquals(AdultPassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPasswordThePinIsTheAppPasswordAndNot1234() {
        // With no account password set, the PIN becomes the app password given here, so 1234 is
        // rejected and 2468 unlocks.
        noAccountPassword("2468");
        NSTEXOPlayerSkyActivity activity = start(NSTEXOPlayerSkyActivity.class, "11", "false");
        tap(activity, "Adult");
        enterPin("1234");
        assertEquals(activity.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        enterPin("2468");
        assertEquals(Arrays.asList("Late Night"), channels(activity));
    }

    @Test
    public void radioCountsRadioStreams() {
        // With id "-1" and radio "true", each of the three categories counts one radio stream.
        NSTEXOPlayerSkyActivity activity = start(NSTEXOPlayerSkyActivity.class, "-1", "true");
        assertEquals(Arrays.asList("1", "1", "1"), texts(activity.findViewById(R.id.rv_categories), R.id.tv_description));
        assertEquals(Arrays.asList("Jazz Radio"), channels(activity));
    }

    @Test
    @Config(qualifiers = "television")
    public void onATelevisionTheTvScreensLoadByIdAndAMobileScreenIsNotSelected() {
        // Under the television qualifier both TV screens load category "10" from the Intent.
        // Tapping Sports updates both tv_category_title and the channel list.
        for (Class<? extends PlayerCategoriesActivity> type : Arrays.asList(NSTEXOPlayerSkyTvActivity.class, NSTIJKPlayerSkyTvActivity.class)) {
            PlayerCategoriesActivity activity = start(type, "10", "false");
            assertEquals(Arrays.asList("News One", "News Two"), channels(activity));
            tap(activity, "Sports");
            assertEquals("Sports", ((android.widget.TextView) activity.findViewById(R.id.tv_category_title)).getText().toString());
            assertEquals(Arrays.asList("Sports One"), channels(activity));
        }
        // A mobile screen started under the same qualifier shows no channels for the same id.
        PlayerCategoriesActivity mobile = start(NSTEXOPlayerSkyActivity.class, "10", "false");
        assertEquals(Arrays.asList(), channels(mobile));
    }

    @Test
    @Config(qualifiers = "television")
    public void onATelevisionTheRightPinLoadsTheLockedCategoryAtOnce() {
        // On TV, a wrong PIN leaves the previous channels in place, and the right one loads the
        // locked category at once, with no extra tap.
        NSTIJKPlayerSkyTvActivity activity = start(NSTIJKPlayerSkyTvActivity.class, "10", "false");
        tap(activity, "Adult");
        enterPin("");
        assertEquals(activity.getString(R.string.picinpic), ShadowToast.getTextOfLatestToast());
        enterPin("99");
        assertEquals(activity.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("News One", "News Two"), channels(activity));
        enterPin("4321");
        assertEquals(activity.getString(R.string.v_cache), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Late Night"), channels(activity));
    }
}
