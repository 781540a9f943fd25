/*
 * Settings screen whose views are bound by ButterKnife in onCreate and released through the
 * Unbinder in onDestroy. Today's date and a short-style time are written once when the screen
 * opens and are not updated afterwards. Every click goes through onViewClicked, which maps view
 * ids to actions. Two ids open a PasswordDialog whose callback starts ParentalControlActivity. Two
 * open a PasswordDialog with no callback and true as the last argument, two open a
 * UserPasswordDialog the same way, and one closes the screen.
 */
package com.nortedor.tevisiptvbox.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.cowboymedia.cowboymediaiptvbox.R;

import java.text.DateFormat;
import java.util.Date;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import ui.dialog.PasswordDialog;
import ui.dialog.UserPasswordDialog;

/** Settings: parental control behind the app password, and the two password changes. */
public class SettingsActivity extends AppCompatActivity {
    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, so nothing may touch
     * them before that call.
     */
    public Toolbar toolbar;
    public CardView rlPlayerCard;
    public LinearLayout llPlayer;
    public CardView cvplayersettingscard;
    public LinearLayout rlParental;
    public CardView rlParentalCard;
    public LinearLayout rlEPGShift;
    public CardView rlEPGShiftCard;
    public LinearLayout rlStreamFormat;
    public CardView rlStreamCard;
    public LinearLayout rlTimeFormat;
    public CardView rlTimeCard;
    public LinearLayout rlAutomation;
    public CardView rlAutomationCard;
    public LinearLayout rlGeneralSettings;
    public CardView multiscreen;
    public LinearLayout multi_inner;
    public CardView rlGeneralSettingsCard;
    public TextView date;
    public TextView time;
    public ImageView logo;
    public LinearLayout rlPlayerSettings;
    public CardView cardAppUpdate;
    public LinearLayout llAppUpdate;
    public CardView cvChangePassword;
    public LinearLayout llChangePassword;
    public CardView cvUpdatePassword;
    public LinearLayout llUpdatePassword;
    public CardView cardRateus;
    public CardView speedtest;
    public LinearLayout ll_Rateus;
    public LinearLayout speed_test;
    public CardView cvExteranlPlayers;
    public LinearLayout llExternalPlayer;
    public CardView card_screenType;
    public LinearLayout ll_screenType;
    public ImageView iv_screenType;
    public CardView card_backup_restore;
    public LinearLayout ll_backup_restore;
    public ImageView iv_backup_restore;
    public CardView cv_vpn;
    public LinearLayout ll_vpn;
    public ImageView iv_back_button;
    public ImageView iv_general_settings;
    public ImageView iv_epg_shift;
    public ImageView iv_stream_format;
    public ImageView iv_automation;
    public ImageView iv_time_format;
    public ImageView iv_parental;
    public ImageView iv_player_selection;
    public ImageView iv_player_settings;
    public ImageView iv_external_player;
    public ImageView iv_multi_inner;
    public ImageView iv_speed_test;
    public ImageView iv_vpn;
    public ImageView iv_Rateus;

    /**
     * Kept from onCreate so that onDestroy can release exactly the bindings made here.
     */
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        unbinder = ButterKnife.bind(this);
        // A single Date feeds both texts so that date and time describe the same moment; both use
        // the device locale's formats.
        Date now = new Date();
        date.setText(DateFormat.getDateInstance().format(now));
        time.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(now));
    }

    @Override
    public void onDestroy() {
        // The bindings are released before super.onDestroy.
        unbinder.unbind();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        // Ids not listed in the switch fall through and do nothing.
        switch (view.getId()) {
            case R.id.rl_transparent:
            case R.id.rl_toolbar1:
                // ParentalControlActivity is started from the dialog's callback, never directly
                // from the click; the false last argument sets this dialog apart from the one
                // below.
                new PasswordDialog(this, () -> {
                    startActivity(new Intent(this, ParentalControlActivity.class));
                    return null;
                }, false).show();
                break;
            case com.amazonaws.mobile.client.R.id.dark:
            case R.id.ll_bottom_footer_icons:
                // Same dialog class with no callback and true as the last argument, so nothing is
                // started from here.
                new PasswordDialog(this, null, true).show();
                break;
            case R.id.date:
            case R.id.ll_brightness:
                new UserPasswordDialog(this, null, true).show();
                break;
            case R.id.rl_video_box_4:
                // Closes this screen, returning to whatever activity is beneath it on the back
                // stack.
                finish();
                break;
        }
    }
}
