package app.util2;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Which user-data file each package last saved, kept in the shared user folder
 * (CacheBase.sdCardDir) so that the box and the games on the device find the user a package
 * logged in with. Members under the names UserStorage calls: a() the instance, b(package) the
 * file name recorded for a package, f(package, file) records one.
 */
public class PackageUserRecord {

    private static final String FILE_NAME = "package_users";
    private static PackageUserRecord instance;

    public static synchronized PackageUserRecord a() {
        if (instance == null) {
            instance = new PackageUserRecord();
        }
        return instance;
    }

    /**
     * The user-data file name last recorded for the package, or null.
     */
    public synchronized String b(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        return read().getProperty(packageName);
    }

    /**
     * Records the user-data file the package saved last.
     */
    public synchronized void f(String packageName, String fileName) {
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(fileName)) {
            return;
        }
        Properties record = read();
        record.setProperty(packageName, fileName);
        File file = new File(CacheBase.sdCardDir, FILE_NAME);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            record.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Properties read() {
        Properties record = new Properties();
        File file = new File(CacheBase.sdCardDir, FILE_NAME);
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                record.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return record;
    }
}
