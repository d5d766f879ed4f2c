// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package task.util;

public class EmptyStringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
