package app.common.util;

public class AppConstants {
    public static final String DEVICE_TV = "tv";
    public static final String DEVICE_MOBILE = "mobile";
}
