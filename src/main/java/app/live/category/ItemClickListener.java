/*
 * Handles a tap on a category row by switching the player to that category or, for a locked
 * category, asking for a password first. A switch sets the adapter's selectedId and highlights the
 * tapped row at once. It then cancels any running channel load in LiveAllDataHolder, asks the
 * hosting player activity to load the category's channels, and rebinds the list so only the new
 * row stays highlighted. The lock check reads the adapter's lockedValues and the
 * AUTHENTICATION_FILE_NAME flag, the same inputs onBindViewHolder uses for the lock icon.
 */
package app.live.category;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyActivity;
import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyTvActivity;
import com.nortedor.tevisiptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;
import com.nortedor.tevisiptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyTvActivity;

import app.common.util.LiveAllDataHolder;

public class ItemClickListener implements View.OnClickListener {
    public final CategoryListAdapter adapter;
    public final CategoryListAdapter.ItemHolder holder;
    /**
     * Category id captured at bind time; the load calls read the id again from adapter.items at
     * position, and the two match as long as the list has not changed since binding.
     */
    public final String id;
    public final int position;



    public ItemClickListener(CategoryListAdapter categoryListAdapter, String id, int pos, CategoryListAdapter.ItemHolder holder) {
        this.adapter = categoryListAdapter;
        this.id = id;
        this.position = pos;
        this.holder = holder;
        
    }

    @Override
    public void onClick(View v) {


        // Three cases: an unlocked id switches directly; a locked id with the flag not "true"
        // opens the password dialog unless the id is "0"; a locked id with the flag "true"
        // switches directly. Example: with lockedValues ["12"] and the flag unset, tapping 12
        // opens the dialog while tapping 7 switches.
        if (!adapter.lockedValues.contains(id)) {
            adapter.selectedId = adapter.items.get(position).getCategoryId();
            holder.container.setBackground(adapter.context.getResources().getDrawable(R.color.hp_cyan_dark));
            // TV activities take only the category id, while the mobile ones also get its name. A
            // context of any other type gets no load call, though selectedId still changes and the
            // row is still highlighted.
            if (!adapter.deviceType.equals("mobile")) {
                if (adapter.context instanceof NSTIJKPlayerSkyTvActivity) {
                    // A category load that is still running is cancelled first, so its result
                    // cannot arrive after the newly chosen category's channels; cancel(true) also
                    // allows its worker thread to be interrupted.
                    if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                        LiveAllDataHolder.loadTask.cancel(true);
                    }
                    ((NSTIJKPlayerSkyTvActivity) adapter.context).loadCategoryChannels(adapter.items.get(position).getCategoryId());
                } else if (adapter.context instanceof NSTEXOPlayerSkyTvActivity) {
                    if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                        LiveAllDataHolder.loadTask.cancel(true);
                    }
                    ((NSTEXOPlayerSkyTvActivity) adapter.context).loadCategoryChannels(adapter.items.get(position).getCategoryId());
                }
            } else {
                if (adapter.context instanceof NSTIJKPlayerSkyActivity) {
                    if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                        LiveAllDataHolder.loadTask.cancel(true);
                    }
                    ((NSTIJKPlayerSkyActivity) adapter.context).loadCategoryChannels(adapter.items.get(position).getCategoryId(), adapter.items.get(position).getCategoryName());
                } else if (adapter.context instanceof NSTEXOPlayerSkyActivity) {
                    if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                        LiveAllDataHolder.loadTask.cancel(true);
                    }
                    ((NSTEXOPlayerSkyActivity) adapter.context).loadCategoryChannels(adapter.items.get(position).getCategoryId(), adapter.items.get(position).getCategoryName());
                }
            }
            // Rebinding lets onBindViewHolder clear the old row's highlight and reapply it to the
            // row matching the new selectedId.
            adapter.notifyDataSetChanged();
        } else if (!adapter.context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).getString("Authentication_Status", "").equals("true")) {

            if (!id.equals("0")) {
                // A new dialog is built on each tap of a locked row. Pressing back or touching
                // outside dismisses it and leaves the category unchanged.
                final Dialog dialog = new Dialog(adapter.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                // Mobile and TV use different layouts, and both are expected to contain the four
                // view ids looked up below; a missing id gives null and fails when its listener is
                // set.
                int layoutResId = adapter.deviceType.equals("mobile") ? R.layout.activity_epg_categories_new_flow : com.amplifyframework.storage.s3.R.layout.activity_dev_menu;
                dialog.setContentView(layoutResId);
                ProgressBar loadingBar = dialog.findViewById(R.id.progress_catchup);
                EditText passwordInput = dialog.findViewById(R.id.end_text_container);
                TextView adultPassButton = dialog.findViewById(R.id.btn_lock);
                TextView submitButton = dialog.findViewById(R.id.btn_forward);
                // Set up focus effects for TV
                if (adapter.deviceType.equals("mobile")) {

                    // On mobile the buttons are not focusable, so they react to touch without
                    // first taking focus.
                    adultPassButton.setFocusable(false);
                    submitButton.setFocusable(false);
                } else {
                    // On TV every control gets the shared focus listener. Focus is requested on
                    // the adult-pass button and then on the password field, so the field is
                    // focused when the dialog opens.
                    adultPassButton.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(adultPassButton, adapter.context));
                    adultPassButton.requestFocus();


                    submitButton.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(submitButton, adapter.context));
                    // Being focusable in touch mode lets the submit button hold focus even when
                    // the device is in touch mode.
                    submitButton.setFocusableInTouchMode(true);

                    passwordInput.setOnFocusChangeListener(new LiveAllDataHolder.ButtonFocusListener(passwordInput, adapter.context));
                    passwordInput.requestFocus();
                }

                // Both listeners keep a reference to this listener, through which they reach the
                // adapter, the row position and the holder once a dialog button is pressed.
                adultPassButton.setOnClickListener(new DismissAndOpenListener(this, dialog));
                submitButton.setOnClickListener(new PasswordSubmitListener(this, passwordInput, loadingBar, dialog));


                dialog.show();
            } else {
                // Id "0" never goes behind the dialog, even when it is listed in lockedValues,
                // matching the lock icon rule in onBindViewHolder.
                adapter.selectedId = adapter.items.get(position).getCategoryId();
                holder.container.setBackground(adapter.context.getResources().getDrawable(R.color.hp_cyan_dark));
                if (!adapter.deviceType.equals("mobile")) {
                    if (adapter.context instanceof NSTIJKPlayerSkyTvActivity) {
                        if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                            LiveAllDataHolder.loadTask.cancel(true);
                        }
                        ((NSTIJKPlayerSkyTvActivity) adapter.context).loadCategoryChannels(adapter.items.get(position).getCategoryId());
                    } else if (adapter.context instanceof NSTEXOPlayerSkyTvActivity) {
                        if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                            LiveAllDataHolder.loadTask.cancel(true);
                        }
                        ((NSTEXOPlayerSkyTvActivity) adapter.context).loadCategoryChannels(adapter.items.get(position).getCategoryId());
                    }
                } else {
                    if (adapter.context instanceof NSTIJKPlayerSkyActivity) {
                        if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                            LiveAllDataHolder.loadTask.cancel(true);
                        }
                        ((NSTIJKPlayerSkyActivity) adapter.context).loadCategoryChannels(adapter.items.get(position).getCategoryId(), adapter.items.get(position).getCategoryName());
                    } else if (adapter.context instanceof NSTEXOPlayerSkyActivity) {
                        if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                            LiveAllDataHolder.loadTask.cancel(true);
                        }
                        ((NSTEXOPlayerSkyActivity) adapter.context).loadCategoryChannels(adapter.items.get(position).getCategoryId(), adapter.items.get(position).getCategoryName());
                    }
                }
                adapter.notifyDataSetChanged();

            }

        } else {
            // The flag is already "true", so a locked category switches just like an unlocked one.
            adapter.selectedId = adapter.items.get(position).getCategoryId();
            holder.container.setBackground(adapter.context.getResources().getDrawable(R.color.hp_cyan_dark));
            if (!adapter.deviceType.equals("mobile")) {
                if (adapter.context instanceof NSTIJKPlayerSkyTvActivity) {
                    if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                        LiveAllDataHolder.loadTask.cancel(true);
                    }
                    ((NSTIJKPlayerSkyTvActivity) adapter.context).loadCategoryChannels(adapter.items.get(position).getCategoryId());
                } else if (adapter.context instanceof NSTEXOPlayerSkyTvActivity) {
                    if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                        LiveAllDataHolder.loadTask.cancel(true);
                    }
                    ((NSTEXOPlayerSkyTvActivity) adapter.context).loadCategoryChannels(adapter.items.get(position).getCategoryId());
                }
            } else {
                if (adapter.context instanceof NSTIJKPlayerSkyActivity) {
                    if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                        LiveAllDataHolder.loadTask.cancel(true);
                    }
                    ((NSTIJKPlayerSkyActivity) adapter.context).loadCategoryChannels(adapter.items.get(position).getCategoryId(), adapter.items.get(position).getCategoryName());
                } else if (adapter.context instanceof NSTEXOPlayerSkyActivity) {
                    if (LiveAllDataHolder.loadTask != null && LiveAllDataHolder.loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                        LiveAllDataHolder.loadTask.cancel(true);
                    }
                    ((NSTEXOPlayerSkyActivity) adapter.context).loadCategoryChannels(adapter.items.get(position).getCategoryId(), adapter.items.get(position).getCategoryName());
                }
            }
            adapter.notifyDataSetChanged();

        }


        }
    }
