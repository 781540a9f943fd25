package app.live.settings.prefs;

import android.app.UiModeManager;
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
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return AppConstants.DEVICE_TV;
        }
        return AppConstants.DEVICE_MOBILE;
    }
}
