/*
 * Generic RecyclerView adapter base that holds a context, a backing list and an optional
 * ResultCallback listener for subclasses to call. replaceItems refreshes the whole list in place.
 */
package app.live.category;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    public ArrayList<T> items;
    public ResultCallback<T> itemListener;

    public BaseListAdapter(Context context, ArrayList<T> items){
        this.context = context;
        this.items = items;
    }

    /**
     * Refills the constructor's list object itself, so passing that same list here would clear it
     * before copying and leave it empty.
     */
    public void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemListener(ResultCallback<T> itemListener) {
        this.itemListener = itemListener;
    }

}
