/*
 * Static, mutable IM credentials shared across the process; all start null or 0.
 */
package im;

public class GroupConfig {
    public static String USER_SIG;
    public static String IM_USER_ID;
    public static int SDK_APP_ID;

}
