/*
 * Checks LiveDatabase and its related stores against a small inline fixture holding two users. The
 * prefs make user 1 the logged-in m3u user. User 2's rows sit beside user 1's and reuse their ids.
 * Each test asserts that counts, lists, updates and deletions touch only the intended user's rows.
 */
package app.data.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.SampleData;
import app.common.util.AppConstants;
import app.data.CategoryItem;
import app.data.UserDetails;
import app.live.settings.prefs.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class LiveDatabaseTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Category id 10 exists for both users, and both users have streams in it, so any query
        // not filtered by user would change the counts below.
        SampleData.load(context, new JSONObject("{prefs:{loginPrefs:{user_id:1,login_type:'m3u'}}, tables:{"
                + "users:[{id:1,username:'ann',password:' 99 ',server_url:'http://s',email:'a@s'},{id:2,username:'bob'}],"
                + "categories:[{id:'10',user_id:1,name:'News',type:'live'},{id:'11',user_id:1,name:'Empty',type:'live'},"
                + "{id:'20',user_id:1,name:'Films',type:'movie'},{id:'10',user_id:2,name:'Bob news',type:'live'}],"
                + "streams:[{id:'1',user_id:1,type:'live',category_id:'10',catchup:1},{id:'2',user_id:1,type:'live',category_id:'10'},"
                + "{id:'3',user_id:1,type:'movie',category_id:'20'},{id:'4',user_id:2,type:'live',category_id:'10',catchup:1}],"
                + "favourites:[{user_id:1,stream_id:'2',type:'live'},{user_id:1,stream_id:'3',type:'movie'},{user_id:2,stream_id:'4',type:'live'}],"
                + "continue_watching:[{user_id:1,stream_id:'3',type:'movie'},{user_id:1,stream_id:'7',type:'series',series_id:'70'},"
                + "{user_id:1,stream_id:'8',type:'series',series_id:'70'},{user_id:1,stream_id:'9',type:'series',series_id:'80'},"
                + "{user_id:2,stream_id:'5',type:'movie'}]}}"));
    }

    @Test
    public void countsOnlyTheLoggedInUsersStreams() {
        LiveDatabase db = new LiveDatabase(context);
        // Streams 1 and 2 are user 1's live streams; stream 4 belongs to user 2 and is excluded.
        assertEquals(2, db.getM3uStreamCount("live"));
        // StreamCountStore takes the user id explicitly; user 2 has one live stream, stream 4.
        assertEquals(1, new StreamCountStore(context).getStreamCount("live", 2));
        assertEquals(0, db.getM3uStreamCount("series"));
        // Only stream 1 counts: stream 4 also has catchup set but belongs to user 2.
        assertEquals(1, db.getCatchupCount());
        // User 1 has two favourites, but only the live one, stream 2, is counted here.
        assertEquals(1, db.getFavoriteCount());
    }

    @Test
    public void listsCategoriesWithTheirCountsEmptyOnesIncluded() {
        ArrayList<CategoryItem> live = new LiveDatabase(context).getCategories("live");
        // Both of user 1's live categories are returned in this order, including Empty, which has
        // no streams; Bob news belongs to user 2.
        assertEquals(2, live.size());
        assertEquals("News", live.get(0).getCategoryName());
        // News holds streams 1 and 2.
        assertEquals(2, live.get(0).getCount());
        assertEquals("11", live.get(1).getCategoryId());
        assertEquals(0, live.get(1).getCount());
    }

    @Test
    public void readsAndUpdatesTheUserAndAnEmptyPasswordIsEmpty() {
        UserDatabase users = new UserDatabase(context);
        UserDetails ann = users.getUserDetails(1).get(0);
        assertEquals("ann", ann.getUsername());
        // The stored password has spaces around 99, so it is trimmed before comparing.
        assertEquals("99", ann.getPassword().trim());
        // User 2's row has no password value, and it reads back as an empty string, not null.
        assertEquals("", users.getUserDetails(2).get(0).getPassword());
        // An unknown id gives an empty list.
        assertEquals(0, users.getUserDetails(3).size());
        users.updatePassword(1, "5555");
        assertEquals("5555", users.getUserDetails(1).get(0).getPassword());
        // Updating user 1 leaves user 2's password untouched.
        assertEquals("", users.getUserDetails(2).get(0).getPassword());
    }

    @Test
    public void removesFromContinueWatchingOnlyWhatIsAsked() {
        ChannelCountStore movies = new ChannelCountStore(context);
        // User 1 has one continue-watching movie, stream 3; user 2's stream 5 is not counted.
        assertEquals(1, movies.getChannelCount());
        // User 1 has three series entries: streams 7 and 8 of series 70, and stream 9 of series
        // 80.
        assertEquals(3, new ProgressStore(context).getProgress());
        movies.deleteItem("3");
        assertEquals(0, movies.getChannelCount());
        // Removes both rows of series 70, which leaves only series 80's entry.
        new SeriesDbHandler(context).unhideSeries(context, "70");
        assertEquals(1, new ProgressStore(context).getProgress());
    }

    @Test
    public void loginTypeAndDeviceTypeDefaults() {
        // Comes from the seeded login_type pref.
        assertEquals("m3u", PrefsHelper.getLoginType(context));
        // Clearing the prefs file shows that the default login type is api.
        context.getSharedPreferences(PrefsHelper.PREFS, Context.MODE_PRIVATE).edit().clear().commit();
        assertEquals("api", PrefsHelper.getLoginType(context));
        // Without the television qualifier, the device type is mobile.
        assertEquals(AppConstants.DEVICE_MOBILE, new AppSettings(context).getDeviceType());
    }

    @Test
    @Config(qualifiers = "television")
    public void aTelevisionIsTv() {
        // The television UI-mode qualifier makes AppSettings report a TV.
        assertEquals(AppConstants.DEVICE_TV, new AppSettings(context).getDeviceType());
    }
}
