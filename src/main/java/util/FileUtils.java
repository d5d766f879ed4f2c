package util;

import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File work on paths: existence, copy, rename, delete, read and write of whole files.
 */
public class FileUtils {

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * An existing, non-empty regular file.
     */
    public static boolean isFileValid(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && delete(new File(path));
    }

    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean copyFile(String src, String dst) {
        if (!exists(src) || TextUtils.isEmpty(dst)) {
            return false;
        }
        File target = new File(dst);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean rename(String from, String to) {
        if (!exists(from) || TextUtils.isEmpty(to)) {
            return false;
        }
        File target = new File(to);
        if (target.exists()) {
            target.delete();
        }
        return new File(from).renameTo(target);
    }

    /**
     * The last path segment.
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int cut = path.lastIndexOf('/');
        return cut >= 0 ? path.substring(cut + 1) : path;
    }

    /**
     * The extension without its dot, lower case; "" when there is none.
     */
    public static String getFileExt(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1).toLowerCase() : "";
    }

    public static String getMimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExt(path));
        if (type == null && "apk".equals(getFileExt(path))) {
            type = "application/vnd.android.package-archive";
        }
        return type == null ? "*/*" : type;
    }

    /**
     * The files directly in a directory; empty when it has none.
     */
    public static List<File> listFiles(String dir) {
        File[] files = TextUtils.isEmpty(dir) ? null : new File(dir).listFiles();
        List<File> list = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    /**
     * Creates the file and its parent directories if missing.
     */
    public static boolean createFile(String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The whole file, or null when it can't be read.
     */
    public static byte[] readBytes(String path) {
        if (!exists(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            byte[] data = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return read == data.length ? data : Arrays.copyOf(data, read);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean writeBytes(String path, byte[] data) {
        createFile(path);
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
