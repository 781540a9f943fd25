/*
 * Supplies one EPG page per category to a pager, creating a NewEPGFragment from each category's id
 * and name. The constructor copies names and ids into arrays, so the page count and titles are
 * fixed then and later changes to the list are not seen. instantiateItem records the tag of the
 * fragment placed at each position in fragmentTags, so each page's fragment tag can be looked up
 * by position.
 */
package app.live.category;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nortedor.tevisiptvbox.view.fragment.NewEPGFragment;

import app.data.CategoryItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpgPagerAdapter extends FragmentStatePagerAdapter {
    public final int count;
    public String[] titles;
    public String[] categoryIds;
    public Context context;
    public FragmentManager fragmentManager;
    public Map<Integer, String> fragmentTags;

    public EpgPagerAdapter(List<CategoryItem> categories, FragmentManager fm, Context context) {
        super(fm);
        this.fragmentManager = fm;
        fragmentTags = new HashMap<>();
        count = categories.size();
        titles = new String[count];
        categoryIds = new String[count];
        this.context=context;

        for (int i = 0; i < count; i++) {
            titles[i] = categories.get(i).getCategoryName();
            categoryIds[i] = categories.get(i).getCategoryId();
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When the fragment is instantiated, save its tag so we can refer to it later.
        Object o = super.instantiateItem(container, position);
        // super may return a fragment restored from saved state rather than one from getItem, so
        // the tag is taken from whatever comes back; an entry is overwritten when its position is
        // instantiated again and is never removed.
        if (o instanceof Fragment) {
            String tag = ((Fragment) o).getTag();
            fragmentTags.put(position, tag);
        }
        return o;
    }

    @Override
    public Fragment getItem(int position) {
        return NewEPGFragment.newInstance(categoryIds[position], titles[position]);
    }
}
