/*
 * Checks two row adapters by building their views directly inside a bare activity. The sort option
 * adapter picks a row's background by whether the entry is an m3u playlist. The ad row holder must
 * find its title, description, media and action views by the ids used in the native ad layout.
 */
package app.live.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cowboymedia.cowboymediaiptvbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {

    @Test
    public void sortOptionsShowAPlaylistIconForM3uEntriesOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // list.m3u8 counts as a playlist entry, while settings does not.
        SortOptionAdapter adapter = new SortOptionAdapter(activity, Arrays.asList("list.m3u8", "settings"));
        View playlist = adapter.getView(0, null, new FrameLayout(activity));
        View other = adapter.getView(1, null, new FrameLayout(activity));
        // The holder is stored as the row view's tag, so the name text is read through it.
        assertEquals("list.m3u8", ((SortOptionAdapter.SortOptionHolder) playlist.getTag()).nameText.getText().toString());
        // getCreatedFromResId reports which drawable resource a background was built from.
        assertEquals(R.drawable.lb_card_shadow_focused, shadowOf(playlist.findViewById(R.id.tv_no_server_found).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.gear_white, shadowOf(other.findViewById(R.id.tv_no_server_found).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theAdRowFindsItsViewsInsideTheAdLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout is inflated without a parent before the holder is constructed from it.
        AdViewHolder holder = new AdViewHolder(LayoutInflater.from(activity).inflate(R.layout.native_ad_row, null));
        // These ids are the ones the layout assigns to each role, whatever their names suggest.
        assertEquals(R.id.no_record, holder.getTitleView().getId());
        assertEquals(R.id.no_arrangement_found, holder.getDescriptionView().getId());
        assertEquals(R.id.none, holder.getMediaView().getId());
        // The action button's text must be the ad_action string.
        assertEquals(activity.getString(R.string.ad_action), holder.getActionButton().getText().toString());
    }
}
