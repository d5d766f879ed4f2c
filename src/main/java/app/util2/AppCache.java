/*
 * Each key maps to one file, named by the key's hash in hex followed by the key with unsafe
 * characters replaced. write and read hold the instance lock, and write goes through a temporary
 * file that is then renamed into place. Strings are stored as UTF-8 bytes. Parcelables are
 * marshalled on write and unmarshalled into a fresh Parcel on read, which the caller reads with
 * the type's CREATOR.
 */
package app.util2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A small key-value cache on disk: one file per key in a folder of the app's cache directory,
 * holding a string or a marshalled parcel. It outlives the process and goes with clear().
 */
public class AppCache {

    public final File dir;

    public AppCache(File dir) {
        this.dir = dir;
    }

    public static AppCache create(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return new AppCache(dir);
    }

    public File file(String key) {
        // The hash prefix keeps apart keys that sanitize to the same name: "a b" and "a:b" both
        // become "a_b", but their hashCodes differ.
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    public void putStringValue(String key, String value) throws IOException {
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public String getStringValue(String key) throws IOException {
        byte[] bytes = read(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public void putParcelable(String key, Parcelable data) throws IOException {
        // Recycled in finally, because marshall has already copied the bytes out by then.
        Parcel parcel = Parcel.obtain();
        try {
            data.writeToParcel(parcel, 0);
            write(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The stored parcel, positioned at its start for a CREATOR to read, or null when none is stored.
     */
    public Parcel getParcel(String key) throws IOException {
        byte[] bytes = read(key);
        if (bytes == null) {
            return null;
        }
        // The caller owns the returned parcel and recycles it once read.
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Deletes only the files directly in the folder, and the instance lock keeps it from running
     * in the middle of a write or read.
     */
    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public synchronized void write(String key, byte[] bytes) throws IOException {
        dir.mkdirs();
        // Writing to "<name>.tmp" first means a reader never sees a half-written value; a failed
        // rename throws and leaves the earlier file in place.
        File tmp = new File(dir, file(key).getName() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(bytes);
        }
        if (!tmp.renameTo(file(key))) {
            throw new IOException("cannot write " + key);
        }
    }

    public synchronized byte[] read(String key) throws IOException {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                // A file that shrinks while it is read ends the loop early, and the unread tail of
                // the array stays zero.
                if (n < 0) {
                    break;
                }
                off += n;
            }
        }
        return bytes;
    }
}
