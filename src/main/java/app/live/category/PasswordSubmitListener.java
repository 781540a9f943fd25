/*
 * Checks the PIN typed into the lock dialog and, on a match, unlocks every locked category and
 * switches to the tapped one. The typed text is trimmed and compared with the adapter's user
 * password, or with PasswordDialog's stored password when the user has none. A match writes "true"
 * as Authentication_Status, which the adapter and ItemClickListener read to hide lock icons and
 * skip the dialog from then on.
 */
package app.live.category;

import android.util.Log;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cowboymedia.cowboymediaiptvbox.R;
import com.nortedor.tevisiptvbox.view.demo.NSTEXOPlayerSkyActivity;
import com.nortedor.tevisiptvbox.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;

import ui.dialog.PasswordDialog;

public class PasswordSubmitListener implements View.OnClickListener {
    public final ProgressBar bar;
    public final Dialog dialog;
    public final EditText text;
    public final ItemClickListener itemClickListener;

    public PasswordSubmitListener(ItemClickListener categoryItemClickListener, EditText editText, ProgressBar progressBar, Dialog dialog) {
        this.itemClickListener = categoryItemClickListener;
        this.text = editText;
        this.bar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only input shows the picinpic message and keeps the dialog open.
        if (!text.getText().toString().trim().equals("")) {
            // An empty user password falls back to the stored PIN; for example, with password ""
            // and a stored "1234", typing " 1234 " unlocks.
            if (itemClickListener.adapter.password.equals("")) {
                if (text.getText().toString().trim().equals(PasswordDialog.getStoredPassword(itemClickListener.adapter.context))) {
                    Toast.makeText(itemClickListener.adapter.context, R.string.v_cache, Toast.LENGTH_SHORT).show();
                    // apply() updates the in-memory preferences at once, so the rebind requested
                    // next already sees the flag and hides the lock icons.
                    SharedPreferences.Editor edit = itemClickListener.adapter.context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).edit();
                    edit.putString("Authentication_Status", "true");
                    edit.apply();
                    // The rebind happens on a later layout pass, after selectedId has been set
                    // below, so it highlights the tapped row.
                    itemClickListener.adapter.notifyDataSetChanged();
                    itemClickListener.adapter.selectedId = itemClickListener.adapter.items.get(itemClickListener.position).getCategoryId();
                    itemClickListener.holder.container.setBackground(itemClickListener.adapter.context.getResources().getDrawable(R.color.hp_cyan_dark));
                    Log.d("honey", itemClickListener.adapter.items.get(itemClickListener.position).getCategoryName());
                    // Only the two mobile player activities are asked to load channels here. On a
                    // TV context the flag, selection and highlight still change, but no load call
                    // is made.
                    if (itemClickListener.adapter.context instanceof NSTIJKPlayerSkyActivity) {
                        Log.d("res", "1");

                        ((NSTIJKPlayerSkyActivity) itemClickListener.adapter.context).loadCategoryChannels(itemClickListener.adapter.items.get(itemClickListener.position).getCategoryId(), itemClickListener.adapter.items.get(itemClickListener.position).getCategoryName());


                    } else if (itemClickListener.adapter.context instanceof NSTEXOPlayerSkyActivity) {
                        ((NSTEXOPlayerSkyActivity) itemClickListener.adapter.context).loadCategoryChannels(itemClickListener.adapter.items.get(itemClickListener.position).getCategoryId(), itemClickListener.adapter.items.get(itemClickListener.position).getCategoryName());

                    }
                    // The progress bar is hidden and the dialog closed only on success; a wrong
                    // PIN keeps the dialog open for another try.
                    bar.setVisibility(View.GONE);
                    dialog.dismiss();
                } else {

                    Toast.makeText(itemClickListener.adapter.context, R.string.wrong_pin, Toast.LENGTH_SHORT).show();
                }
            } else if (text.getText().toString().trim().equals(itemClickListener.adapter.password)) {
                Toast.makeText(itemClickListener.adapter.context, R.string.v_cache, Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor edit = itemClickListener.adapter.context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).edit();
                edit.putString("Authentication_Status", "true");
                edit.apply();
                itemClickListener.adapter.notifyDataSetChanged();
                itemClickListener.adapter.selectedId = itemClickListener.adapter.items.get(itemClickListener.position).getCategoryId();
                itemClickListener.holder.container.setBackground(itemClickListener.adapter.context.getResources().getDrawable(R.color.hp_cyan_dark));
                Log.d("honey", itemClickListener.adapter.items.get(itemClickListener.position).getCategoryName());
                if (itemClickListener.adapter.context instanceof NSTIJKPlayerSkyActivity) {
                    Log.d("res", "1");

                    ((NSTIJKPlayerSkyActivity) itemClickListener.adapter.context).loadCategoryChannels(itemClickListener.adapter.items.get(itemClickListener.position).getCategoryId(), itemClickListener.adapter.items.get(itemClickListener.position).getCategoryName());

                } else if (itemClickListener.adapter.context instanceof NSTEXOPlayerSkyActivity) {
                    ((NSTEXOPlayerSkyActivity) itemClickListener.adapter.context).loadCategoryChannels(itemClickListener.adapter.items.get(itemClickListener.position).getCategoryId(), itemClickListener.adapter.items.get(itemClickListener.position).getCategoryName());

                }
                bar.setVisibility(View.GONE);
                dialog.dismiss();
            } else {
                Toast.makeText(itemClickListener.adapter.context, R.string.wrong_pin, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(itemClickListener.adapter.context, R.string.picinpic, Toast.LENGTH_SHORT).show();
        }
    }
}
