/*
 * Shows the live screen's category list in a RecyclerView, with a search filter, per-row counts, a
 * selection highlight and a PIN gate for locked categories. The constructor reads the categories,
 * the device mode, the locked ids from the USER_DATA preference and the current user's password.
 * onBindViewHolder fills each row and starts background count tasks for the rows with ids "-1" and
 * "-6". A click either opens the PIN dialog or asks LiveAllDataSingleActivity to load the
 * category, and an accepted PIN writes a flag that every later bind and click reads.
 */
package app.live.category;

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
import com.nortedor.tevisiptvbox.view.activity.LiveAllDataSingleActivity;

import app.data.AppData;
import app.data.CategoryItem;
import app.data.UserDetails;
import app.data.db.LiveDatabase;
import app.data.db.PrefsHelper;
import app.data.db.StreamCountStore;
import app.data.db.UserDatabase;
import app.live.settings.prefs.AppSettings;
import app.common.util.AppConstants;
import app.common.util.LiveAllDataHolder;
import ui.dialog.PasswordDialog;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> implements Filterable {
    /**
     * allItems is the source every search runs against, while filteredItems is what the list
     * shows; both start from AppData's categories, and CategoryFilter later replaces only
     * filteredItems.
     */
    public final ArrayList<CategoryItem> allItems;
    public ArrayList<CategoryItem> filteredItems;
    public Context context;
    public CategoryFilter filter = new CategoryFilter();
    public StreamCountStore streamDb;
    public LiveDatabase liveDb;
    /**
     * Id of the highlighted category; each bind compares it with the row's id, and it changes on a
     * row click and through setCurrentId.
     */
    public String selectedId;
    public String selectedCatId, selectedCatName;
    public String userDataJson;
    /**
     * Either "tv" or "mobile", set in the constructor; it picks the PIN dialog layout and whether
     * the dialog's views get D-pad focus handling.
     */
    public String  deviceMode = "mobile";
    /**
     * Only the exact string "true" makes the live count task count radio streams instead of live
     * streams, and only for non-m3u logins.
     */
    public String  radioFlag = "false";
    /**
     * Trimmed category ids from the "values" array of the USER_DATA JSON; a category is locked
     * when its id string is in this list exactly, so "7" and "07" differ.
     */
    public ArrayList<String> lockedIds = new ArrayList<>();
    /**
     * Trimmed password of the current user's first stored record; when it is empty the PIN dialog
     * compares against PasswordDialog's stored password instead.
     */
    public String  password = "";
    public UserDatabase userDb;


    public CategoryAdapter(Context context, String radioFlag, String selectId) {
        this.context = context;

        this.allItems = AppData.getInstance().getCategories();
        this.filteredItems = AppData.getInstance().getCategories();

        this.streamDb = new StreamCountStore(context);

        liveDb = new LiveDatabase(context);
        selectedId = selectId;

        AppSettings s = new AppSettings(context);
        // Any device type other than the TV constant counts as mobile.
        if(s.getDeviceType().equals(AppConstants.DEVICE_TV)){
            deviceMode = "tv";
        }else {
            deviceMode = "mobile";
        }
        this.radioFlag=radioFlag;

        SharedPreferences prefs = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        userDataJson = prefs.getString("USER_DATA", "");


        // Example: USER_DATA {"values":["12"," 34 "]} gives lockedIds ["12","34"]. If the
        // preference is empty, lacks "values" or is not JSON, the JSONException is caught and the
        // list stays empty, so no row is locked.
        try {
            JSONObject objIS = new JSONObject(userDataJson);
            Log.i("objIS",objIS.getJSONArray("values").toString());
            for (int i=0;i<objIS.getJSONArray("values").length(); i++){
                lockedIds.add(objIS.getJSONArray("values").get(i).toString().trim());
            }
            Log.i("lockedValsAre","lockedIS:"+lockedIds.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userDb = new UserDatabase(context);
        int id = PrefsHelper.getUserId(context);
        Log.i("userDetailsAreHere","userID:"+id);

        // getUserDetails must return at least one record for the stored user id; get(0) on an
        // empty list throws from the constructor, so the adapter cannot be built without it.
        ArrayList<UserDetails> userDetails = userDb.getUserDetails(id);

        Log.i("userDetailsAreHere",""+userDetails.get(0).getUsername()+"\n"+userDetails.get(0).getServerUrl());
        password = userDetails.get(0).getPassword().trim();
    }

    @Override
    @NotNull
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // viewType is not consulted, so every row inflates the same layout.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.start_download_dialog, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull final CategoryViewHolder holder, final int position) {

        // Any exception while binding is caught and dropped, so a row that throws keeps whatever
        // views it had when it was last bound.
        try {
            final String categoryName = filteredItems.get(position).getCategoryName();
            String categoryId = filteredItems.get(position).getCategoryId();
            // The tag lets the count tasks check, when they finish, whether this holder still
            // shows the same category after being recycled.
            holder.itemView.setTag(categoryId);

            Log.d("catid",categoryId);

            holder.title.setText(categoryName);
            final CountHolder c = new CountHolder();
            Log.d("check", String.valueOf(c.getCount()));

            // Ids "-1" and "-6" have no stored count; their totals are read from the databases in
            // background tasks, while every other row shows the item's own count.
            if (filteredItems.get(position).getCategoryId().equalsIgnoreCase("-1")) {
                loadLiveCount(holder);

            }
            else if (filteredItems.get(position).getCategoryId().equalsIgnoreCase("-6")) {

                loadCatchupCount(holder);

            }
            else {
                String recentText = String.valueOf(filteredItems.get(position).getCount());
                holder.description.setText(recentText);
            }
            Log.i("jsonDATAis",userDataJson);
            // locked categories show the lock icon until the user has authenticated
            if(lockedIds.contains(categoryId)) {
                if(!context.getSharedPreferences("AUTHENTICATION_FILE_NAME", android.content.Context.MODE_PRIVATE).getString("Authentication_Status", "").equals("true")) {
                    if(!categoryId.equals("0")){
                        holder.lockIcon.setVisibility(View.VISIBLE);


                    }else{
                        holder.lockIcon.setVisibility(View.GONE);

                    }

                }
                else {
                    holder.lockIcon.setVisibility(View.GONE);

                }

            }
            else {
                holder.lockIcon.setVisibility(View.GONE);

            }

            // The listener captures the bind-time position and holder; on click it records the
            // selection, cancels any running load, then either opens the PIN dialog or asks the
            // activity to load the category, using the same three lock conditions as the icon.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LiveAllDataSingleActivity) context).onCategoryClick();

                    selectedId = filteredItems.get(position).getCategoryId();
                    holder.container.setBackground(context.getResources().getDrawable(R.color.hp_cyan_dark));

                    if (context instanceof LiveAllDataSingleActivity){

                        // A still-running load task is cancelled before the new category load is
                        // started, so two loads are not left running at once.
                        if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)){
                            LiveAllDataHolder.loadTask.cancel(true);
                        }

                        // selectedCatId and selectedCatName keep the clicked category even when
                        // the PIN dialog opens instead of a load.
                        selectedCatId = filteredItems.get(position).getCategoryId();
                        selectedCatName = filteredItems.get(position).getCategoryName();

                        if(lockedIds.contains(categoryId)) {
                            if(!context.getSharedPreferences("AUTHENTICATION_FILE_NAME", android.content.Context.MODE_PRIVATE).getString("Authentication_Status", "").equals("true")) {
                                if(!categoryId.equals("0")){
                                    final Dialog dialog = new Dialog(context);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(true);
                                    dialog.setCanceledOnTouchOutside(true);

                                    // Both the mobile and the TV layout must contain the progress
                                    // bar, the text field and the two buttons looked up below, or
                                    // the lookups return null.
                                    if(deviceMode.equals("mobile")){

                                        dialog.setContentView(R.layout.activity_epg_categories_new_flow);
                                    }else {
                                        dialog.setContentView(com.amplifyframework.storage.s3.R.layout.activity_dev_menu);

                                    }
                                    ProgressBar progressBar = dialog.findViewById(R.id.progress_catchup);

                                    EditText endTextContainer = dialog.findViewById(R.id.end_text_container);
                                    TextView adultPassButton = dialog.findViewById(R.id.btn_lock);
                                    TextView btnForward = dialog.findViewById(R.id.btn_forward);

                                    // On mobile the buttons are kept out of focus so a tap acts at
                                    // once; on TV each view gets a focus listener, and because the
                                    // text field requests focus after the adult pass button, the
                                    // field ends up holding it.
                                    if (deviceMode.equals("mobile")) {
                                        adultPassButton.setFocusable(false);
                                        btnForward.setFocusable(false);

                                    }else {
                                        adultPassButton.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(adultPassButton,context));
                                        adultPassButton.requestFocus();

                                        btnForward.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(btnForward,context));

                                        btnForward.setFocusableInTouchMode(true);

                                        endTextContainer.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(endTextContainer,context));
                                        endTextContainer.requestFocus();
                                    }

                                    // Leaving for AdultPassActivity dismisses the dialog without
                                    // unlocking anything.
                                    adultPassButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            Intent i = new Intent(context, AdultPassActivity.class);
                                            context.startActivity(i);
                                        }
                                    });
                                    btnForward.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Blank or whitespace-only input shows a hint toast
                                            // and keeps the dialog open.
                                            if(endTextContainer.getText().toString().trim().equals("")){
                                                Toast.makeText(context, R.string.picinpic, Toast.LENGTH_SHORT).show();
                                            }else {
                                                // without a stored password the app password is the PIN
                                                if(password.equals("")){
                                                    // With no account password, the trimmed input must
                                                    // equal PasswordDialog's stored password.
                                                    if(endTextContainer.getText().toString().trim().equals(PasswordDialog.getStoredPassword(context))){
                                                        Toast.makeText(context, R.string.v_cache, Toast.LENGTH_SHORT).show();
                                                        notifyDataSetChanged();

                                                        holder.lockIcon.setVisibility(View.GONE);
                                                        // The flag is written to both preference files and
                                                        // is not tied to this category, so one accepted PIN
                                                        // unlocks every locked row and click; the activity's
                                                        // refresh calls then reload channels and categories,
                                                        // rather than this handler loading the clicked one.
                                                        SharedPreferences.Editor editor = context.getSharedPreferences("AUTHENTICATION_FILE_NAME", android.content.Context.MODE_PRIVATE).edit();
                                                        editor.putString("Authentication_Status", "true");
                                                        editor.apply();

                                                        SharedPreferences.Editor editor1 =context.getSharedPreferences("AUTHENTICATION_FILE_NAME1", android.content.Context.MODE_PRIVATE).edit();
                                                        editor1.putString("Authentication_Status1", "true");
                                                        editor1.apply();
                                                        ((LiveAllDataSingleActivity) context).refreshChannelList();
                                                        ((LiveAllDataSingleActivity) context).refreshCategoryList();

                                                        progressBar.setVisibility(View.GONE);

                                                        dialog.dismiss();

                                                    }else{
                                                        // A wrong PIN only shows a toast; the dialog stays
                                                        // open for another try.
                                                        Toast.makeText(context, R.string.wrong_pin, Toast.LENGTH_SHORT).show();


                                                    }

                                                }else{
                                                    // With an account password, the trimmed input must
                                                    // equal it; success then follows the same unlock
                                                    // steps as the branch above.
                                                    if(endTextContainer.getText().toString().trim().equals(password)){
                                                        Toast.makeText(context, R.string.v_cache, Toast.LENGTH_SHORT).show();
                                                        notifyDataSetChanged();

                                                        holder.lockIcon.setVisibility(View.GONE);
                                                        SharedPreferences.Editor editor = context.getSharedPreferences("AUTHENTICATION_FILE_NAME", android.content.Context.MODE_PRIVATE).edit();
                                                        editor.putString("Authentication_Status", "true");
                                                        editor.apply();

                                                        SharedPreferences.Editor editor1 =context.getSharedPreferences("AUTHENTICATION_FILE_NAME1", android.content.Context.MODE_PRIVATE).edit();
                                                        editor1.putString("Authentication_Status1", "true");
                                                        editor1.apply();
                                                        ((LiveAllDataSingleActivity) context).refreshChannelList();
                                                        ((LiveAllDataSingleActivity) context).refreshCategoryList();

                                                        progressBar.setVisibility(View.GONE);

                                                        dialog.dismiss();

                                                    }else{
                                                        Toast.makeText(context, R.string.wrong_pin, Toast.LENGTH_SHORT).show();


                                                    }
                                                }
                                            }

                                        }
                                    });



                                    // The dialog is shown only after all its listeners are
                                    // attached.
                                    dialog.show();
                                }else {
                                    ((LiveAllDataSingleActivity) context).loadCategory(filteredItems.get(position).getCategoryId(), filteredItems.get(position).getCategoryName());

                                }

                            }else {
                                ((LiveAllDataSingleActivity) context).loadCategory(filteredItems.get(position).getCategoryId(), filteredItems.get(position).getCategoryName());

                            }

                        }else{
                        ((LiveAllDataSingleActivity) context).loadCategory(filteredItems.get(position).getCategoryId(), filteredItems.get(position).getCategoryName());
                        }
                    }

                    // Rebinding every row after each click moves the highlight to the new
                    // selectedId; it also runs when the PIN dialog has just opened.
                    notifyDataSetChanged();
                }
            });


            // In non-touch mode the selected row also takes focus so the D-pad starts there,
            // unless the activity reports its menu open, in which case focus is left where it is.
            if (selectedId.equals(filteredItems.get(position).getCategoryId())) {


                if (!((LiveAllDataSingleActivity)context).isTouchMode()) {
                    holder.container.setBackground(context.getResources().getDrawable(R.color.hp_cyan_dark));

                    boolean isOpenMenu=((LiveAllDataSingleActivity)context).isMenuOpen();
                    if (!isOpenMenu) {
                        holder.container.requestFocus();
                    }
                } else {
                    holder.container.setBackground(context.getResources().getDrawable(R.color.hp_cyan_dark));

                }



            } else {
                // Rows that are not selected get the selector drawable back, which clears a
                // highlight left from an earlier binding of a recycled holder.
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.list_selector_background_transition_holo_light));
            }

            // A new focus listener is attached on every bind, replacing the one from the holder's
            // previous binding.
            holder.container.setOnFocusChangeListener(new FocusHighlightListener(holder.container, holder, position));

        } catch (Exception ignored) {

        }
    }


    /**
     * Each call starts a new task on the shared thread pool, so a holder rebound quickly can have
     * several tasks in flight; the tag check in onPostExecute keeps a late one from overwriting
     * another category's count.
     */
    public final void loadLiveCount(CategoryViewHolder holder) {
        new LiveCountTask(holder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder);
    }

    public final void loadCatchupCount(CategoryViewHolder holder) {
        new CatchupCountTask(holder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder);
    }

    /**
     * Only stores the id; the caller must refresh the list for the highlight to move.
     */
    public void setCurrentId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        // filteredItems can be null if filter results carry no list; the adapter then reports zero
        // rows.
        if (filteredItems != null)

            return filteredItems.size();
        else return 0;
    }

    /**
     * Looks up the title, count text, clickable container and lock icon once per inflated row.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description;
        public RelativeLayout container;
        public ImageView lockIcon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_detail_back_btn);
            description = itemView.findViewById(R.id.tv_description);
            container = itemView.findViewById(R.id.sample_title);
            lockIcon = itemView.findViewById(R.id.tv_detail_ProgressBar);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class CatchupCountTask extends AsyncTask<CategoryViewHolder, Void, Integer> {

        public CategoryViewHolder holder;

        public CatchupCountTask(CategoryViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public Integer doInBackground(CategoryViewHolder... holders) {
            int count = 0;
            try {
                // A failure while counting is swallowed and reported as 0.
                count = liveDb.getCatchupCount();
            } catch (Exception ignored) {
            }
            return count;
        }

        @Override
        public void onPostExecute(Integer count) {
            super.onPostExecute(count);
            if (!"-6".equals(holder.itemView.getTag())) {
                // the row was bound to another category meanwhile: its own count stays
                holder.description.setVisibility(View.VISIBLE);
                return;
            }
            // Both 0 and -1 are shown as "0"; a count of 25 shows "25".
            if (count != 0 && count != -1) {
                holder.description.setText(String.valueOf(count));
            } else {
                holder.description.setText("0");
            }
            holder.description.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The count text is hidden while counting; every path through onPostExecute makes it
            // visible again.
            holder.description.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LiveCountTask extends AsyncTask<CategoryViewHolder, Void, Integer> {

        public CategoryViewHolder holder;

        public LiveCountTask(CategoryViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public Integer doInBackground(CategoryViewHolder... holders) {
            int count = 0;
            // m3u logins count "live" streams from liveDb whatever radioFlag says; other logins
            // count the current user's streams in streamDb, from "radio_streams" or "live"
            // depending on radioFlag.
            if (PrefsHelper.getLoginType(context).equals("m3u")) {
                count = liveDb.getM3uStreamCount("live");
            } else {
                if(radioFlag.equals("true")){
                    count = streamDb.getStreamCount("radio_streams", PrefsHelper.getUserId(context));
                }else{
                    count = streamDb.getStreamCount("live", PrefsHelper.getUserId(context));
                }

            }
            return count;
        }

        @Override
        public void onPostExecute(Integer count) {
            super.onPostExecute(count);
            if (!"-1".equals(holder.itemView.getTag())) {
                // the row was bound to another category meanwhile: its own count stays
                holder.description.setVisibility(View.VISIBLE);
                return;
            }
            if (count != 0 && count != -1) {
                holder.description.setText(String.valueOf(count));
            } else {
                holder.description.setText("0");
            }
            holder.description.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            holder.description.setVisibility(View.GONE);
        }
    }


    /**
     * Filters by case-insensitive substring match on category names, always scanning allItems so
     * each new query starts from the full list rather than the previous result.
     */
    public class CategoryFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            // Example: query "SPO" becomes "spo" and matches "Sports" since "sports" contains it;
            // an empty query matches every item because every string contains "". The prefix must
            // not be null.
            String filterString = prefix.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<CategoryItem> list = allItems;
            int count = list.size();
            // The result is always a new ArrayList, so after the first search filteredItems no
            // longer shares a list with allItems.
            final ArrayList<CategoryItem> nlist = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                CategoryItem categoryItem = list.get(i);
                String filterableString = categoryItem.getCategoryName();
                if (filterableString.toLowerCase().contains(filterString)||filterableString.contains(filterString)) {
                    nlist.add(categoryItem);
                }
            }
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            try {
                // Runs on the UI thread: the new list replaces filteredItems, the rows rebind, and
                // the activity shows its no-results view only when the match list is empty;
                // exceptions here, including from the activity cast, are dropped.
                filteredItems = (ArrayList<CategoryItem>) filterResults.values;
                notifyDataSetChanged();
                if (filteredItems !=null && filteredItems.size()== 0) {
                    ((LiveAllDataSingleActivity) context).showNoResults();
                } else {
                    ((LiveAllDataSingleActivity) context).hideNoResults();
                }

            }catch (Exception ignored){

            }
        }
    }

    /**
     * Turns the row title white when the container gains focus; losing focus changes nothing, so
     * this listener never restores the earlier color.
     */
    public class FocusHighlightListener implements View.OnFocusChangeListener {
        public final View view;
        public final CategoryViewHolder holder;
        public int position =0;

        public FocusHighlightListener(View view, CategoryViewHolder holder, int position) {
            this.view = view;
            this.holder = holder;
            this.position =position;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (holder != null) {
                    if (holder.title != null) {
                        holder.title.setTextColor(Color.WHITE);

                    }
                }
            }
        }
    }




}
