/*
 * Shows channel names in a RecyclerView, using the platform's one-line list row. Rows come from
 * the items list of BaseListAdapter, which ListLoadTask replaces after each background load. A tap
 * passes the bound channel to the listener that the screen set.
 */
package app.live.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.data.ChannelItem;

/** The chosen category's channels; a tap hands the channel to the item listener. */
public class ChannelListAdapter extends BaseListAdapter<ChannelItem, ChannelListAdapter.Holder> {

    public ChannelListAdapter(Context context) {
        // Starts empty; the first ListLoadTask result fills it.
        super(context, new ArrayList<>());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ChannelItem channel = items.get(position);
        holder.name.setText(channel.name);
        // The listener is set on every bind, so a recycled row always hands over the channel it
        // currently shows, not the one it was created for.
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                // success is always true here; a screen that has set no listener ignores taps.
                itemListener.onResult(true, channel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
