/*
 * Names for the two device types that AppSettings returns, plus a static episode number that any
 * screen can read or set.
 */
package app.common.util;

public class AppConstants {
    public static final String DEVICE_TV = "tv";
    public static final String DEVICE_MOBILE = "mobile";

    /** The episode number of the continue-watching row that was opened last. */
    public static int currentEpisodeNumber;
}
