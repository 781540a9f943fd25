/*
 * Builds its whole view in code as a single button, with no layout inflated, and that button opens
 * the password dialog.
 */
package com.nortedor.tevisiptvbox.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;


import ui.dialog.UserPasswordDialog;

/** Changes the parental PIN. */
public class ParentalControlSettingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button change = new Button(getContext());
        change.setText(com.cowboymedia.cowboymediaiptvbox.R.string.change_pin);
        // Each tap builds a new dialog from the current context and shows it; the null and true
        // arguments are passed to UserPasswordDialog as they stand.
        change.setOnClickListener(v -> new UserPasswordDialog(getContext(), null, true).show());
        return change;
    }
}
