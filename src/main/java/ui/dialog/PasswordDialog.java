/*
 * Shows a password dialog in one of two modes chosen at construction: it either checks the stored
 * app password before running a callback, or changes that password. Both modes use one string in
 * the private "spLoggedInDetail" preferences under "newPassword", and they fall back to a built-in
 * default when nothing has been saved. onCreate chooses which button row to show and wires its
 * buttons. All checks run inside the click handlers, so nothing is validated until a button is
 * pressed.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.amplifyframework.core.R;

import android.util.Log;

import java.util.concurrent.Callable;

public class PasswordDialog extends Dialog {

    /**
     * Run after a correct password in check mode. It may be null; a correct entry then does
     * nothing and the dialog stays open.
     */
    public Callable onSuccess;
    public Context context;

    public boolean changeMode;

    /**
     * Reads the value at every call, so a password saved by saveStoredPassword applies to the next
     * check. Returns the built-in default until a password has been saved.
     */
    public static String getStoredPassword(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("spLoggedInDetail", Context.MODE_PRIVATE);
        return sharedPref.getString("newPassword", "123456");
    }

    /**
     * apply() writes to disk in the background, but the in-memory preferences change at once, so
     * an immediate getStoredPassword already returns the new value. The toast means this must be
     * called from the UI thread.
     */
    public static void saveStoredPassword(Context context, String password) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("spLoggedInDetail", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("newPassword", password);
        editor.apply();
        Toast.makeText(context, "Password Changed Successfully", Toast.LENGTH_SHORT).show();
    }

    public PasswordDialog(Context context, Callable<Void> onSuccess, boolean changeMode) {
        super(context);
        this.context = context;
        this.onSuccess = onSuccess;
        this.changeMode = changeMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.design_layout_snackbar_include);
        LinearLayout ll1 = findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.ll_bottom_1);
        LinearLayout ll2 = findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.ll_bottom_2);


        // Change mode only makes the second row visible; the first row keeps the visibility set by
        // the layout.
        if (changeMode) {
            ll2.setVisibility(View.VISIBLE);
            EditText et_old_pass = findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.et_password);
            EditText et_new_pass = findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.et_name);
            EditText et_confirm_pass = findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.et_link);

            ((Button) findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.btn_back_account_info)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String old_pass = et_old_pass.getText().toString();
                    String new_pass = et_new_pass.getText().toString();
                    String confirm_password = et_confirm_pass.getText().toString();
                    View focusView;
                    // The checks run in a fixed order and stop at the first failure, which sets an
                    // error on that field and focuses it: old empty, new empty, confirm empty, new
                    // and confirm differ, new equals old, old differs from the saved value. For
                    // example, old "a", new "b" and confirm "c" stop at the mismatch check before
                    // the preferences are read.
                    if (!TextUtils.isEmpty(old_pass)) {

                        if (!TextUtils.isEmpty(new_pass)) {

                            if (!TextUtils.isEmpty(confirm_password)) {

                                if (new_pass.equals(confirm_password)) {

                                    if (!old_pass.equals(new_pass)) {
                                        if (old_pass.equals(getStoredPassword(context))) {
                                            Log.d("Morgan","start");
                                            Log.d("Morgan","new password entered");
                                            // Entries are compared and saved untrimmed, so leading
                                            // and trailing spaces are part of the password.
                                            saveStoredPassword(context, new_pass);
                                            Log.d("Morgan","new password saved");
                                            getStoredPassword(context);
                                            dismiss();
                                        } else {
                                            et_old_pass.setError("Wrong Password");
                                            focusView = et_old_pass;
                                            focusView.requestFocus();

                                        }
                                    } else {
                                        et_new_pass.setError("Same Password Entered");
                                        focusView = et_new_pass;
                                        focusView.requestFocus();

                                    }

                                } else {
                                    et_confirm_pass.setError("Password Doesn't Match");
                                    focusView = et_confirm_pass;
                                    focusView.requestFocus();
                                }

                            } else {
                                et_confirm_pass.setError("Enter Confirm Password");
                                focusView = et_confirm_pass;
                                focusView.requestFocus();
                            }

                        } else {
                            et_new_pass.setError("Enter New Password");
                            focusView = et_new_pass;
                            focusView.requestFocus();
                        }

                    } else {
                        et_old_pass.setError("Enter Old Password");
                        focusView = et_old_pass;
                        focusView.requestFocus();
                    }
                }
            });


            // Cancel in change mode closes the dialog and saves nothing.
            findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.btn_aspect_ratio).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            // Check mode shows the first row and hides the second explicitly.
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            EditText et_alert_message = findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.et_message);
            ((Button) findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String password = et_alert_message.getText().toString();
                    // Exact, case-sensitive comparison with the value saved at the moment of the
                    // click.
                    if (password.equals(getStoredPassword(context))) {
                        if (onSuccess != null) {
                            // The dialog closes only when the callback returns normally; if it
                            // throws, the exception message is shown in a toast and the dialog
                            // stays open for another try.
                            try {
                                onSuccess.call();
                                dismiss();
                            } catch (Exception e) {
                                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // An empty entry and a wrong entry share this branch and differ only in
                        // the message.
                        et_alert_message.setError(TextUtils.isEmpty(password) ? "Enter Password" : "Wrong Password");
                        View focusView = et_alert_message;
                        focusView.requestFocus();
                    }
                }
            });

            findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.btn_activate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

    }
}
