/*
 * Asks for the current user's password before running a callback, or lets the user change it. It
 * follows the app-password dialog but reads the password from the user database. onCreate loads
 * the user's row once, using the user id from PrefsHelper, and caches its trimmed password in
 * storedPassword; if that is empty, it uses the app password from shared preferences. Both modes
 * compare entries against this cached value, and a change writes the new password through
 * UserDatabase.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.amplifyframework.core.R;

import app.data.UserDetails;
import app.data.db.UserDatabase;
import app.data.db.PrefsHelper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class UserPasswordDialog extends Dialog {

    public Callable onSuccess;
    public Context context;
    /**
     * Filled once in onCreate; the click handlers compare against this copy and never read the
     * database again.
     */
    public String storedPassword="";
    public boolean changeMode;


    /**
     * Created in onCreate and reused by the change handler, so it is null until the dialog is
     * first created.
     */
    public UserDatabase userService;


    /**
     * Same preference key and default as the app-password dialog; used only when the user row
     * holds an empty password.
     */
    public static String getStoredPassword(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("spLoggedInDetail", Context.MODE_PRIVATE);
        return sharedPref.getString("newPassword", "123456");
    }


    public UserPasswordDialog(Context context, Callable<Void> onSuccess, boolean changeMode) {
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
        setContentView(R.layout.design_layout_tab_icon);

        userService = new UserDatabase(context);
        int userID = PrefsHelper.getUserId(context);
        Log.i("userDetailsAreHere", "userID:" + userID);
        // Only the first returned row is used; an empty list makes get(0) throw here, before any
        // button is wired.
        ArrayList<UserDetails> userDetails = userService.getUserDetails(userID);
        Log.i("userDetailsAreHere", userDetails.get(0).getUsername() + "\n" + userDetails.get(0).getUserId());
        // Trimmed, so a stored "abc " matches a typed "abc".
        storedPassword = userDetails.get(0).getPassword().trim();
        Log.i("userDetailsAreHere", "password loaded");

        // fall back to the app password when none is stored
        if (storedPassword.equals("")) {
            storedPassword = getStoredPassword(context);
        }


        LinearLayout ll1 = findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.ll_bottom_1);
        LinearLayout ll2 = findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.ll_bottom_2);


        // Change mode makes the second row visible; the first row keeps its layout visibility.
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
                    // Only the confirmation is trimmed. New "ab " with confirm "ab " therefore
                    // compares "ab " with "ab" and stops at the mismatch check. On success, the
                    // trimmed confirmation is the value that gets written.
                    String confirm_password = et_confirm_pass.getText().toString().trim();
                    View focusView;

                    // Same order as the app-password dialog, stopping at the first failure: old
                    // empty, new empty, confirm empty, new and confirm differ, new equals old, old
                    // differs from the cached password.
                    if (!TextUtils.isEmpty(old_pass)) {

                        if (!TextUtils.isEmpty(new_pass)) {

                            if (!TextUtils.isEmpty(confirm_password)) {

                                if (new_pass.equals(confirm_password)) {

                                    if (!old_pass.equals(new_pass)) {

                                        // Compared with the password cached in onCreate, not with
                                        // a fresh database read.
                                        if (old_pass.equals(storedPassword)) {
                                            // The user id is read from PrefsHelper again at save
                                            // time instead of reusing the one from onCreate.
                                            int userID = PrefsHelper.getUserId(context);
                                            userService.updatePassword(userID, confirm_password);
                                            Toast.makeText(context, "password updated", Toast.LENGTH_SHORT).show();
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


            // Cancel closes the dialog and writes nothing.
            findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.btn_aspect_ratio).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            EditText et_alert_message = findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.et_message);
            ((Button) findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String password = et_alert_message.getText().toString();
                    // Exact comparison of the untrimmed entry with the trimmed cached password.
                    if (password.equals(storedPassword)) {
                        if (onSuccess != null) {
                            // The dialog closes only when the callback returns normally; if it
                            // throws, the message is shown in a toast and the dialog stays open.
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

            // Closes the dialog without running the callback.
            findViewById(com.cowboymedia.cowboymediaiptvbox.R.id.btn_activate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

    }
}
