/*
 * Base class for Robolectric screen tests. Before each test it seeds stubs/sample.json and makes
 * AsyncTask work run inline. Its static helpers drain the main looper, locate rows and texts in
 * lists, fill the PIN dialog or the search box, and drive row popup menus. Helpers that trigger UI
 * work drain the looper themselves, so callers can assert right after calling them.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.data.db.UserDatabase;

/** What the screen tests share: the sample data, background loads run at once, and lookups. */
public abstract class ScreenTest {

    @Before
    public void loadSample() throws Exception {
        // Runs before every test, so each test starts from the same seeded data.
        SampleData.load(RuntimeEnvironment.getApplication());
        // Runs AsyncTask work on the calling thread, so loads complete before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The account has no password, so its PIN is the app password, set here. */
    public static void noAccountPassword(String appPassword) {
        // Clears the password of user 1.
        new UserDatabase(RuntimeEnvironment.getApplication()).updatePassword(1, "");
        // commit writes synchronously, so an activity started next reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("spLoggedInDetail", 0).edit().putString("newPassword", appPassword).commit();
    }

    public static void idle() {
        // Runs every task already due on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the screen posted for later (its delayed refreshes). */
    public static void later() {
        // Advances the looper clock by 500 ms, so work posted with a delay of up to that long also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The row of a list whose text view of the given id shows the text. */
    public static View row(RecyclerView list, int textId, String text) {
        // Only rows that are currently laid out are children, so a row scrolled off screen is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && view.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The texts of a list's rows, read from the text view of the given id. */
    public static List<String> texts(RecyclerView list, int textId) {
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Assumes every row has a TextView with that id; a row without one throws
            // NullPointerException.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Types the PIN into the open PIN dialog and presses its unlock button. */
    public static Dialog enterPin(String pin) {
        // Takes the most recently created dialog, so the PIN dialog must be the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.end_text_container)).setText(pin);
        // btn_forward is the unlock button; idle lets its outcome land before any assertion.
        dialog.findViewById(R.id.btn_forward).performClick();
        idle();
        return dialog;
    }

    public static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_view)).setText(text);
        idle();
    }

    public static boolean shown(ViewGroup root, int id) {
        // Throws if the id is not under root; both invisible and gone count as not shown.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Opens a row's menu: the list of its items. */
    public static ListView openMenu(View row) {
        // A click on the row's username view is what opens its popup.
        row.findViewById(R.id.username).performClick();
        idle();
        // Takes the application's latest popup window and searches its content for the first
        // ListView.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return find(popup.getContentView());
    }

    public static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Searches depth-first; the loop condition stops at leaf views, and null means there is no
        // ListView anywhere below.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = find(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    public static List<String> titles(ListView menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Assumes the adapter's items are MenuItems, as in a popup menu's list.
            titles.add(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString());
        }
        return titles;
    }

    public static void choose(ListView menu, String title) {
        // A title that is not in the menu gives position -1.
        int position = titles(menu).indexOf(title);
        menu.performItemClick(null, position, 0);
        // Uses later rather than idle, so delayed refreshes posted by the choice also run.
        later();
    }
}
