/*
 * Shows a web page built from a fixed portal URL and the logged-in username inside the `webview`
 * field, with a back button and a progress bar. onCreate wires the views, sets the back button's
 * focusability from the device type, passes this activity to `webview.f` so that `onPageFinished`
 * can hide the progress bar, and then starts the load. Lifecycle, back-press and activity-result
 * events are forwarded to `webview`. FocusAnimationListener scales or re-skins a view on focus
 * changes, according to its string tag.
 */
package app.live.category;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.cowboymedia.cowboymediaiptvbox.R;

import app.common.util.AppConstants;
import app.live.settings.prefs.AppSettings;

/**
 * Implementing f.a.a.a.a.a_2 is what lets this activity go in as the second argument of
 * `webview.f`, and it is where the overridden `onPageFinished` comes from.
 */
public class AdultPassActivity extends AppCompatActivity implements f.a.a.a.a.a_2
{

    public AppSettings prefs ;
    /**
     * The URL-encoded username is appended directly to this string, so the string must end with
     * the query key that the username fills.
     */
    private static final String URL = "http://portal.example/?m=ManageCategories&action=orderadultpass&username=";
    public f.a.a.a.a webview;

    public ProgressBar progressBar;

    public ImageView backButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the framework's own handling, the unchanged request code, result code and data are
        // handed on to `webview.b`.
        this.webview.b(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when `webview.c()` returns true. When it returns false, the
        // press is consumed and nothing else happens.
        if(!this.webview.c()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_services_adapter_custom_list_layout);

        backButton = findViewById(R.id.back);
        prefs = new AppSettings(getApplicationContext());
        String deviceType = prefs.getDeviceType();
        // Mobile devices keep the back button out of focus navigation and TV devices make it
        // focusable. Any other device type leaves the layout's own setting in place.
        if(deviceType.equals(AppConstants.DEVICE_MOBILE)) {
            this.backButton.setFocusable(false);
        } else if(deviceType.equals(AppConstants.DEVICE_TV)) {
            this.backButton.setFocusable(true);
        }
        // Tapping back goes through onBackPressed, so `webview.c()` still decides whether the
        // activity actually closes.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackPressed();
            }
        });
        // The back button's own tag decides which focus effect FocusAnimationListener applies to
        // it.
        backButton.setOnFocusChangeListener(new FocusAnimationListener(backButton));
        progressBar = findViewById(R.id.pb_paging_loader);
        this.webview = super.findViewById(R.id.web_view);
        // This activity is passed as both arguments. As the a_2 implementation, it is where
        // `onPageFinished` is delivered.
        this.webview.f(this, this);
        this.webview.setMixedContentAllowed(false);
        // The bar stays visible from here until onPageFinished hides it.
        this.progressBar.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getSharedPreferences(
                "loginPrefs", MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");

        // Uri.encode escapes reserved characters, so the username "a b&c" is sent as "a%20b%26c"
        // and cannot start a new query parameter.
        String urlToLoad = URL+Uri.encode(username);
        webview.loadUrl(urlToLoad);

    }

    @Override
    public void onPageFinished(String url) {
        // Any finished page hides the bar, including later navigations. Only onCreate ever makes
        // it visible.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // `webview.d()` runs while the activity is still alive, before super.onDestroy tears it
        // down.
        this.webview.d();
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {
        // `webview` is paused before the activity and resumed after it, so its pause/resume pair
        // nests inside the activity's.
        this.webview.onPause();
        super.onPause();
    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();
        this.webview.onResume();
    }


    /**
     * Animates the view given to the constructor, not the `v` passed to onFocusChange. The effect
     * depends on the view's tag: "7" scales to 1.5, "15" scales to 1.02, "12" swaps the
     * background, and anything else, including no tag, scales to 1.09. Losing focus returns the
     * scale to 1 or clears the background.
     */
    public class FocusAnimationListener implements View.OnFocusChangeListener {
        public final View view;

        public FocusAnimationListener(View view) {
            this.view = view;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            if (hasFocus) {
                // The tag is compared with equals against a String, so only a String tag such as
                // "7" matches. An Integer 7 falls through to the default 1.09 branch.
                if (view != null && view.getTag() != null && view.getTag().equals("7")) {
                    animateScaleX(hasFocus ? 1.5f : 1f);
                    animateScaleY(hasFocus ? 1.5f : 1f);
                }
                else if (view != null && view.getTag() != null && view.getTag().equals("15")){
                    animateScaleX(hasFocus ? 1.02f : 1f);
                    animateScaleY(hasFocus ? 1.02f : 1f);
                }
                else if (view != null && view.getTag() != null && view.getTag().equals("12")){
                    // Tag "12" gets no scaling. Only the background changes, and it is removed
                    // again on focus loss.
                    view.setBackgroundResource(R.drawable.spinner_pressed_holo_light);

                }
                else {
                    animateScaleX(hasFocus ? 1.09f : 1f);
                    animateScaleY(hasFocus ? 1.09f : 1f);
                    if (view != null && view.getTag() != null && view.getTag().equals("8")) {

                    }
                    if (view != null && view.getTag() != null && view.getTag().equals("9")) {

                    }
                }
            } else {
                if (!hasFocus) {
                    if (view != null && view.getTag() != null && view.getTag().equals("7")) {
                        animateScaleX(hasFocus ? 1.5f : 1f);
                        animateScaleY(hasFocus ? 1.5f : 1f);
                        animateAlpha(hasFocus);

                    }
                    else if (view != null && view.getTag() != null && view.getTag().equals("15")){
                        animateScaleX(hasFocus ? 1.04f : 1f);
                        animateScaleY(hasFocus ? 1.04f : 1f);
                    }
                    else if (view != null && view.getTag() != null && view.getTag().equals("12")){
                        // Background resource 0 removes the drawable that was set when focus
                        // arrived.
                        view.setBackgroundResource(0);

                    }
                    else {
                        animateScaleX(hasFocus ? 1.09f : 1f);
                        animateScaleY(hasFocus ? 1.09f : 1f);
                        animateAlpha(hasFocus);

                        if (view != null && view.getTag() != null && view.getTag().equals("8")) {

                        }
                        if (view != null && view.getTag() != null && view.getTag().equals("9")) {

                        }
                    }
                }
            }

        }

        /**
         * Runs a 150 ms animation from the current scaleX to the target. For example, an untagged
         * view goes from 1.0 to 1.09 on focus and back to 1.0 when focus leaves.
         */
        public final void animateScaleX(float scaleX) {
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", scaleX);
            scaleXAnim.setDuration(150);
            scaleXAnim.start();
        }

        public final void animateScaleY(float scaleY) {
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", scaleY);
            scaleYAnim.setDuration(150);
            scaleYAnim.start();
        }

        public final void animateAlpha(boolean hasFocus) {
            if (hasFocus) {
                float alpha = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", alpha);
                alphaAnim.setDuration(150);
                alphaAnim.start();
            }
        }

    }




}
