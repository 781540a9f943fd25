/*
 * Builds seven date strings and passes them to ArchivePagerAdapter together with the catch-up
 * channels and the logged-in account, one page per day.
 */
package com.nortedor.tevisiptvbox.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cowboymedia.cowboymediaiptvbox.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.data.UserDetails;
import app.data.db.LiveDatabase;
import app.data.db.PrefsHelper;
import app.data.db.UserDatabase;
import app.live.category.ArchivePagerAdapter;

/** Catch-up: a page for each of the last seven days, listing the channels with catch-up. */
public class CatchUpActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        List<String> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Today comes first, then each earlier day; Calendar.add rolls over month and year
        // boundaries, and the Locale.US format keeps ASCII digits.
        for (int i = 0; i < 7; i++) {
            days.add(format.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        // A stored user row must exist for the current id, since get(0) on an empty list throws.
        UserDetails user = new UserDatabase(this).getUserDetails(PrefsHelper.getUserId(this)).get(0);
        ViewPager pager = findViewById(R.id.pager_view);
        // The guide address is the server URL with the XMLTV path added; the catch-up channel list
        // is read once, when the screen is created.
        pager.setAdapter(new ArchivePagerAdapter(days, new LiveDatabase(this).getCatchupChannels(), "", "-6", user.getUsername(),
                user.getPassword(), user.getServerUrl(), user.getServerUrl() + "/xmltv.php", getSupportFragmentManager(), this));
    }
}
