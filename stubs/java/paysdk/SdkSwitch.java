// Stand-in for the Tengtren pay plugin's on/off switch: keeps the flag, as the plugin's stand-in pays nothing either way.
package paysdk;

public class SdkSwitch {

    static volatile boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
