/*
 * Decides whether the app runs on a TV or another device from the current configuration;
 * LiveAllDataSingleActivity uses the result to pick the player screen.
 */
package app.live.settings.prefs;

import android.content.Context;
import android.content.res.Configuration;

import app.common.util.AppConstants;

/** The device settings the screens read: a television UI mode is "tv", anything else "mobile". */
public class AppSettings {
    public final Context context;

    public AppSettings(Context context) {
        this.context = context;
    }

    public String getDeviceType() {
        // Masking keeps only the type bits of uiMode, so night-mode bits cannot change the result;
        // desk, car or watch types also give "mobile".
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        if (uiMode == Configuration.UI_MODE_TYPE_TELEVISION) {
            return AppConstants.DEVICE_TV;
        }
        return AppConstants.DEVICE_MOBILE;
    }
}
