/*
 * Holds a process-wide synchronized set of package names and answers whether one package is in it.
 */
package app.helper;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The blacklist of packages kept from automatic download of reserved games. No source fills it in
 * this build (the server sends no such list), so no package is filtered until one is added.
 */
public class AppFilter {

    public static final Set<String> blackList = Collections.synchronizedSet(new HashSet<String>());

    /**
     * A null or empty name is never filtered and never reaches the set lookup.
     */
    public static boolean isFiltered(String packageName) {
        return !TextUtils.isEmpty(packageName) && blackList.contains(packageName);
    }
}
