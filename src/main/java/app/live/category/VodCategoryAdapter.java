/*
 * Lists the VOD categories held by AppData in a RecyclerView. Each row shows a name, a count and a
 * lock icon, and clicks are handed to the hosting VodAllDataSingleActivity. The constructor reads
 * locked category ids from the "values" array of the stored USER_DATA JSON and loads the current
 * user's account password. A locked row stays locked until the "Authentication_Status" preference
 * reads "true", which LockDialog writes after a correct PIN. Counts come from the item itself,
 * from ChannelCountStore for id "-4", or from LoadCountTask in the background for id "-1", and
 * CategoryFilter narrows `filteredItems` by name while `allItems` stays the unfiltered source.
 */
package app.live.category;

import android.util.Log;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.activity.VodAllDataSingleActivity;

import java.util.ArrayList;

import app.common.util.AppConstants;
import app.common.util.LiveAllDataHolder;
import app.data.AppData;
import app.data.CategoryItem;
import app.data.UserDetails;
import app.data.db.ChannelCountStore;
import app.data.db.LiveDatabase;
import app.data.db.PrefsHelper;
import app.data.db.StreamCountStore;
import app.data.db.UserDatabase;
import app.live.settings.prefs.AppSettings;
import ui.dialog.PasswordDialog;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class VodCategoryAdapter extends RecyclerView.Adapter<VodCategoryAdapter.VodViewHolder> implements Filterable {
    public Context context;
    /**
     * `allItems` is the source that every filter pass starts from. `filteredItems` is what the
     * rows actually show.
     */
    public final ArrayList<CategoryItem> allItems;
    public ArrayList<CategoryItem> filteredItems;
    public CategoryFilter filter = new CategoryFilter();
    public StreamCountStore countStore;
    public LiveDatabase movieCountStore;
    public ChannelCountStore channelCountStore;
    /**
     * Id of the highlighted row. Every bind compares it with equals against the row's id, and
     * clicks change it through setSelectedCategoryFor.
     */
    public String selectedCategory;
    public String selectedId, selectedName;
    public String userData, deviceType = "mobile";
    public UserDatabase userStore;
    /**
     * Locked category ids, stored as trimmed strings so they compare equal to getCategoryId
     * values.
     */
    public ArrayList<String> lockedCategoryIds = new ArrayList<>();
    /**
     * Account password of the first stored user. When it is "", LockDialog checks the PIN against
     * PasswordDialog's stored password instead.
     */
    public String password = "";
    public static class VodViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, descriptionText;
        public ImageView lockIcon;
        public RelativeLayout container;


        public VodViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_detail_back_btn);
            descriptionText = itemView.findViewById(R.id.tv_description);
            container = itemView.findViewById(R.id.sample_title);
            lockIcon = itemView.findViewById(R.id.tv_detail_ProgressBar);
        }
    }

    public VodCategoryAdapter(Context context, String selectedCategory) {
        this.context = context;
        allItems = AppData.getInstance().getVodCategories();
        filteredItems = AppData.getInstance().getVodCategories();
        countStore = new StreamCountStore(context);
        movieCountStore = new LiveDatabase(context);
        channelCountStore = new ChannelCountStore(context);
        this.selectedCategory = selectedCategory;
        AppSettings appSettings = new AppSettings(context);
        // Any device type other than the TV constant maps to "mobile". LockDialog uses this value
        // to pick its layout and focus handling.
        if (appSettings.getDeviceType().equals(AppConstants.DEVICE_TV)) {
            deviceType = "tv";
        } else {
            deviceType = "mobile";
        }
        SharedPreferences sharedPrefs = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        userData = sharedPrefs.getString("USER_DATA", "");

        JSONObject obj = null;
        try {
            // An empty or malformed USER_DATA, or one without a "values" array, throws
            // JSONException. lockedCategoryIds then stays empty, so no category is locked.
            obj = new JSONObject(userData);

            Log.i("objIS", obj.getJSONArray("values").toString());

            for (int i = 0; i < obj.getJSONArray("values").length(); i++) {
                // Each entry is converted with toString and trimmed, so {"values":[" 12",7]}
                // yields "12" and "7".
                lockedCategoryIds.add(obj.getJSONArray("values").get(i).toString().trim());
            }
            Log.i("lockedValsAre", "lockedIS:" + lockedCategoryIds.toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        userStore = new UserDatabase(context);
        int userId = PrefsHelper.getUserId(context);
        Log.i("userDetailsAreHere", "userID:" + userId);

        // The first UserDetails entry supplies the password. An empty list makes get(0) throw, so
        // the constructor fails.
        ArrayList<UserDetails> userDetails = userStore.getUserDetails(userId);
        Log.i("userDetailsAreHere", userDetails.get(0).getUsername() + "\n" + userDetails.get(0).getEmail());
        password = userDetails.get(0).getPassword().trim();
    }


    /**
     * Turns the title text white when the row gains focus. Focus loss is not handled, so the
     * colour stays until the row is rebound or restyled elsewhere.
     */
    public class FocusTextColorListener implements View.OnFocusChangeListener {
        public final View view;
        public final VodViewHolder holder;
        public int position = 0;

        public FocusTextColorListener(View view, VodViewHolder holder, int position) {
            this.view = view;
            this.holder = holder;
            this.position = position;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {


            if (hasFocus) {
                if (holder != null) {
                    if (holder.titleText != null)
                        holder.titleText.setTextColor(Color.WHITE);

                }
            }

        }
    }

    @Override
    public void onBindViewHolder(@NotNull final VodViewHolder holder, final int position) {
        // Any exception in this method is swallowed, so a failing row keeps whatever was set
        // before the failure.
        try {
            Log.i("jsonDATAis", "dataIS:" + userData);
            String title = filteredItems.get(position).getCategoryName();
            String catid = filteredItems.get(position).getCategoryId();
            // The row's tag holds the bound category id. LoadCountTask reads it to check whether
            // the row still shows "-1" when its count arrives.
            holder.itemView.setTag(catid);
            Log.d("catid", catid);


            holder.titleText.setText(title);

            CountHolder countHolder =new CountHolder();
            Log.d("check", String.valueOf(countHolder.getCount()));

            // The count source depends on the id. "-1" loads the movie stream count
            // asynchronously, "-4" reads ChannelCountStore synchronously, and every other id shows
            // the item's own getCount.
            if (filteredItems.get(position).getCategoryId().equalsIgnoreCase("-1")) {
                startCountTask(holder);
            } else if (filteredItems.get(position).getCategoryId().equalsIgnoreCase("-4")) {
                int count = channelCountStore.getChannelCount();
                // Both 0 and -1 are displayed as "0". A channel count of 42 displays "42".
                if (count != 0 && count != -1) {
                    holder.descriptionText.setText(String.valueOf(count));
                } else {
                    Log.d("check", String.valueOf(countHolder.getCount()));
                    holder.descriptionText.setText("0");
                }
            } else {

                    String count = String.valueOf(filteredItems.get(position).getCount());
                    holder.descriptionText.setText(count);

            }


            // The lock icon shows only for a listed id while the auth flag is not "true". Id "0"
            // never shows it, even when listed.
            if (lockedCategoryIds.contains(catid)) {
                Log.i("checkforCatID", "contain");
                SharedPreferences pref = context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
                String dialogStatus = pref.getString("Authentication_Status", "");
                if (dialogStatus.equals("true")||catid.equals("0")) {
                    holder.lockIcon.setVisibility(View.GONE);
                } else {
                    holder.lockIcon.setVisibility(View.VISIBLE);

                }

            } else {
                Log.i("checkforCatID", "Notcontain");
                holder.lockIcon.setVisibility(View.GONE);

            }

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((VodAllDataSingleActivity) getContext(VodCategoryAdapter.this)).onCategoryClick();

                    // The clicked row becomes selected and is painted cyan straight away. The
                    // notifyDataSetChanged at the end rebinds every row, which removes the
                    // previous row's highlight.
                    setSelectedCategoryFor(VodCategoryAdapter.this, getFilteredItems(VodCategoryAdapter.this).get(position).getCategoryId());

                    holder.container.setBackground(getContext(VodCategoryAdapter.this).getResources().getDrawable( R.color.hp_cyan_dark ));

                    if(getContext(VodCategoryAdapter.this) instanceof VodAllDataSingleActivity)
                    {
                            // A LiveAllDataHolder.loadTask that is still RUNNING is cancelled with
                            // interruption before the next category is chosen.
                            if(LiveAllDataHolder.loadTask!=null&& LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING))
                            {
                                LiveAllDataHolder.loadTask.cancel(true);
                            }




                            selectedId = getFilteredItems(VodCategoryAdapter.this).get(position).getCategoryId();
                            selectedName = getFilteredItems(VodCategoryAdapter.this).get(position).getCategoryName();


                            // Locked categories ask for the PIN until the session is authenticated
                            if (lockedCategoryIds.contains(catid)) {
                                // The flag is re-read at click time instead of relying on the
                                // icon, because it may have been written after this row was bound.
                                // `catid` is the id captured when the row was bound.
                                SharedPreferences pref = getContext(VodCategoryAdapter.this).getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
                                String dialogStatus = pref.getString("Authentication_Status", "");
                                if (dialogStatus.equals("true")||catid.equals("0")) {
                                    ((VodAllDataSingleActivity) getContext(VodCategoryAdapter.this)).loadCategory(getFilteredItems(VodCategoryAdapter.this).get(position).getCategoryId(), getFilteredItems(VodCategoryAdapter.this).get(position).getCategoryName());

                                } else {
                                    // The category is not loaded on this path. A correct PIN in
                                    // LockDialog instead calls onParentalUnlocked and
                                    // refreshCategories on the activity.
                                    new LockDialog().showDialog(getContext(VodCategoryAdapter.this));
                                }
                            }
                            else {
                                ((VodAllDataSingleActivity) getContext(VodCategoryAdapter.this)).loadCategory(getFilteredItems(VodCategoryAdapter.this).get(position).getCategoryId(), getFilteredItems(VodCategoryAdapter.this).get(position).getCategoryName());

                            }

                    }



                    notifyDataSetChanged();


                }
            });

            // The selected row is cyan either way. It also requests focus, but only when neither
            // the content area nor the search field holds focus, so rebinding does not pull focus
            // away from them.
            if (selectedCategory.equals(filteredItems.get(position).getCategoryId())) {
                if(!((VodAllDataSingleActivity)context).isContentFocused()) {
                    holder.container.setBackground(context.getResources().getDrawable(R.color.hp_cyan_dark));

                    if(!((VodAllDataSingleActivity)context).isSearchFocused())
                    holder.container.requestFocus();

                } else {
                    holder.container.setBackground(context.getResources().getDrawable( R.color.hp_cyan_dark ));

                }
            }
            else
            {
                // Rows that are not selected get the transition selector background.
                holder.container.setBackground(context.getResources().getDrawable( R.drawable.list_selector_background_transition_holo_light ));

            }


            // A new listener is attached on every bind, replacing the one from the row's previous
            // position.
            holder.container.setOnFocusChangeListener(new FocusTextColorListener(holder.container, holder,position));
        } catch (Exception e) {

        }
    }

    @NotNull
    @Override
    public VodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.start_download_dialog, parent, false);
        return new VodViewHolder(view);
    }

    public final void startCountTask(VodViewHolder holder) {
        // THREAD_POOL_EXECUTOR lets counts for several "-1" rows run in parallel instead of
        // queuing on AsyncTask's default serial executor.
        new LoadCountTask(holder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder);
    }
    public void setSelectedCategory(String selectedCategoryId) {
        this.selectedCategory = selectedCategoryId;
    }
    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    public class CategoryFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Runs on Filter's worker thread and does substring matching on the name. The
            // constraint "Kids" becomes "kids" and matches "Kids Movies" through its lowercase
            // form. An empty constraint matches every item.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final ArrayList<CategoryItem> list = getAllItems(VodCategoryAdapter.this);
            int count = list.size();
            final ArrayList<CategoryItem> nlist = new ArrayList<CategoryItem>(count);
            CategoryItem categoryItem;
            for (int i = 0; i < count; i++) {
                categoryItem = list.get(i);
                if ((categoryItem.getCategoryName().toLowerCase()).contains(filterString) ||(categoryItem.getCategoryName()).contains(filterString) ){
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
                // Runs on the UI thread. Only `filteredItems` is replaced, so the next filter pass
                // still starts from the full `allItems`.
                setFilteredItems(VodCategoryAdapter.this, (ArrayList<CategoryItem>) results.values);
                notifyDataSetChanged();
                // The no-results view is hidden when the list is null or non-empty, and shown only
                // for an empty list.
                if (getFilteredItems(VodCategoryAdapter.this) == null || getFilteredItems(VodCategoryAdapter.this).size() != 0)
                    ((VodAllDataSingleActivity) getContext(VodCategoryAdapter.this)).hideNoResults();
                else
                    ((VodAllDataSingleActivity) getContext(VodCategoryAdapter.this)).showNoResults();
            } catch (Exception e) {

            }
        }
    }


    @SuppressLint("StaticFieldLeak")
    public class LoadCountTask extends AsyncTask<VodViewHolder, Void, Integer> {
        public VodViewHolder holder;

        public LoadCountTask(VodViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public Integer doInBackground(VodViewHolder... params) {
            try {

                // m3u logins count "movie" entries through LiveDatabase. Other logins count them
                // through StreamCountStore for the current user id. Any exception yields 0.
                if (PrefsHelper.getLoginType(getContext(VodCategoryAdapter.this)).equals("m3u")) {
                    return getMovieCountStore(VodCategoryAdapter.this).getM3uStreamCount("movie");
                } else {

                    return getCountStore(VodCategoryAdapter.this).getStreamCount("movie", PrefsHelper.getUserId(getContext(VodCategoryAdapter.this)));

                }
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public void onPostExecute(Integer count) {
            super.onPostExecute(count);
            if (!"-1".equals(holder.itemView.getTag())) {
                // the row was bound to another category meanwhile: its own count stays
                holder.descriptionText.setVisibility(View.VISIBLE);
                return;
            }
            // Both 0 and -1 are shown as "0". A count of 1200 shows "1200".
            if (count != 0 && count != -1)
                holder.descriptionText.setText(String.valueOf(count));
            else
                holder.descriptionText.setText("0");
            holder.descriptionText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The count text stays hidden until onPostExecute writes the result or finds that the
            // row was rebound.
            holder.descriptionText.setVisibility(View.GONE);

        }
    }


    /**
     * Static accessors that let the inner classes reach the adapter's fields.
     */
    public static Context getContext(VodCategoryAdapter adapter) {
        return adapter.context;
    }

    public static String getDeviceType(VodCategoryAdapter adapter) {
        return adapter.deviceType;
    }

    public static String getPassword(VodCategoryAdapter adapter) {
        return adapter.password;
    }

    public static StreamCountStore getCountStore(VodCategoryAdapter adapter) {
        return adapter.countStore;
    }

    public static ArrayList<CategoryItem> getFilteredItems(VodCategoryAdapter adapter) {
        return adapter.filteredItems;
    }

    public static ArrayList<CategoryItem> getAllItems(VodCategoryAdapter adapter) {
        return adapter.allItems;
    }

    public static ArrayList<CategoryItem> setFilteredItems(VodCategoryAdapter adapter,ArrayList<CategoryItem> filteredItems) {
        return adapter.filteredItems=filteredItems;
    }

    public static LiveDatabase getMovieCountStore(VodCategoryAdapter adapter) {
        return adapter.movieCountStore;
    }

    public static String setSelectedCategoryFor(VodCategoryAdapter adapter,String selectedCategory) {
        return adapter.selectedCategory=selectedCategory;
    }

    public class LockDialog {

        /**
         * Builds and shows the PIN dialog. A correct entry sets the auth flag, refreshes the rows
         * and notifies the activity. A wrong entry only shows a toast and keeps the dialog open.
         */
        public void showDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
           // The "mobile" device type gets the touch layout. Every other type gets the TV layout.
           if(getDeviceType(VodCategoryAdapter.this).equals("mobile"))
           {
               dialog.setContentView(R.layout.activity_epg_categories_new_flow);

           }
           else
               dialog.setContentView(com.amplifyframework.storage.s3.R.layout.activity_dev_menu);


            final ProgressBar progressBar = dialog.findViewById(R.id.progress_catchup);
            final EditText editText;
            final TextView adultPassButton;
            TextView submitButton;

            editText = dialog.findViewById(R.id.end_text_container);
            adultPassButton = dialog.findViewById(R.id.btn_lock);
            submitButton = dialog.findViewById(R.id.btn_forward);
            // On mobile, both buttons are kept out of focus. On TV, editText requests focus after
            // adultPassButton, so the entry field ends up focused.
            if(getDeviceType(VodCategoryAdapter.this).equals("mobile"))
            {
                adultPassButton.setFocusable(false);
                submitButton.setFocusable(false);
            } else {
                adultPassButton.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(adultPassButton, context));
                adultPassButton.requestFocus();

                submitButton.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(submitButton, context));
                submitButton.setFocusableInTouchMode(true);

                editText.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(editText, context));
                editText.requestFocus();


            }

            adultPassButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before AdultPassActivity is started with the
                    // dialog's context.
                    dialog.dismiss();
                    Intent myIntent = new Intent(context, AdultPassActivity.class);
                    context.startActivity(myIntent);

                }
            });
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Input is trimmed before every check, so " 1234 " is compared as "1234" and
                    // input of only blanks counts as empty.
                    if (editText.getText().toString().trim().equals("")) {

                        Toast.makeText(context, R.string.picinpic, Toast.LENGTH_SHORT).show();

                    } else {
                        // Without an account password the app password is the PIN
                        if (getPassword(VodCategoryAdapter.this).equals("")) {
                            // With no account password, the PIN is compared with
                            // PasswordDialog.getStoredPassword(context).
                            if (editText.getText().toString().trim().equals(PasswordDialog.getStoredPassword(context))) {
                                Toast.makeText(context, R.string.v_cache, Toast.LENGTH_SHORT).show();
                                SharedPreferences authPrefs = context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = authPrefs.edit();
                                // apply updates the in-memory SharedPreferences at once, so the
                                // notifyDataSetChanged right after already reads "true" and hides
                                // the lock icons.
                                editor.putString("Authentication_Status", "true");
                                editor.apply();
                                notifyDataSetChanged();
                                ((VodAllDataSingleActivity) context).onParentalUnlocked();
                                ((VodAllDataSingleActivity) context).refreshCategories();


                                progressBar.setVisibility(View.GONE);
                                dialog.dismiss();
                            }
                            else
                                Toast.makeText(context, R.string.v_cache1, Toast.LENGTH_SHORT).show();


                        }
                        else{
                            // Same success path as above, but the PIN is matched against the
                            // account password loaded in the constructor. A mismatch leaves the
                            // dialog open for another try.
                            if (editText.getText().toString().trim().equals(getPassword(VodCategoryAdapter.this))) {
                                Toast.makeText(context, R.string.v_cache, Toast.LENGTH_SHORT).show();
                                SharedPreferences authPrefs = context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = authPrefs.edit();
                                editor.putString("Authentication_Status", "true");
                                editor.apply();
                                notifyDataSetChanged();
                                ((VodAllDataSingleActivity) context).onParentalUnlocked();
                                ((VodAllDataSingleActivity) context).refreshCategories();


                                progressBar.setVisibility(View.GONE);
                                dialog.dismiss();
                            }
                            else
                                Toast.makeText(context, R.string.v_cache1, Toast.LENGTH_SHORT).show();


                        }
                    }
                }
            });
            // The dialog is shown only after every listener has been attached.
            dialog.show();
        }

    }
}
