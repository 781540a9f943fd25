/*
 * Binds series categories to a RecyclerView with a text filter, a count for each row, a lock icon
 * and a PIN dialog for locked categories. The constructor reads the device type, the locked
 * category ids from the saved user-data JSON, and the current user's password. A click on a row
 * either opens that category in the hosting SeriesAllDataSingleActivity or, for a locked id before
 * authentication, shows LockDialog. On a correct PIN, LockDialog stores the authenticated flag and
 * opens the category remembered in selectedId and selectedTitle. Filtering swaps the shown list
 * and tells the activity whether any rows remain.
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

import app.common.util.AppConstants;
import app.common.util.LiveAllDataHolder;
import app.live.settings.prefs.AppSettings;
import app.data.CategoryItem;
import app.data.AppData;
import app.data.UserDetails;
import app.data.db.LiveDatabase;
import app.data.db.PrefsHelper;
import app.data.db.ProgressStore;
import app.data.db.StreamCountStore;
import app.data.db.UserDatabase;
import ui.dialog.PasswordDialog;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.activity.SeriesAllDataSingleActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesListAdapter extends RecyclerView.Adapter<SeriesListAdapter.SeriesItemHolder> implements Filterable {

    /**
     * The rows actually displayed; it starts from the same source as allItems, and
     * ItemFilter.publishResults replaces it.
     */
    public ArrayList<CategoryItem> filteredItems;
    /**
     * The full source that every filter pass searches, so a shorter query can bring back items
     * that a longer one hid.
     */
    public final ArrayList<CategoryItem> allItems;
    public ItemFilter filter = new ItemFilter();
    public StreamCountStore countStore;
    public LiveDatabase liveStore;
    public ProgressStore progressStore;
    /**
     * Id of the row drawn with the highlight colour; a row click or setSelectedId changes it, and
     * each bind compares it with the row's id.
     */
    public String initialSelectedId;
    /**
     * Set on each click so that LockDialog can open the same category after a correct PIN.
     */
    public String selectedId;
    public String selectedTitle;
    public Context context;
    /**
     * Either "tv" or "mobile"; it chooses the lock dialog layout and how that dialog handles
     * focus.
     */
    public String deviceType = "mobile";
    /**
     * Category ids treated as locked, taken as trimmed strings from the "values" array of
     * USER_DATA.
     */
    public ArrayList<String> lockedValues = new ArrayList();
    /**
     * When this stays empty, LockDialog compares the PIN with PasswordDialog's stored password
     * instead.
     */
    public String userPassword = "";
    public SeriesListAdapter(Context context, String initialSelectedId) {
        this.context = context;
        this.allItems = AppData.getInstance().getSeriesCategories();
        this.filteredItems = AppData.getInstance().getSeriesCategories();
        this.countStore = new StreamCountStore(context);
        this.liveStore = new LiveDatabase(context);
        this.progressStore = new ProgressStore(context);
        this.initialSelectedId = initialSelectedId;
        AppSettings appSettings = new AppSettings(context);
        if (appSettings.getDeviceType().equals(AppConstants.DEVICE_TV)) {
            deviceType = "tv";
        } else {
            deviceType = "mobile";
        }
        SharedPreferences data = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
        String userDataJson = data.getString("USER_DATA", "");
        this.savedUserData = userDataJson;
        // With no saved USER_DATA the parse throws JSONException, which is caught, and
        // lockedValues stays empty, so no row shows a lock. The same happens when the "values" key
        // is missing.
        try {
            JSONObject objIS = new JSONObject(userDataJson);
            Log.i("objIS", objIS.getJSONArray("values").toString());
            for (int l = 0; l < objIS.getJSONArray("values").length(); l++) {
                // Each element is trimmed, so a stored " 12" still matches the category id "12".
                lockedValues.add(objIS.getJSONArray("values").get(l).toString().trim());
            }
            Log.i("lockedValsAre", "lockedIS:" + lockedValues.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userStore = new UserDatabase(context);
        int userId = PrefsHelper.getUserId(context);
        Log.i("userDetailsAreHere", "userID:" + userId);
        // Needs at least one stored user row for the saved user id; the get(0) calls below read
        // the first one.
        ArrayList<UserDetails> userDetails = userStore.getUserDetails(userId);
        Log.i("userDetailsAreHere", userDetails.get(0).getUsername() + "\n" + userDetails.get(0).getServerUrl());
        userPassword = userDetails.get(0).getPassword().trim();
    }
    public String savedUserData;

    @Override
    @NotNull
    public SeriesItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent; RecyclerView attaches it itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.start_download_dialog, parent, false);
        return new SeriesItemHolder(view);
    }
    public UserDatabase userStore;
    @Override
    public void onBindViewHolder(@NotNull SeriesItemHolder holder, final int position) {
        try {
            final String categoryId = filteredItems.get(position).getCategoryId();
            // The tag records which category this holder now shows, and LoadCountTask checks it
            // before writing a count that arrives late.
            holder.itemView.setTag(categoryId);
            final String itemTitle = filteredItems.get(position).getCategoryName();
            holder.titleText.setText(itemTitle);

            // There are three count sources: id "-1" loads a total in the background, id "-4"
            // reads ProgressStore, and any other row shows the count stored on its item.
            if (filteredItems.get(position).getCategoryId().equalsIgnoreCase("-1")) {
                startLoadingCount(holder);
            } else if (filteredItems.get(position).getCategoryId().equalsIgnoreCase("-4")) {
                int progress = progressStore.getProgress();
                // A stored value of 0 or -1 shows as "0"; a value of 7 shows as "7".
                if (progress != 0 && progress != -1) {
                    holder.descriptionText.setText(String.valueOf(progress));
                } else {
                    holder.descriptionText.setText("0");
                }
            } else {
                holder.descriptionText.setText(String.valueOf(filteredItems.get(position).getCount()));
            }

            // Show the lock icon on locked categories until the user has authenticated
            if (lockedValues.contains(categoryId)
                    && !context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE)
                            .getString("Authentication_Status", "").equals("true")
                    && !categoryId.equals("0")) {
                // Category "0" never shows the lock even when listed. One authenticated flag
                // covers every locked id, so a single correct PIN clears the lock on all of them.
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.lockIcon.setVisibility(View.GONE);
            }

            // The listener captures the bind-time position and reads filteredItems at click time,
            // so it uses whatever list is current then.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ((SeriesAllDataSingleActivity) context).onCategorySelected();
                    // Recorded so that the rebind below draws this row as highlighted.
                    initialSelectedId = filteredItems.get(position).getCategoryId();
                    holder.container.setBackground(context.getResources().getDrawable(R.color.hp_cyan_dark));
                    if (context instanceof SeriesAllDataSingleActivity) {
                        // A still-running shared load task is cancelled with interruption before
                        // another category is opened.
                        AsyncTask loadTask = LiveAllDataHolder.loadTask;
                        if (loadTask != null && loadTask.getStatus().equals(AsyncTask.Status.RUNNING))
                            LiveAllDataHolder.loadTask.cancel(true);
                        // Remembered for LockDialog, which opens this category later if the PIN is
                        // right.
                        selectedId = filteredItems.get(position).getCategoryId();
                        selectedTitle = filteredItems.get(position).getCategoryName();
                        if (lockedValues.contains(categoryId)) {
                            holder.lockIcon.setVisibility(View.VISIBLE);

                            // A locked row without the authenticated flag shows the PIN dialog,
                            // rebinds the rows, and returns without opening the category; the
                            // dialog opens it instead.
                            if (!context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE)
                                    .getString("Authentication_Status", "").equals("true") && !categoryId.equals("0")) {
                                LockDialog dialog = new LockDialog();
                                dialog.showDialog(context);
                                notifyDataSetChanged();
                                return;
                            }
                        } else {
                            holder.lockIcon.setVisibility(View.GONE);
                        }
                        ((SeriesAllDataSingleActivity) context).openCategory(filteredItems.get(position).getCategoryId(), filteredItems.get(position).getCategoryName());
                    }
                    // Rebinding every row moves the highlight from the old selection to the new
                    // one.
                    notifyDataSetChanged();
                }
            });

            if (initialSelectedId.equals(categoryId)) {
                // Focus is only requested while the activity reports that it has not handled focus
                // yet and that no other view holds it. This gives the selected row focus when the
                // list first appears, without taking focus away later.
                if (!((SeriesAllDataSingleActivity) context).isFocusHandled()) {
                    holder.container.setBackground(context.getResources().getDrawable(R.color.hp_cyan_dark));
                    if (!((SeriesAllDataSingleActivity) context).isOtherViewFocused())
                        holder.container.requestFocus();
                } else {
                    holder.container.setBackground(context.getResources().getDrawable(R.color.hp_cyan_dark));
                }
            } else {
                // Holders are recycled, so any row that is not selected must be reset here, or it
                // could keep a highlight from an earlier bind.
                holder.container.setBackground(context.getResources().getDrawable(R.drawable.list_selector_background_transition_holo_light));
            }

            // A new listener is attached on every bind, so it always refers to this holder's
            // current views.
            holder.container.setOnFocusChangeListener(new FocusTextColorListener(holder.container, holder, position));
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows no rows instead of failing.
        return (filteredItems != null) ? filteredItems.size() : 0;
    }

    public static class SeriesItemHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView descriptionText;
        public RelativeLayout container;
        public ImageView lockIcon;

        public SeriesItemHolder(View itemView) {
            super(itemView);
            // Looks up the row's views once, so each bind only sets text, visibility and
            // background.
            titleText = itemView.findViewById(R.id.tv_detail_back_btn);
            descriptionText = itemView.findViewById(R.id.tv_description);
            container = itemView.findViewById(R.id.sample_title);
            lockIcon = itemView.findViewById(R.id.tv_detail_ProgressBar);
        }
    }

    public final void startLoadingCount(SeriesItemHolder holder) {
        // Runs on the thread pool instead of AsyncTask's default serial executor, so the count
        // does not wait behind other queued tasks.
        new LoadCountTask(holder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder);
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadCountTask extends AsyncTask<SeriesItemHolder, Void, Integer> {
        public SeriesItemHolder holder;

        public LoadCountTask(SeriesItemHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The count is hidden while it loads; onPostExecute always makes it visible again.
            holder.descriptionText.setVisibility(View.GONE);
        }

        @Override
        public Integer doInBackground(SeriesItemHolder... params) {
            int count = 0;
            try {
                // M3U logins count series streams in LiveDatabase; other logins count the current
                // user's streams in StreamCountStore. Any exception leaves the count at 0.
                String type = PrefsHelper.getLoginType(context);
                if (type.equals("m3u")) {
                    count = liveStore.getM3uStreamCount("series");
                } else {
                    count = countStore.getStreamCount("series", PrefsHelper.getUserId(context));
                }
            } catch (Exception e) {
            }
            return count;
        }

        @Override
        public void onPostExecute(Integer count) {
            super.onPostExecute(count);
            if (!"-1".equals(holder.itemView.getTag())) {
                // the row was bound to another category meanwhile: its own count stays
                holder.descriptionText.setVisibility(View.VISIBLE);
                return;
            }
            // As with the "-4" row, 0 or -1 shows as "0"; a count of 120 shows as "120".
            if (count != 0 && count != -1) {
                holder.descriptionText.setText(String.valueOf(count));
            } else {
                holder.descriptionText.setText("0");
            }
            holder.descriptionText.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds and shows a new PIN dialog on every call; it relies on the adapter's deviceType,
     * userPassword, selectedId and selectedTitle.
     */
    public class LockDialog {
        public void showDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(deviceType.equals("mobile") ? R.layout.activity_epg_categories_new_flow
                    : com.amplifyframework.storage.s3.R.layout.activity_dev_menu);
            final ProgressBar progressBar_catchup = dialog.findViewById(R.id.progress_catchup);
            final EditText input_pin = dialog.findViewById(R.id.end_text_container);
            final TextView btn_lock = dialog.findViewById(R.id.btn_lock);
            final TextView btn_forward = dialog.findViewById(R.id.btn_forward);
            // On mobile the buttons are made unfocusable so that one tap acts on them. On TV they
            // get focus listeners, and the PIN field asks for focus last, so it wins over
            // btn_lock.
            if (deviceType.equals("mobile")) {
                btn_lock.setFocusable(false);
                btn_forward.setFocusable(false);
            } else {
                btn_lock.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(btn_lock,context));
                btn_lock.requestFocus();
                btn_forward.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(btn_forward,context));
                btn_forward.setFocusableInTouchMode(true);
                input_pin.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(input_pin,context));
                input_pin.requestFocus();
            }
            btn_lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // This button closes the dialog and starts AdultPassActivity; nothing is
                    // authenticated on this path.
                    Intent intent = new Intent(context, AdultPassActivity.class);
                    context.startActivity(intent);

                }
            });

            btn_forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Input that is empty after trimming only shows a message, and the dialog
                    // stays open.
                    if (input_pin.getText().toString().trim().equals("")) {

                        Toast.makeText(context, R.string.picinpic, Toast.LENGTH_SHORT).show();
                    } else {
                        // Without a saved password the app password is the PIN
                        boolean isCorrect;
                        if (userPassword.equals("")) {
                            isCorrect = input_pin.getText().toString().trim().equals(PasswordDialog.getStoredPassword(context));
                        } else {
                            isCorrect = input_pin.getText().toString().trim().equals(userPassword);
                        }

                        // On a match, the shared authenticated flag is saved, the remembered
                        // category opens, and the rows rebind so the lock icons hide.
                        if (isCorrect) {
                            Toast.makeText(context, R.string.v_cache, Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor prefsEditor = context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).edit();
                            prefsEditor.putString("Authentication_Status", "true");
                            prefsEditor.apply();
                            ((SeriesAllDataSingleActivity) context).openCategory(selectedId, selectedTitle);
                            notifyDataSetChanged();
                            progressBar_catchup.setVisibility(View.GONE);
                            dialog.dismiss();
                        } else {
                            // A wrong PIN shows a message and leaves the dialog open so the user
                            // can try again.
                            Toast.makeText(context, R.string.pin, Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Turns the row's title white when the row gains focus; losing focus leaves the colour as it
     * is.
     */
    public class FocusTextColorListener implements View.OnFocusChangeListener {
        public final View view;
        public final SeriesItemHolder holder;
        public int position = 0;

        public FocusTextColorListener(View view, SeriesItemHolder listItemHolder, int position) {
            this.view = view;
            this.holder = listItemHolder;
            this.position = position;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (this.holder != null && this.holder.titleText != null) {
                    this.holder.titleText.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Only stores the id; the highlight moves on the next bind, so the caller has to trigger a
     * rebind.
     */
    public void setSelectedId(String id) {
        this.initialSelectedId = id;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public class ItemFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Lower-cases the query and does a substring match, so "dra" matches "Drama". An empty
            // query matches every item, because contains("") is always true.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final ArrayList<CategoryItem> list = allItems;
            final int count = list.size();
            // Filter runs this method on a worker thread and builds a new list, so the list on
            // screen does not change until publishResults.
            final ArrayList<CategoryItem> newList = new ArrayList(count);
            CategoryItem item;
            for (int i = 0; i < count; i++) {
                item = list.get(i);
                if (item.getCategoryName().toLowerCase().contains(filterString) || item.getCategoryName().contains(filterString))
                    newList.add(item);
            }
            results.values = newList;
            results.count = newList.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // Runs on the UI thread. It swaps the displayed list, rebinds the rows, and tells
                // the activity to show or hide its empty-result view.
                filteredItems = (ArrayList<CategoryItem>) results.values;
                notifyDataSetChanged();
                if (filteredItems != null && filteredItems.size() == 0)
                    ((SeriesAllDataSingleActivity) context).showNoResults();
                else
                    ((SeriesAllDataSingleActivity) context).hideNoResults();

            } catch (Exception e) {
            }
        }
    }
}
