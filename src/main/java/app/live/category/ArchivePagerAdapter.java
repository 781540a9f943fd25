/*
 * Supplies a ViewPager with one archive fragment per title in the given list. The page count is
 * fixed when the adapter is built, and each page is created on demand from its title plus the same
 * channel list and connection strings. As a FragmentStatePagerAdapter, it may destroy fragments
 * that leave the window and save their state, so getItem can run again for a position already
 * shown.
 */
package app.live.category;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.data.ChannelItem;

import com.nortedor.tevisiptvbox.view.fragment.SubTVArchiveFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArchivePagerAdapter extends FragmentStatePagerAdapter {

    public final int pageCount;
    public List<String> pageTitles;
    public final ArrayList<ChannelItem> channels;
    public final String seriesId;
    public final String categoryId;
    public final String userName;
    public final String secret;
    public final String host;
    public final String epgUrl;
    public Map<Integer, String> titleCache;
    public FragmentManager fragmentManager;
    public Context context;

    public ArchivePagerAdapter(List<String> pageTitles, ArrayList<ChannelItem> channels, String seriesId, String categoryId, String userName, String secret, String host, String epgUrl, FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        titleCache = new HashMap<>();
        // Snapshot of the list size: if the list later grows or shrinks, the pager still reports
        // this count. With three titles it always shows three pages, and getPageTitle and getItem
        // index 0 to 2.
        this.pageCount = pageTitles.size();
        this.pageTitles = pageTitles;
        this.channels = channels;
        this.seriesId = seriesId;
        this.categoryId = categoryId;
        this.userName = userName;
        this.secret = secret;
        this.host = host;
        this.epgUrl = epgUrl;
        this.context = context;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Every page gets the same channel list, ids and credentials; only the title passed in
        // differs from page to page.
        return SubTVArchiveFragment.newInstance(pageTitles.get(position), channels, seriesId, categoryId, userName, secret, host, epgUrl);
    }
}
