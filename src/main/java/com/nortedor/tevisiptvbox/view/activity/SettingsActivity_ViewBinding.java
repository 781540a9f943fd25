/*
 * Connects the settings screen's layout to a SettingsActivity by looking up each view by resource
 * id in a source View, storing it in a field of the activity, and, for the clickable ones,
 * installing a click listener. The constructor does all the lookups in one pass, and any required
 * id that is missing or has the wrong type stops it with an exception. Every click listener
 * forwards the clicked View to the activity's single onViewClicked method. The binding keeps its
 * own reference to each View that got a listener so that unbind can later detach those listeners
 * and clear the activity's fields, and unbind may run only once per binding.
 */
package com.nortedor.tevisiptvbox.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cowboymedia.cowboymediaiptvbox.R;

/**
 * Implements ButterKnife's Unbinder contract: build it with the activity and the root of its
 * inflated layout, then call unbind exactly once when the activity's views should be released.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is cleared by unbind, and unbind then treats a null here as proof
     * that the bindings were already cleared.
     */
    public SettingsActivity target;

    /**
     * Each View field below holds the same object that was cast and stored in one of the
     * activity's fields, except videoBoxView, which has no activity field. These references exist
     * only so that unbind can remove the click listeners without reading the activity's fields,
     * which it has already set to null by then.
     */
    public View rlPlayerCardView;
    public View cvPlayerSettingsCardView;
    public View rlParentalView;
    public View rlParentalCardView;
    public View rlEPGShiftView;
    public View rlEPGShiftCardView;
    public View rlStreamFormatView;
    public View rlStreamCardView;
    public View rlTimeFormatView;
    public View rlTimeCardView;
    public View rlAutomationView;
    public View rlAutomationCardView;
    public View rlGeneralSettingsView;
    public View multiscreenView;
    public View multiInnerView;
    public View rlGeneralSettingsCardView;
    public View rlPlayerSettingsView;
    public View cardAppUpdateView;
    public View llAppUpdateView;
    public View cvChangePasswordView;
    public View llChangePasswordView;
    public View cvUpdatePasswordView;
    public View llUpdatePasswordView;
    public View cardRateusView;
    public View speedTestCardView;
    public View llRateusView;
    public View speedTestView;
    public View cvExternalPlayersView;
    public View llExternalPlayerView;
    public View cardScreenTypeView;
    public View llScreenTypeView;
    public View cardBackupRestoreView;
    public View llBackupRestoreView;
    public View cvVpnView;
    public View llVpnView;
    public View videoBoxView;

    /**
     * Precondition: source must already contain every id used below, so the activity's layout has
     * to be inflated before this runs. Lookups happen in order. If one fails, the exception leaves
     * earlier activity fields set and earlier listeners attached, and no binding object is
     * returned that could undo them.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call, for views that only
        // need a typed field and no listener. The quoted description is used only to build the
        // error message if the id is absent or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tv_auto_play_in, "field 'toolbar'", Toolbar.class);
        // Reused for every clickable lookup. After each listener is installed, the current View is
        // copied into its own binding field, so nothing depends on this local once the next lookup
        // overwrites it.
        View view;
        // Clickable views take two steps instead of findRequiredViewAsType: the untyped View is
        // kept for the listener and for unbind, and castView then checks that it is a CardView
        // before the activity's field is set.
        view = Utils.findRequiredView(source, R.id.deafult, "field 'rlPlayerCard' and method 'onViewClicked'");
        target.rlPlayerCard = Utils.castView(view, R.id.deafult, "field 'rlPlayerCard'", CardView.class);
        rlPlayerCardView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and turns it back on with a post to the main thread. A second tap on any debounced view
        // in this screen that arrives before that post runs is therefore dropped, even if it lands
        // on a different card.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the constructor parameter target, not the field
                // this.target. Clearing the field in unbind does not stop it, which is why unbind
                // must also remove the listener from the View.
                target.onViewClicked(v);
            }
        });
        // llPlayer only gets a typed reference and no listener, so unbind nulls it in the activity
        // but has nothing to detach from it.
        target.llPlayer = Utils.findRequiredViewAsType(source, R.id.ll_series_player, "field 'llPlayer'", LinearLayout.class);
        // This id, like a few below, is referenced through another library's R class rather than
        // the app's own. The lookup still searches the same source hierarchy, so the view must
        // exist in this layout under that id.
        view = Utils.findRequiredView(source, com.amplifyframework.core.R.id.debug_logs, "field 'cvplayersettingscard' and method 'onViewClicked'");
        target.cvplayersettingscard = Utils.castView(view, com.amplifyframework.core.R.id.debug_logs, "field 'cvplayersettingscard'", CardView.class);
        cvPlayerSettingsCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, most settings entries bind both a LinearLayout and a CardView, and each
        // one gets its own listener. A click on either one reaches onViewClicked, and the activity
        // tells them apart only by the View or id it receives.
        view = Utils.findRequiredView(source, R.id.rl_toolbar1, "field 'rlParental' and method 'onViewClicked'");
        target.rlParental = Utils.castView(view, R.id.rl_toolbar1, "field 'rlParental'", LinearLayout.class);
        rlParentalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_transparent, "field 'rlParentalCard' and method 'onViewClicked'");
        target.rlParentalCard = Utils.castView(view, R.id.rl_transparent, "field 'rlParentalCard'", CardView.class);
        rlParentalCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast type alternates between LinearLayout and CardView from entry to entry. If the
        // layout's view for an id is changed to a different widget class, castView throws here
        // even though the lookup succeeded.
        view = Utils.findRequiredView(source, R.id.rl_my_invoices, "field 'rlEPGShift' and method 'onViewClicked'");
        target.rlEPGShift = Utils.castView(view, R.id.rl_my_invoices, "field 'rlEPGShift'", LinearLayout.class);
        rlEPGShiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlEPGShiftCard' and method 'onViewClicked'");
        target.rlEPGShiftCard = Utils.castView(view, R.id.rl_name, "field 'rlEPGShiftCard'", CardView.class);
        rlEPGShiftCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each clickable binding follows the same four steps: look up, cast into the activity
        // field, remember the View here, attach the forwarding listener. Adding an entry means
        // adding all four, plus the matching null assignment and listener removal in unbind.
        view = Utils.findRequiredView(source, com.amplifyframework.core.R.id.save_non_transition_alpha, "field 'rlStreamFormat' and method 'onViewClicked'");
        target.rlStreamFormat = Utils.castView(view, com.amplifyframework.core.R.id.save_non_transition_alpha, "field 'rlStreamFormat'", LinearLayout.class);
        rlStreamFormatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.amplifyframework.core.R.id.save_overlay_view, "field 'rlStreamCard' and method 'onViewClicked'");
        target.rlStreamCard = Utils.castView(view, com.amplifyframework.core.R.id.save_overlay_view, "field 'rlStreamCard'", CardView.class);
        rlStreamCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scale_frame, "field 'rlTimeFormat' and method 'onViewClicked'");
        target.rlTimeFormat = Utils.castView(view, R.id.scale_frame, "field 'rlTimeFormat'", LinearLayout.class);
        rlTimeFormatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description string carries both the field name and the method name, so a failure
        // here names the activity member that could not be bound.
        view = Utils.findRequiredView(source, com.amazonaws.services.s3.R.id.screen, "field 'rlTimeCard' and method 'onViewClicked'");
        target.rlTimeCard = Utils.castView(view, com.amazonaws.services.s3.R.id.screen, "field 'rlTimeCard'", CardView.class);
        rlTimeCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_import, "field 'rlAutomation' and method 'onViewClicked'");
        target.rlAutomation = Utils.castView(view, R.id.rl_import, "field 'rlAutomation'", LinearLayout.class);
        rlAutomationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_import_layout, "field 'rlAutomationCard' and method 'onViewClicked'");
        target.rlAutomationCard = Utils.castView(view, R.id.rl_import_layout, "field 'rlAutomationCard'", CardView.class);
        rlAutomationCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nst_player_sky_layout_2, "field 'rlGeneralSettings' and method 'onViewClicked'");
        target.rlGeneralSettings = Utils.castView(view, R.id.rl_nst_player_sky_layout_2, "field 'rlGeneralSettings'", LinearLayout.class);
        rlGeneralSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // multiscreen is cast to CardView. Because castView checks the class at runtime, the view
        // with this id in the layout has to be a CardView or a subclass of it.
        view = Utils.findRequiredView(source, R.id.nestedScrollView, "field 'multiscreen' and method 'onViewClicked'");
        target.multiscreen = Utils.castView(view, R.id.nestedScrollView, "field 'multiscreen'", CardView.class);
        multiscreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity field is multi_inner while this binding stores the View as multiInnerView.
        // Renaming the activity field means changing the assignment, the description, and the null
        // assignment in unbind; this binding field can stay as it is.
        view = Utils.findRequiredView(source, R.id.nav_settings, "field 'multi_inner' and method 'onViewClicked'");
        target.multi_inner = Utils.castView(view, R.id.nav_settings, "field 'multi_inner'", LinearLayout.class);
        multiInnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nst_player_sky_layout_3, "field 'rlGeneralSettingsCard' and method 'onViewClicked'");
        target.rlGeneralSettingsCard = Utils.castView(view, R.id.rl_nst_player_sky_layout_3, "field 'rlGeneralSettingsCard'", CardView.class);
        rlGeneralSettingsCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // date, time and logo are display-only bindings with no listener. The activity can write
        // to them after construction, and unbind resets them to null.
        target.date = Utils.findRequiredViewAsType(source, R.id.decor_title, "field 'date'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tv_active_conn, "field 'time'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.material_timepicker_edit_text, "field 'logo'", ImageView.class);
        // rlPlayerSettings is bound in the middle of the card entries rather than next to
        // cvplayersettingscard. Lookup order matters only in that an earlier failure prevents
        // every later binding from happening.
        view = Utils.findRequiredView(source, R.id.rl_view_log, "field 'rlPlayerSettings' and method 'onViewClicked'");
        target.rlPlayerSettings = Utils.castView(view, R.id.rl_view_log, "field 'rlPlayerSettings'", LinearLayout.class);
        rlPlayerSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cardAppUpdate and llAppUpdate both forward to onViewClicked, the same method every other
        // entry uses. Giving them separate behaviour requires a branch in the activity, not a
        // change here.
        view = Utils.findRequiredView(source, R.id.card_view, "field 'cardAppUpdate' and method 'onViewClicked'");
        target.cardAppUpdate = Utils.castView(view, R.id.card_view, "field 'cardAppUpdate'", CardView.class);
        cardAppUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_categories_view, "field 'llAppUpdate' and method 'onViewClicked'");
        target.llAppUpdate = Utils.castView(view, R.id.ll_categories_view, "field 'llAppUpdate'", LinearLayout.class);
        llAppUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.amazonaws.mobile.client.R.id.dark, "field 'cvChangePassword' and method 'onViewClicked'");
        target.cvChangePassword = Utils.castView(view, com.amazonaws.mobile.client.R.id.dark, "field 'cvChangePassword'", CardView.class);
        cvChangePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_footer_icons, "field 'llChangePassword' and method 'onViewClicked'");
        target.llChangePassword = Utils.castView(view, R.id.ll_bottom_footer_icons, "field 'llChangePassword'", LinearLayout.class);
        llChangePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity field bound here is cvUpdatePassword. It is different from the date
        // TextView field bound earlier, whatever the resource id is called.
        view = Utils.findRequiredView(source, R.id.date, "field 'cvUpdatePassword' and method 'onViewClicked'");
        target.cvUpdatePassword = Utils.castView(view, R.id.date, "field 'cvUpdatePassword'", CardView.class);
        cvUpdatePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_brightness, "field 'llUpdatePassword' and method 'onViewClicked'");
        target.llUpdatePassword = Utils.castView(view, R.id.ll_brightness, "field 'llUpdatePassword'", LinearLayout.class);
        llUpdatePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_screenType, "field 'cardRateus' and method 'onViewClicked'");
        target.cardRateus = Utils.castView(view, R.id.card_screenType, "field 'cardRateus'", CardView.class);
        cardRateusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The CardView goes into the activity field speedtest and is kept here as
        // speedTestCardView. The LinearLayout a few lines below goes into a different activity
        // field, speed_test, and is kept as speedTestView.
        view = Utils.findRequiredView(source, R.id.subtitles_default, "field 'speedtest' and method 'onViewClicked'");
        target.speedtest = Utils.castView(view, R.id.subtitles_default, "field 'speedtest'", CardView.class);
        speedTestCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_Rateus is paired in this binding with llRateusView. In unbind, the activity field is
        // nulled in the first block and the listener is removed in the second.
        view = Utils.findRequiredView(source, R.id.ll_buffering, "field 'll_Rateus' and method 'onViewClicked'");
        target.ll_Rateus = Utils.castView(view, R.id.ll_buffering, "field 'll_Rateus'", LinearLayout.class);
        llRateusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.subtitle_view, "field 'speed_test' and method 'onViewClicked'");
        target.speed_test = Utils.castView(view, R.id.subtitle_view, "field 'speed_test'", LinearLayout.class);
        speedTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity field name appears three times: in the assignment, in the description, and
        // in unbind. All three must change together if the activity's field is renamed.
        view = Utils.findRequiredView(source, R.id.date_picker_actions, "field 'cvExteranlPlayers' and method 'onViewClicked'");
        target.cvExteranlPlayers = Utils.castView(view, R.id.date_picker_actions, "field 'cvExteranlPlayers'", CardView.class);
        cvExternalPlayersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_left_box, "field 'llExternalPlayer' and method 'onViewClicked'");
        target.llExternalPlayer = Utils.castView(view, R.id.ll_left_box, "field 'llExternalPlayer'", LinearLayout.class);
        llExternalPlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // card_screenType is bound with a listener, while iv_screenType further down is bound
        // without one. Only the card and its LinearLayout respond to clicks for this entry.
        view = Utils.findRequiredView(source, R.id.cast_button_type_forward_30_seconds, "field 'card_screenType' and method 'onViewClicked'");
        target.card_screenType = Utils.castView(view, R.id.cast_button_type_forward_30_seconds, "field 'card_screenType'", CardView.class);
        cardScreenTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_thanks_for_purchasing, "field 'll_screenType' and method 'onViewClicked'");
        target.ll_screenType = Utils.castView(view, R.id.ll_thanks_for_purchasing, "field 'll_screenType'", LinearLayout.class);
        llScreenTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The screen-type ImageView comes from yet another library R class. It gets only a typed
        // field, so tapping it does nothing unless it falls inside a clickable parent.
        target.iv_screenType = Utils.findRequiredViewAsType(source, com.amazonaws.mobile.client.R.id.large, "field 'iv_screenType'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cast_button, "field 'card_backup_restore' and method 'onViewClicked'");
        target.card_backup_restore = Utils.castView(view, R.id.cast_button, "field 'card_backup_restore'", CardView.class);
        cardBackupRestoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // If both a parent and its child have click listeners, Android delivers the tap to the
        // innermost clickable view under the touch, so onViewClicked receives whichever of the two
        // was actually hit.
        view = Utils.findRequiredView(source, R.id.ll_click_to_play, "field 'll_backup_restore' and method 'onViewClicked'");
        target.ll_backup_restore = Utils.castView(view, R.id.ll_click_to_play, "field 'll_backup_restore'", LinearLayout.class);
        llBackupRestoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // As with iv_screenType, the backup-restore icon is bound without a listener and is only
        // cleared in unbind.
        target.iv_backup_restore = Utils.findRequiredViewAsType(source, R.id.iv_div1, "field 'iv_backup_restore'", ImageView.class);
        // cv_vpn and ll_vpn are the last pair of settings entries. After them come the icon fields
        // and the one listener-only binding.
        view = Utils.findRequiredView(source, R.id.decelerate, "field 'cv_vpn' and method 'onViewClicked'");
        target.cv_vpn = Utils.castView(view, R.id.decelerate, "field 'cv_vpn'", CardView.class);
        cvVpnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_frame, "field 'll_vpn' and method 'onViewClicked'");
        target.ll_vpn = Utils.castView(view, R.id.main_frame, "field 'll_vpn'", LinearLayout.class);
        llVpnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ImageView fields from here down have no listeners. Each is still required, so a
        // layout without any one of these ids makes the constructor throw after all the click
        // listeners above are already attached.
        target.iv_back_button = Utils.findRequiredViewAsType(source, R.id.iv_client_image, "field 'iv_back_button'", ImageView.class);
        target.iv_general_settings = Utils.findRequiredViewAsType(source, R.id.iv_movie_poster_box, "field 'iv_general_settings'", ImageView.class);
        target.iv_epg_shift = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'iv_epg_shift'", ImageView.class);
        target.iv_stream_format = Utils.findRequiredViewAsType(source, R.id.layout_view_hide_movie_name, "field 'iv_stream_format'", ImageView.class);
        target.iv_automation = Utils.findRequiredViewAsType(source, R.id.iv_channel_logo_4, "field 'iv_automation'", ImageView.class);
        target.iv_time_format = Utils.findRequiredViewAsType(source, R.id.layout_view_show_channel_name, "field 'iv_time_format'", ImageView.class);
        target.iv_parental = Utils.findRequiredViewAsType(source, R.id.iv_screenType, "field 'iv_parental'", ImageView.class);
        target.iv_player_selection = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_player_selection'", ImageView.class);
        target.iv_player_settings = Utils.findRequiredViewAsType(source, R.id.iv_time_format, "field 'iv_player_settings'", ImageView.class);
        target.iv_external_player = Utils.findRequiredViewAsType(source, R.id.iv_login_with_m3u, "field 'iv_external_player'", ImageView.class);
        target.iv_multi_inner = Utils.findRequiredViewAsType(source, R.id.iv_recording, "field 'iv_multi_inner'", ImageView.class);
        target.iv_speed_test = Utils.findRequiredViewAsType(source, R.id.layout_to_hide, "field 'iv_speed_test'", ImageView.class);
        target.iv_vpn = Utils.findRequiredViewAsType(source, R.id.lb_control_closed_captioning, "field 'iv_vpn'", ImageView.class);
        target.iv_Rateus = Utils.findRequiredViewAsType(source, R.id.iv_back_press, "field 'iv_Rateus'", ImageView.class);
        // This view is bound only for its listener: the description names just the method, and no
        // activity field is set. videoBoxView is therefore the only reference that lets unbind
        // detach it.
        view = Utils.findRequiredView(source, R.id.rl_video_box_4, "method 'onViewClicked'");
        videoBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the bindings in a fixed order: mark the binding cleared, null every activity field,
     * then detach every listener. A second call throws instead of repeating the work.
     */
    @Override
    public void unbind() {
        // Copied into a local because the field is set to null on the next lines while the
        // activity is still needed for the assignments below.
        SettingsActivity target = this.target;
        // Repeated unbind calls fail here, before anything is touched. For example, calling unbind
        // in onDestroy and again from elsewhere throws on the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so even if something later in this method throws, a
        // retry is refused rather than run a second time.
        this.target = null;

        // Activity code that runs after unbind will see null in these fields instead of Views from
        // a discarded layout. Any such use has to check for null first.
        target.toolbar = null;
        target.rlPlayerCard = null;
        target.llPlayer = null;
        target.cvplayersettingscard = null;
        target.rlParental = null;
        target.rlParentalCard = null;
        target.rlEPGShift = null;
        target.rlEPGShiftCard = null;
        target.rlStreamFormat = null;
        target.rlStreamCard = null;
        target.rlTimeFormat = null;
        target.rlTimeCard = null;
        target.rlAutomation = null;
        target.rlAutomationCard = null;
        target.rlGeneralSettings = null;
        target.multiscreen = null;
        target.multi_inner = null;
        target.rlGeneralSettingsCard = null;
        target.date = null;
        target.time = null;
        target.logo = null;
        target.rlPlayerSettings = null;
        target.cardAppUpdate = null;
        target.llAppUpdate = null;
        target.cvChangePassword = null;
        target.llChangePassword = null;
        target.cvUpdatePassword = null;
        target.llUpdatePassword = null;
        target.cardRateus = null;
        target.speedtest = null;
        target.ll_Rateus = null;
        target.speed_test = null;
        target.cvExteranlPlayers = null;
        target.llExternalPlayer = null;
        target.card_screenType = null;
        target.ll_screenType = null;
        target.iv_screenType = null;
        target.card_backup_restore = null;
        target.ll_backup_restore = null;
        target.iv_backup_restore = null;
        target.cv_vpn = null;
        target.ll_vpn = null;
        target.iv_back_button = null;
        target.iv_general_settings = null;
        target.iv_epg_shift = null;
        target.iv_stream_format = null;
        target.iv_automation = null;
        target.iv_time_format = null;
        target.iv_parental = null;
        target.iv_player_selection = null;
        target.iv_player_settings = null;
        target.iv_external_player = null;
        target.iv_multi_inner = null;
        target.iv_speed_test = null;
        target.iv_vpn = null;
        target.iv_Rateus = null;

        // Each removal drops the anonymous listener, which holds the activity through the captured
        // constructor parameter. Without it, the Views would keep both the activity reachable and
        // onViewClicked callable. Each binding field is nulled right after its listener is
        // removed.
        rlPlayerCardView.setOnClickListener(null);
        rlPlayerCardView = null;
        cvPlayerSettingsCardView.setOnClickListener(null);
        cvPlayerSettingsCardView = null;
        rlParentalView.setOnClickListener(null);
        rlParentalView = null;
        rlParentalCardView.setOnClickListener(null);
        rlParentalCardView = null;
        rlEPGShiftView.setOnClickListener(null);
        rlEPGShiftView = null;
        rlEPGShiftCardView.setOnClickListener(null);
        rlEPGShiftCardView = null;
        rlStreamFormatView.setOnClickListener(null);
        rlStreamFormatView = null;
        rlStreamCardView.setOnClickListener(null);
        rlStreamCardView = null;
        rlTimeFormatView.setOnClickListener(null);
        rlTimeFormatView = null;
        rlTimeCardView.setOnClickListener(null);
        rlTimeCardView = null;
        rlAutomationView.setOnClickListener(null);
        rlAutomationView = null;
        rlAutomationCardView.setOnClickListener(null);
        rlAutomationCardView = null;
        rlGeneralSettingsView.setOnClickListener(null);
        rlGeneralSettingsView = null;
        multiscreenView.setOnClickListener(null);
        multiscreenView = null;
        multiInnerView.setOnClickListener(null);
        multiInnerView = null;
        rlGeneralSettingsCardView.setOnClickListener(null);
        rlGeneralSettingsCardView = null;
        rlPlayerSettingsView.setOnClickListener(null);
        rlPlayerSettingsView = null;
        cardAppUpdateView.setOnClickListener(null);
        cardAppUpdateView = null;
        llAppUpdateView.setOnClickListener(null);
        llAppUpdateView = null;
        cvChangePasswordView.setOnClickListener(null);
        cvChangePasswordView = null;
        llChangePasswordView.setOnClickListener(null);
        llChangePasswordView = null;
        cvUpdatePasswordView.setOnClickListener(null);
        cvUpdatePasswordView = null;
        llUpdatePasswordView.setOnClickListener(null);
        llUpdatePasswordView = null;
        cardRateusView.setOnClickListener(null);
        cardRateusView = null;
        speedTestCardView.setOnClickListener(null);
        speedTestCardView = null;
        llRateusView.setOnClickListener(null);
        llRateusView = null;
        speedTestView.setOnClickListener(null);
        speedTestView = null;
        cvExternalPlayersView.setOnClickListener(null);
        cvExternalPlayersView = null;
        llExternalPlayerView.setOnClickListener(null);
        llExternalPlayerView = null;
        cardScreenTypeView.setOnClickListener(null);
        cardScreenTypeView = null;
        llScreenTypeView.setOnClickListener(null);
        llScreenTypeView = null;
        cardBackupRestoreView.setOnClickListener(null);
        cardBackupRestoreView = null;
        llBackupRestoreView.setOnClickListener(null);
        llBackupRestoreView = null;
        cvVpnView.setOnClickListener(null);
        cvVpnView = null;
        llVpnView.setOnClickListener(null);
        llVpnView = null;
        // The last removal is for the listener-only view. Because the activity has no field for
        // it, this is the only place its listener is ever removed.
        videoBoxView.setOnClickListener(null);
        videoBoxView = null;
    }
}
