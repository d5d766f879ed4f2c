/*
 * Reads the installed APK file directly to find the signing block that sits just before the ZIP
 * central directory, then walks its id-length-value pairs for one id. getAttributionId gets the
 * APK path from the context, calls readBlockValue, and decodes the found value as trimmed UTF-8.
 * readBlockValue finds the central directory with findCentralDirOffset and checks the block footer
 * before trusting the stored size. read makes every buffer little-endian, matching the format. A
 * missing structure raises SignatureNotFoundException, which getAttributionId turns into "".
 */
package baidu;

import android.content.Context;

import com.brivivia.sdk.common.statistic.baidu.SignatureNotFoundException;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Baidu ad attribution: a package handed out by a Baidu ad carries the ad click's id in the APK
 * signing block (an id-value pair beside the v2 signature), so the installed app can tell which
 * click it came from.
 */
public class BaiduClickTracker {

    /** The signing-block pair that holds the Baidu click id. */
    public static final int CLICK_ID_BLOCK_ID = 0x62646964;

    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    /**
     * The click id of the installed package; "" when it carries none (a package not from an ad).
     */
    public static String getAttributionId(Context context) {
        try {
            // getPackageCodePath gives the path of the APK the app is running from.
            ByteBuffer value = readBlockValue(context.getPackageCodePath(), CLICK_ID_BLOCK_ID);
            if (value == null) {
                return "";
            }
            byte[] bytes = new byte[value.remaining()];
            value.get(bytes);
            return new String(bytes, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The value of the pair with this id in the APK's signing block, or null when there is no such
     * pair.
     */
    public static ByteBuffer readBlockValue(String apkPath, int id) throws IOException, SignatureNotFoundException {
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            long centralDirOffset = findCentralDirOffset(apk);
            if (centralDirOffset < 32) {
                throw new SignatureNotFoundException("APK too small for an APK Signing Block");
            }
            // The block ends with its 8-byte size followed by the 16-byte magic, so these 24 bytes
            // end exactly at the central directory.
            ByteBuffer footer = read(apk, centralDirOffset - 24, 24);
            long blockSize = footer.getLong();
            if (footer.getLong() != BLOCK_MAGIC_LO || footer.getLong() != BLOCK_MAGIC_HI) {
                throw new SignatureNotFoundException("No APK Signing Block before the central directory");
            }
            // The size counts everything after the block's leading 8-byte size field, so the block
            // starts at centralDirOffset - blockSize - 8. A size above centralDirOffset - 8 would
            // reach before the start of the file.
            if (blockSize < 24 || blockSize > centralDirOffset - 8) {
                throw new SignatureNotFoundException("APK Signing Block size out of range: " + blockSize);
            }
            // The pairs lie between the leading size field and the footer.
            ByteBuffer pairs = read(apk, centralDirOffset - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                // Each pair is an 8-byte length that covers the 4-byte id plus the value, so a
                // length of 12 means 8 value bytes. A length under 4 or past the remaining bytes
                // ends the walk with null instead of reading out of range.
                if (length < 4 || length > pairs.remaining()) {
                    break;
                }
                int pairId = pairs.getInt();
                int valueLength = (int) (length - 4);
                if (pairId == id) {
                    // slice starts just after the id and shares the array. Its limit trims it to
                    // the value alone. It is big-endian again, which does not matter for the byte
                    // copy in getAttributionId.
                    ByteBuffer value = pairs.slice();
                    value.limit(valueLength);
                    return value;
                }
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        }
    }

    /**
     * The central directory's offset, from the End of Central Directory record (searched back over
     * a ZIP comment of up to 64 KB).
     */
    private static long findCentralDirOffset(RandomAccessFile apk) throws IOException, SignatureNotFoundException {
        long fileSize = apk.length();
        if (fileSize < 22) {
            throw new SignatureNotFoundException("Not a ZIP file");
        }
        // The record is 22 bytes plus a comment of at most 65535 bytes, so only that tail is read.
        // For a 1000-byte file maxComment is 978, so the whole file is read.
        int maxComment = (int) Math.min(0xFFFF, fileSize - 22);
        ByteBuffer tail = read(apk, fileSize - 22 - maxComment, 22 + maxComment);
        // Trying comment lengths from 0 upward scans candidate positions backward from the end. A
        // match also needs the record's own comment-length field to equal the bytes that follow
        // it, which screens out signature-like bytes inside a comment.
        for (int commentLength = 0; commentLength <= maxComment; commentLength++) {
            int pos = maxComment - commentLength;
            if (tail.getInt(pos) == 0x06054b50 && (tail.getShort(pos + 20) & 0xFFFF) == commentLength) {
                // The central directory offset is an unsigned 32-bit field at byte 16 of the
                // record, so it is masked to a non-negative long.
                return tail.getInt(pos + 16) & 0xFFFFFFFFL;
            }
        }
        throw new SignatureNotFoundException("No End of Central Directory record");
    }

    /**
     * readFully fills all size bytes or throws EOFException when the file ends first.
     */
    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
