/*
 * Closes the lock dialog and opens AdultPassActivity, using the category adapter's context reached
 * through the ItemClickListener that built the dialog.
 */
package app.live.category;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public class DismissAndOpenListener implements View.OnClickListener {
    public final ItemClickListener itemClickListener;
    public final Dialog dialog;


   public DismissAndOpenListener(ItemClickListener categoryItemClickListener, Dialog dialog) {
      this.itemClickListener = categoryItemClickListener;
      this.dialog = dialog;
   }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the activity starts, so returning to this screen shows no
        // dialog.
        dialog.dismiss();
        Intent intent = new Intent(itemClickListener.adapter.context, AdultPassActivity.class);
        itemClickListener.adapter.context.startActivity(intent);
    }
}
