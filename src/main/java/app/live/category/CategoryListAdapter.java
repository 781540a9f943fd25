/*
 * Shows the live-TV category list in a RecyclerView for the player screens and reports the user's
 * choice back to the hosting player activity. Rows are bound from the shared category list. The -1
 * and -6 rows get their counts from background tasks. A lock icon shows on categories listed in
 * the stored USER_DATA values until the authentication flag is set. Clicks go through
 * ItemClickListener, which may open the password dialog, and those listeners read and write the
 * adapter's public fields (items, selectedId, lockedValues, password, deviceType). Filtering
 * replaces items with matches from originalItems and tells the activity whether anything matched.
 */
package app.live.category;

import android.util.Log;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyActivity;
import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyTvActivity;
import com.nortedor.tevisiptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;
import com.nortedor.tevisiptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyTvActivity;

import app.common.util.AppConstants;
import app.live.settings.prefs.AppSettings;
import app.data.AppData;
import app.data.CategoryItem;
import app.data.UserDetails;
import app.data.db.LiveDatabase;
import app.data.db.PrefsHelper;
import app.data.db.StreamCountStore;
import app.data.db.UserDatabase;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ItemHolder> implements Filterable {

    public Context context;
    /**
     * Category id of the highlighted row. It starts as the constructor's shownItem, is replaced by
     * the click listeners, and is compared with each row's id in onBindViewHolder.
     */
    public String selectedId = "0";
    public ArrayList<CategoryItem> items;
    /**
     * Unfiltered list that every search starts from, so adding or deleting letters never narrows
     * an already narrowed result.
     */
    public final ArrayList<CategoryItem> originalItems;

    public StreamCountStore countStore;
    public LiveDatabase liveStore;
    /**
     * Either "tv" or "mobile", chosen once from AppSettings; it decides which pair of player
     * activity types the adapter and its listeners call into and which dialog layout is used.
     */
    public String deviceType = "mobile";
    public AppSettings deviceInfo;
    /**
     * Guards the one-time selectCategory call made when the shownItem row is first bound; later
     * binds of that row only refresh currentCategoryId and the highlight.
     */
    public boolean playerLaunched = false;
    public String userDataJson;
    /**
     * When this equals "player", rows use the preference_information layout, otherwise
     * preference_dropdown_material.
     */
    public String viewMode = "";
    /**
     * String flag; only the exact value "true" switches the -1 row's count to the radio stream
     * table.
     */
    public String radioMode = "false";
    /**
     * Trimmed category ids read from the "values" array in USER_DATA, compared as strings against
     * each row's category id.
     */
    public ArrayList<String> lockedValues = new ArrayList<>();

    /**
     * Trimmed password of the current user record; when it is empty, PasswordSubmitListener checks
     * against PasswordDialog's stored password instead.
     */
    public String password = "";
    public UserDatabase userStore;

    public ItemFilter itemFilter = new ItemFilter();

    /**
     * Turns a row's name text white when the row gains focus, as when moving through the list with
     * a remote. Losing focus leaves the color unchanged, and the stored view and position are
     * never read.
     */
    public class FocusHighlighter implements View.OnFocusChangeListener {
        public final View view;
        public int position = 0;
        public final ItemHolder holder;

        public FocusHighlighter(View view, ItemHolder holder, int pos) {

            this.view = view;
            this.holder = holder;
            this.position = pos;


        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {


            if (hasFocus) {

                if (holder != null) {
                    if (holder.nameText != null) {
                        holder.nameText.setTextColor(Color.WHITE);
                    }

                }

            }
        }
    }


    /**
     * The context must be the hosting activity, because binding, clicking and filtering cast it to
     * a player activity type; a context of any other type gets no callbacks.
     */
    public CategoryListAdapter(Context context, String shownItem, String viewMode, String radioMode) {
       this.context = context;
       this.originalItems = AppData.getInstance().getCategories();
       this.items = AppData.getInstance().getCategories();
       this.countStore = new StreamCountStore(context);
       this.selectedId = shownItem;
       this.viewMode = viewMode;
       this.liveStore = new LiveDatabase(context);
       this.deviceInfo = new AppSettings(context);
       if (deviceInfo.getDeviceType().equals(AppConstants.DEVICE_TV)) {
            deviceType = "tv";
       } else {
            deviceType = "mobile";
       }

       this.radioMode = radioMode;

       // USER_DATA is expected to be a JSON object with a "values" array. With the default empty
       // string, new JSONObject throws, the exception is caught and lockedValues stays empty, so
       // no row is locked. Example: {"values":[" 12","40"]} locks categories "12" and "40".
       SharedPreferences prefs = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
       userDataJson = prefs.getString("USER_DATA", "");
       try {
           JSONObject obj = new JSONObject(userDataJson);
           Log.i("objIS", obj.getJSONArray("values").toString());
           for (int w = 0; w < obj.getJSONArray("values").length(); w++) {
               lockedValues.add(obj.getJSONArray("values").get(w).toString().trim());
           }
           Log.i("lockedValsAre", "lockedIS:" + lockedValues.toString());
       } catch (JSONException e) {
           e.printStackTrace();
       }

       userStore = new UserDatabase(context);
       // Expects at least one stored user for this id; with an empty result, get(0) throws and the
       // constructor fails.
       int idFromPrefs = PrefsHelper.getUserId(context);
       Log.i("userDetailsAreHere", "userID:" + idFromPrefs);
       ArrayList<UserDetails> userDetails = userStore.getUserDetails(idFromPrefs);
       Log.i("userDetailsAreHere", userDetails.get(0).getUsername() + "\n" + userDetails.get(0).getEmail());
       password = userDetails.get(0).getPassword().trim();




    }

    /**
     * Caches the row's views. Both row layouts are looked up with the same ids, so both must
     * define them.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView countText;
        public ImageView lockIcon;

        public RelativeLayout container;


    public ItemHolder(View view) {
        super(view);
        this.nameText = view.findViewById(R.id.tv_detail_back_btn);
        this.countText = view.findViewById(R.id.tv_description);
        this.container = view.findViewById(R.id.sample_title);
        this.lockIcon = view.findViewById(R.id.tv_detail_ProgressBar);

    }
}

    
    @NotNull
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int type) {
       if (viewMode.equals("player")) {
           return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.preference_information, parent, false));
       } else {
           return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.preference_dropdown_material, parent, false)); 
       }
    }

    @Override
    public void onBindViewHolder(@NotNull ItemHolder holder, int position) {
       try {
           // Any exception during this binding is caught and ignored below, so a failure leaves
           // the row showing whatever it showed before.
           holder.nameText.setText(items.get(position).getCategoryName());
           String itemId = items.get(position).getCategoryId();
           // The tag records which category the row now shows. LiveCountTask and FavoriteCountTask
           // compare it when their result arrives, because a recycled holder may have been rebound
           // meanwhile.
           holder.itemView.setTag(itemId);

           // Ids -1 and -6 get their counts from the databases in background tasks; every other
           // row shows the count stored in its CategoryItem.
           if (items.get(position).getCategoryId().equalsIgnoreCase("-1")) {
               loadLiveCount(holder);
           } else if (items.get(position).getCategoryId().equalsIgnoreCase("-6")) {
               loadFavoriteCount(holder);
           } else {
               holder.countText.setText(String.valueOf(items.get(position).getCount()));
           }

           // The lock icon shows only when all three hold: the id is locked, the
           // AUTHENTICATION_FILE_NAME flag is not "true", and the id is not "0". Once
           // PasswordSubmitListener writes "true", every lock icon hides on the next rebind.
           if (lockedValues.contains(itemId) && !context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).getString("Authentication_Status", "").equals("true") && !itemId.equals("0")) {
               holder.lockIcon.setVisibility(View.VISIBLE);
           } else {
               holder.lockIcon.setVisibility(View.GONE);
           }



           // A new listener is created on every bind with this position and holder, so after
           // recycling a click always refers to the row's current item.
           holder.container.setOnClickListener(new ItemClickListener(this, itemId, position, holder));
           // The row matching selectedId is highlighted and its id is pushed to the activity as
           // currentCategoryId on every bind; only the first such bind also calls selectCategory.
           if (selectedId.equals(items.get(position).getCategoryId())) {
               if (!playerLaunched) {
                   playerLaunched = true;
                   // On a mobile device only the two phone player activities are checked, and on
                   // TV only the two TV ones, so a context of any other type gets no call.
                   if (deviceType.equals("mobile")) {
                       if (context instanceof NSTIJKPlayerSkyActivity) {
                           ((NSTIJKPlayerSkyActivity) context).selectCategory(position, items.get(position).getCategoryId(), items.get(position).getCategoryName());
                       } else if (context instanceof NSTEXOPlayerSkyActivity) {
                           ((NSTEXOPlayerSkyActivity) context).selectCategory(position, items.get(position).getCategoryId(), items.get(position).getCategoryName());

                       }
                   } else {
                       if (context instanceof NSTIJKPlayerSkyTvActivity) {
                           ((NSTIJKPlayerSkyTvActivity) context).selectCategory(position, items.get(position).getCategoryId(), items.get(position).getCategoryName());
                       } else if (context instanceof NSTEXOPlayerSkyTvActivity) {
                           ((NSTEXOPlayerSkyTvActivity) context).selectCategory(position, items.get(position).getCategoryId(), items.get(position).getCategoryName());
                       }

                   }

               }

               if (deviceType.equals("mobile")) {
                   if (context instanceof NSTIJKPlayerSkyActivity) {
                       ((NSTIJKPlayerSkyActivity) context).currentCategoryId = selectedId;
                   } else if (context instanceof NSTEXOPlayerSkyActivity) {
                       ((NSTEXOPlayerSkyActivity) context).currentCategoryId = selectedId;
                   }
               } else {
                   if (context instanceof NSTIJKPlayerSkyTvActivity) {
                       ((NSTIJKPlayerSkyTvActivity) context).currentCategoryId = selectedId;
                   } else if (context instanceof NSTEXOPlayerSkyTvActivity) {
                       ((NSTEXOPlayerSkyTvActivity) context).currentCategoryId = selectedId;
                   }

               }


               holder.container.setBackground(context.getResources().getDrawable(R.color.hp_cyan_dark));
           } else {
               // Other rows get the selector drawable back explicitly, because a recycled holder
               // may still carry the highlight from the selected row it showed before.
               holder.container.setBackground(context.getResources().getDrawable(R.drawable.list_selector_background_transition_holo_light));

           }

           holder.container.setOnFocusChangeListener(new FocusHighlighter(holder.container, holder, position));

       } catch (Exception e) {


       }
    }




    /**
     * Runs on THREAD_POOL_EXECUTOR, so the live and favorite counts load in parallel instead of
     * queueing on AsyncTask's serial executor.
     */
    public final void loadLiveCount(ItemHolder holder) {
        new LiveCountTask(holder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder);
    }

    /**
     * Counts streams for the -1 row off the main thread. M3U logins use the LiveDatabase count;
     * other logins use the per-user StreamCountStore count of radio or live streams, chosen by
     * radioMode.
     */
    @SuppressLint("StaticFieldLeak")
    public class LiveCountTask extends AsyncTask<ItemHolder, Void, Integer> {
        public ItemHolder holder;

        public LiveCountTask(ItemHolder holder) {
           this.holder = holder;
        }
        
        @Override
        public Integer doInBackground(ItemHolder... params) {
        int liveCount = 0;
           if (PrefsHelper.getLoginType(context).equals("m3u")) {
               liveCount = liveStore.getM3uStreamCount("live");
           } else {
               if (radioMode.equals("true")) {
                   liveCount = countStore.getStreamCount("radio_streams", PrefsHelper.getUserId(context));
               } else liveCount = countStore.getStreamCount("live", PrefsHelper.getUserId(context));
           }
           return liveCount;
        }

        @Override
        public void onPostExecute(Integer count) {
            super.onPostExecute(count);
            if (!"-1".equals(holder.itemView.getTag())) {
                // the row was bound to another category meanwhile: its own count stays
                holder.countText.setVisibility(View.VISIBLE);
                return;
            }
            // Both 0 and -1 display as "0"; for example, a result of 250 shows "250" and -1 shows
            // "0".
            if (count != 0 && count != -1) {
                holder.countText.setText(String.valueOf(count));
            } else {
                holder.countText.setText("0");
            }
            holder.countText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The count is hidden while loading, and every path of onPostExecute makes it visible
            // again.
            holder.countText.setVisibility(View.GONE);
        }
    }


    public final void loadFavoriteCount(ItemHolder holder) {
        new FavoriteCountTask(holder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder);
    }

    /**
     * Counts favorites for the -6 row. Any exception from the database turns into 0, which then
     * shows as "0".
     */
    @SuppressLint("StaticFieldLeak")
    public class FavoriteCountTask extends AsyncTask<ItemHolder, Void, Integer> {
        public ItemHolder holder;

        public FavoriteCountTask(ItemHolder holder) {
            this.holder = holder;
        }

        @Override
        public Integer doInBackground(ItemHolder... params) {
            int favCount = 0;
            try {
                favCount = liveStore.getFavoriteCount();
            } catch (Exception e) {
                favCount = 0;
            }
            return favCount;
        }

        @Override
        public void onPostExecute(Integer count) {
            super.onPostExecute(count);
            if (!"-6".equals(holder.itemView.getTag())) {
                // the row was bound to another category meanwhile: its own count stays
                holder.countText.setVisibility(View.VISIBLE);
                return;
            }
            if (count != 0 && count != -1) {
                holder.countText.setText(String.valueOf(count));
            } else {
                holder.countText.setText("0");
            }
            holder.countText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            holder.countText.setVisibility(View.GONE);
        }
    }



    
    /**
     * Counts the current, possibly filtered, list rather than originalItems.
     */
    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }

        return 0;
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }



    /**
     * Case-insensitive substring search over category names. As android.widget.Filter arranges,
     * performFiltering runs on a worker thread and publishResults on the main thread.
     */
    public class ItemFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Each search rebuilds from originalItems. For example, "spo" matches "Sports HD" and
            // "ESPORTS", and an empty constraint matches every category because every string
            // contains the empty string.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<CategoryItem> list = originalItems;
            int count = list.size();
            ArrayList<CategoryItem> nlist = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                CategoryItem categoryItem = list.get(i);

                if (categoryItem.getCategoryName().toLowerCase().contains(filterString) || categoryItem.getCategoryName().contains(filterString)) {
                    nlist.add(categoryItem);
                }

            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            try {
                // The raw cast relies on performFiltering always storing an ArrayList of
                // CategoryItem.
                items = (ArrayList) results.values;
                notifyDataSetChanged();

                // An empty match list asks the hosting activity to show its no-category view, and
                // any other result hides it, again only for the activity types matching
                // deviceType.
                if (items != null && items.size() == 0) {
                    if (deviceType.equals("mobile")) {
                        if (context instanceof NSTIJKPlayerSkyActivity) {
                            ((NSTIJKPlayerSkyActivity) context).showNoCategoryFound();
                        } else if (context instanceof NSTEXOPlayerSkyActivity) {
                            ((NSTEXOPlayerSkyActivity) context).showNoCategoryFound();
                        }
                    } else {
                        if (context instanceof NSTIJKPlayerSkyTvActivity) {
                            ((NSTIJKPlayerSkyTvActivity) context).showNoCategoryFound();
                        } else if (context instanceof NSTEXOPlayerSkyTvActivity) {
                            ((NSTEXOPlayerSkyTvActivity) context).showNoCategoryFound();
                        }
                    }
                } else {
                    if (deviceType.equals("mobile")) {
                        if (context instanceof NSTIJKPlayerSkyActivity) {
                            ((NSTIJKPlayerSkyActivity) context).hideNoCategoryFound();
                        } else if (context instanceof NSTEXOPlayerSkyActivity) {
                            ((NSTEXOPlayerSkyActivity) context).hideNoCategoryFound();
                        }
                    } else {
                        if (context instanceof NSTIJKPlayerSkyTvActivity) {
                            ((NSTIJKPlayerSkyTvActivity) context).hideNoCategoryFound();
                        } else if (context instanceof NSTEXOPlayerSkyTvActivity) {
                            ((NSTEXOPlayerSkyTvActivity) context).hideNoCategoryFound();
                        }
                    }
                }
            } catch (Exception e) {

            }


        }


    }
}
