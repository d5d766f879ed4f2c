// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package task.text;

public class StringBuilderUtil {

    public static StringBuilder create(String start) {
        return new StringBuilder(start == null ? "" : start);
    }
}
