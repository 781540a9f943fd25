/*
 * Checks that AdultPassActivity loads the portal's adult-pass page for the stored username, shows
 * a spinner until the page finishes loading, and closes from its back button.
 */
package app.live.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;


import com.cowboymedia.cowboymediaiptvbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdultPassActivityTest {

    @Test
    public void loadsThePortalPageForTheStoredUserHidesTheSpinnerWhenLoadedAndGoesBack() {
        // The username holds a space and an ampersand to show the encoding: the space becomes %20
        // and & becomes %26, so the name cannot split the query string.
        RuntimeEnvironment.getApplication().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE)
                .edit().putString("username", "john doe&co").commit();
        ActivityController<AdultPassActivity> controller = Robolectric.buildActivity(AdultPassActivity.class).setup();
        AdultPassActivity activity = controller.get();

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://portal.example/?m=ManageCategories&action=orderadultpass&username=john%20doe%26co",
                shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb_paging_loader).getVisibility());
        // Robolectric's WebView never finishes a load by itself, so the test calls the client's
        // onPageFinished by hand.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_paging_loader).getVisibility());

        // The click must finish the activity.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
