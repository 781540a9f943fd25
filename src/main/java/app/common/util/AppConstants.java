package app.common.util;

public class AppConstants {
    public static final String DEVICE_TV = "tv";
    public static final String DEVICE_MOBILE = "mobile";
    public static final String DEVICE_TYPE_TV = DEVICE_TV;
    public static final String TV_DEVICE_TYPE = DEVICE_TV;
    public static final String DEVICE_TYPE_MOBILE = DEVICE_MOBILE;
    public static final String DEFAULT_LAYOUT_TYPE = DEVICE_MOBILE;

    /** The episode number of the continue-watching row that was opened last. */
    public static int currentEpisodeNumber;
}
