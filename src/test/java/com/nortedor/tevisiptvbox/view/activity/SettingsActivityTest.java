/*
 * Robolectric tests for the settings screen's app-password and PIN dialogs, the parental control
 * screen, and how locks set there show up in the live and VOD lists. click presses a view, idles
 * and returns the newest dialog. change fills the old, new and confirm fields (et_password,
 * et_name, et_link) and presses save, and error reads a field's error text. In these tests the app
 * password is 123456 and the account PIN is 4321, unless noAccountPassword replaces them.
 */
package com.nortedor.tevisiptvbox.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.cowboymedia.cowboymediaiptvbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ScreenTest;
import app.data.db.UserDatabase;
import ui.dialog.PasswordDialog;
import ui.dialog.UserPasswordDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends ScreenTest {

    /**
     * Returns the newest dialog even when the click opened none, so comparing it with an earlier
     * dialog shows whether a new one appeared.
     */
    private static Dialog click(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the text it wrote so a caller can reuse it in an assertion.
     */
    private static String field(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
        return text;
    }

    private static CharSequence error(Dialog dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getError();
    }

    /** Fills a change-mode dialog and presses save. */
    private static void change(Dialog dialog, String old, String fresh, String confirm) {
        field(dialog, R.id.et_password, old);
        field(dialog, R.id.et_name, fresh);
        field(dialog, R.id.et_link, confirm);
        dialog.findViewById(R.id.btn_back_account_info).performClick();
    }

    @Test
    public void theParentalCardAsksTheAppPasswordAndOpensParentalControl() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The rl_transparent card asks for the app password. Empty gives "Enter Password" and 1234
        // gives "Wrong Password" with nothing started. 123456 closes the dialog and starts
        // ParentalControlActivity.
        Dialog dialog = click(activity, R.id.rl_transparent);
        dialog.findViewById(R.id.btn_back).performClick();
        assertEquals("Enter Password", error(dialog, R.id.et_message));
        field(dialog, R.id.et_message, "1234");
        dialog.findViewById(R.id.btn_back).performClick();
        assertEquals("Wrong Password", error(dialog, R.id.et_message));
        assertNull(shadowOf(activity).getNextStartedActivity());
        field(dialog, R.id.et_message, "123456");
        dialog.findViewById(R.id.btn_back).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ParentalControlActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The ll_bottom_footer_icons and date buttons both open dialogs showing ll_bottom_2, and
        // btn_aspect_ratio closes the second. subtitles_default then returns that same dialog and
        // starts no activity.
        assertEquals(View.VISIBLE, click(activity, R.id.ll_bottom_footer_icons).findViewById(R.id.ll_bottom_2).getVisibility());
        Dialog pin = click(activity, R.id.date);
        assertEquals(View.VISIBLE, pin.findViewById(R.id.ll_bottom_2).getVisibility());
        pin.findViewById(R.id.btn_aspect_ratio).performClick();
        assertFalse(pin.isShowing());
        assertEquals(pin, click(activity, R.id.subtitles_default));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theAppPasswordChangeChecksEachFieldAndStoresTheNewOne() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Dialog dialog = click(activity, com.amazonaws.mobile.client.R.id.dark);
        // The checks run in a fixed order and the first failing rule sets the error. An empty old
        // password is reported even when new and confirm are filled; after it come an empty new
        // password, an empty confirm, a mismatch, a new one equal to the old, and a wrong old one.
        // Only a full valid change closes the dialog and stores 777.
        change(dialog, "", "a", "a");
        assertEquals("Enter Old Password", error(dialog, R.id.et_password));
        change(dialog, "123456", "", "");
        assertEquals("Enter New Password", error(dialog, R.id.et_name));
        change(dialog, "123456", "777", "");
        assertEquals("Enter Confirm Password", error(dialog, R.id.et_link));
        change(dialog, "123456", "777", "778");
        assertEquals("Password Doesn't Match", error(dialog, R.id.et_link));
        change(dialog, "123456", "123456", "123456");
        assertEquals("Same Password Entered", error(dialog, R.id.et_name));
        change(dialog, "111111", "777", "777");
        assertEquals("Wrong Password", error(dialog, R.id.et_password));
        change(dialog, "123456", "777", "777");
        assertFalse(dialog.isShowing());
        assertEquals("777", PasswordDialog.getStoredPassword(activity));
    }

    @Test
    public void thePinChangeStoresTheNewPinThatTheListsThenAskFor() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Dialog dialog = click(activity, R.id.ll_brightness);
        // The PIN change checks the old value against the account PIN 4321, so 1234 fails, and it
        // saves the new PIN as user 1's password. The live list's Adult category then rejects 4321
        // and accepts 5555, so it reads the PIN from that same record.
        change(dialog, "1234", "5555", "5555");
        assertEquals("Wrong Password", error(dialog, R.id.et_password));
        change(dialog, "4321", "5555", "5555");
        assertFalse(dialog.isShowing());
        assertEquals("5555", new UserDatabase(activity).getUserDetails(1).get(0).getPassword());

        LiveAllDataSingleActivity live = Robolectric.buildActivity(LiveAllDataSingleActivity.class).setup().get();
        idle();
        row(live.findViewById(R.id.rv_categories), R.id.tv_detail_back_btn, "Adult").performClick();
        enterPin("4321");
        assertEquals(live.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        enterPin("5555");
        assertEquals(live.getString(R.string.v_cache), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPasswordThePinChangeAsksTheAppPassword() {
        // With no account password, the old-PIN field must hold the app password 2468 instead.
        noAccountPassword("2468");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Dialog dialog = click(activity, R.id.ll_brightness);
        change(dialog, "1234", "5555", "5555");
        assertEquals("Wrong Password", error(dialog, R.id.et_password));
        change(dialog, "2468", "5555", "5555");
        assertFalse(dialog.isShowing());
        assertEquals("5555", new UserDatabase(activity).getUserDetails(1).get(0).getPassword());
    }

    @Test
    public void thePinDialogOutsideChangeModeAsksTheAccountPassword() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A one-element array holds the callback flag because a lambda can only write to state
        // that is not a local variable.
        boolean[] passed = {false};
        // Outside change mode the dialog checks the account PIN. The app password 123456 is
        // refused, and 4321 runs the callback and closes the dialog.
        UserPasswordDialog dialog = new UserPasswordDialog(activity, () -> {
            passed[0] = true;
            return null;
        }, false);
        dialog.show();
        field(dialog, R.id.et_message, "123456");
        dialog.findViewById(R.id.btn_back).performClick();
        assertEquals("Wrong Password", error(dialog, R.id.et_message));
        field(dialog, R.id.et_message, "4321");
        dialog.findViewById(R.id.btn_back).performClick();
        assertTrue(passed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lockingACategoryInParentalControlLocksItInTheLists() {
        ParentalControlActivity parental = Robolectric.buildActivity(ParentalControlActivity.class).setup().get();
        idle();
        // Five tabs for this login. The News and Adult switches are flipped before other tabs are
        // shown, and the lists later show those changes.
        assertEquals(5, parental.tabs.size());
        lockSwitch(parental, "News").setChecked(true);
        lockSwitch(parental, "Adult").setChecked(false);
        parental.tabs.get(1).performClick();
        idle();
        // The selected tab's video_duration text turns white and the tab left behind turns black.
        assertEquals(0xFFFFFFFF, ((TextView) parental.tabs.get(1).findViewById(R.id.video_duration)).getCurrentTextColor());
        assertEquals(0xFF000000, ((TextView) parental.tabs.get(0).findViewById(R.id.video_duration)).getCurrentTextColor());
        lockSwitch(parental, "Action").setChecked(true);
        parental.tabs.get(4).performClick();
        idle();
        // Clicking the settings fragment's root on the last tab opens a dialog showing
        // ll_bottom_2.
        for (androidx.fragment.app.Fragment fragment : parental.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.nortedor.tevisiptvbox.view.fragment.ParentalControlSettingFragment) {
                fragment.getView().performClick();
            }
        }
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_2).getVisibility());

        LiveAllDataSingleActivity live = Robolectric.buildActivity(LiveAllDataSingleActivity.class).setup().get();
        idle();
        // The live list marks News as locked with tv_detail_ProgressBar and no longer marks Adult.
        // A tap on Action in the VOD list shows a dialog.
        assertTrue(shown((ViewGroup) row(live.findViewById(R.id.rv_categories), R.id.tv_detail_back_btn, "News"), R.id.tv_detail_ProgressBar));
        assertFalse(shown((ViewGroup) row(live.findViewById(R.id.rv_categories), R.id.tv_detail_back_btn, "Adult"), R.id.tv_detail_ProgressBar));
        VodAllDataSingleActivity vod = Robolectric.buildActivity(VodAllDataSingleActivity.class).setup().get();
        idle();
        row(vod.findViewById(R.id.rv_categories), R.id.tv_detail_back_btn, "Action").performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anM3uLoginHasTwoTabsAndUnbindingTwiceThrows() {
        // An m3u login set before the screen is built leaves only two tabs.
        RuntimeEnvironment.getApplication().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().putString("login_type", "m3u").commit();
        assertEquals(2, Robolectric.buildActivity(ParentalControlActivity.class).setup().get().tabs.size());

        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        // After destroy the bound views are null, and a second unbind throws IllegalStateException
        // with "Bindings already cleared."; the AssertionError only fires if that call returns
        // normally.
        controller.pause().stop().destroy();
        assertNull(activity.rlParentalCard);
        assertNull(activity.toolbar);
        try {
            activity.unbinder.unbind();
            throw new AssertionError("a second unbind went through");
        } catch (IllegalStateException expected) {
            assertEquals("Bindings already cleared.", expected.getMessage());
        }
    }

    /**
     * Searches the first child of every fragment's root for a Switch whose label matches exactly.
     * The null check skips roots without a child, and an unknown name fails with an AssertionError
     * instead of returning null.
     */
    private static Switch lockSwitch(ParentalControlActivity activity, String name) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            ViewGroup list = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (list.getChildAt(i) instanceof Switch && ((Switch) list.getChildAt(i)).getText().toString().equals(name)) {
                    return (Switch) list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no switch " + name);
    }
}
