/*
 * ListView adapter that shows one row per string, with a text and an icon chosen by the string's
 * file extension. getView inflates a row once and stores a SortOptionHolder in its tag, so
 * recycled rows skip the findViewById lookups.
 */
package app.live.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cowboymedia.cowboymediaiptvbox.R;

import java.util.List;

import app.data.db.StreamCountStore;

public class SortOptionAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<String> items = null;
    public List<String> originalItems;
    /**
     * This field is shared by all rows and ends up pointing to the holder of the row bound most
     * recently.
     */
    public SortOptionHolder holder;
    public StreamCountStore countStore;




    public SortOptionAdapter(Context context, List<String> items) {
        this.items = items;
        // `originalItems` refers to the same list as `items`. No copy is made, so changes to one
        // show in the other.
        this.originalItems = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        countStore = new StreamCountStore(context);

    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            try {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The row is inflated without a parent. Its holder goes into the tag so that the
                // recycled-row branch below can read it back.
                convertView = inflater.inflate(R.layout.sort_layout, null);
                holder = new SortOptionHolder();

                holder.nameText = convertView.findViewById(R.id.ll_aspect_ratio_2);
                holder.iconView = convertView.findViewById(R.id.tv_no_server_found);
                holder.container = convertView.findViewById(R.id.ll_pb_left_channel_list);
                convertView.setTag(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder = (SortOptionHolder) convertView.getTag();
        }

        try {
            // The suffix check is case-sensitive. "news.m3u8" gets lb_card_shadow_focused, while
            // "NEWS.M3U" or "settings" get gear_white.
            if((items.get(position)).endsWith(".m3u")||(items.get(position)).endsWith(".m3u8"))
                holder.iconView.setBackgroundResource(R.drawable.lb_card_shadow_focused);
            else
            holder.iconView.setBackgroundResource(R.drawable.gear_white);

                holder.nameText.setText(items.get(position));

        }catch (Exception e)
        {
            // A failure while binding is only printed, and the row view is returned as far as it
            // got.
            e.printStackTrace();
        }


        return convertView;
    }

    public static class SortOptionHolder {
        public TextView nameText;
        public ImageView iconView;
        public LinearLayout container;


    }

}
