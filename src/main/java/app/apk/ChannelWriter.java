/*
 * Locates an APK's signing block by working back from the end of central directory record, parses
 * its id-value pairs, and rewrites the block with the channel pair added or replaced. readLayout
 * does the locating and parsing into an ApkLayout. writeChannel then uses those offsets to splice
 * a new block from buildBlock in front of the central directory and EOCD, which it reads out
 * first. readChannel only reads the channel pair. Because the block can change size, the EOCD's
 * central directory offset is patched and the file is cut to its new end.
 */
package app.apk;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes the channel payload kept as one id-value pair in an APK's signing block (the
 * block before the central directory that v2/v3 signatures live in; other pairs are not signed
 * over, so adding one keeps the signature valid).
 */
public class ChannelWriter {

    public static final int CHANNEL_BLOCK_ID = 0x71777777;
    public static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    public static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    /**
     * The parts of an APK around its signing block.
     */
    public static class ApkLayout {
        /**
         * Offset of the block's leading 8-byte size field, which is where a rewritten block
         * starts.
         */
        public long blockOffset;
        public long centralDirOffset;
        public long eocdOffset;
        /**
         * Kept in file order; putting an id that is already present replaces its value in place,
         * so the other pairs keep their order on a rewrite.
         */
        public LinkedHashMap<Integer, byte[]> pairs = new LinkedHashMap<>();
    }

    public static void writeChannel(File apk, String channelJson) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "rw")) {
            ApkLayout layout = readLayout(raf);
            if (layout == null) {
                throw new IOException("no APK signing block");
            }
            layout.pairs.put(CHANNEL_BLOCK_ID, channelJson.getBytes(StandardCharsets.UTF_8));

            // The central directory and EOCD are read before the write, because a block of a
            // different length would overwrite or shift them.
            byte[] centralDir = new byte[(int) (layout.eocdOffset - layout.centralDirOffset)];
            raf.seek(layout.centralDirOffset);
            raf.readFully(centralDir);
            byte[] eocd = new byte[(int) (raf.length() - layout.eocdOffset)];
            raf.seek(layout.eocdOffset);
            raf.readFully(eocd);

            byte[] block = buildBlock(layout.pairs);
            long newCentralDirOffset = layout.blockOffset + block.length;
            // Offset 16 of the EOCD holds the central directory offset; for example, a block that
            // grows by 20 bytes moves that offset 20 bytes on.
            ByteBuffer.wrap(eocd).order(ByteOrder.LITTLE_ENDIAN).putInt(16, (int) newCentralDirOffset);

            raf.seek(layout.blockOffset);
            raf.write(block);
            raf.write(centralDir);
            raf.write(eocd);
            // Cuts off the old tail when the new block is shorter than the old one.
            raf.setLength(raf.getFilePointer());
        }
    }

    /**
     * The channel payload, or null when the APK has none.
     */
    public static String readChannel(File apk) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(apk, "r")) {
            ApkLayout layout = readLayout(raf);
            // A file without a signing block and a block without the channel id both give null.
            byte[] value = layout == null ? null : layout.pairs.get(CHANNEL_BLOCK_ID);
            return value == null ? null : new String(value, StandardCharsets.UTF_8);
        }
    }

    /**
     * Finds the end of central directory record, the central directory and the signing block in
     * front of it; null when the file has no signing block.
     */
    public static ApkLayout readLayout(RandomAccessFile raf) throws IOException {
        long length = raf.length();
        if (length < 22) {
            return null;
        }
        // the EOCD record is 22 bytes plus a comment of at most 65535 bytes
        int tailSize = (int) Math.min(length, 22 + 0xffff);
        byte[] tail = new byte[tailSize];
        raf.seek(length - tailSize);
        raf.readFully(tail);
        ByteBuffer buffer = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
        int eocdPos = -1;
        // Scans backwards from the last place a 22-byte record fits. A candidate counts only when
        // its comment-length field equals the bytes left after it, so matching bytes inside a
        // comment are passed over; with no comment, the match is at tailSize - 22 with length 0.
        for (int i = tailSize - 22; i >= 0; i--) {
            if (buffer.getInt(i) == 0x06054b50 && (buffer.getShort(i + 20) & 0xffff) == tailSize - 22 - i) {
                eocdPos = i;
                break;
            }
        }
        if (eocdPos < 0) {
            return null;
        }
        ApkLayout layout = new ApkLayout();
        layout.eocdOffset = length - tailSize + eocdPos;
        // Read as unsigned 32 bits. An offset under 32 leaves no room for the 24-byte footer plus
        // the leading 8-byte size field.
        layout.centralDirOffset = buffer.getInt(eocdPos + 16) & 0xffffffffL;
        if (layout.centralDirOffset < 32) {
            return null;
        }
        // the block ends with its size (8 bytes) and the 16-byte magic
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        raf.seek(layout.centralDirOffset - 24);
        raf.readFully(footer.array());
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            return null;
        }
        long blockSize = footer.getLong(0);
        // The size counts everything except the leading size field, hence the extra 8: a size of
        // 46 before a central directory at 1000 puts the block at 946.
        layout.blockOffset = layout.centralDirOffset - blockSize - 8;
        if (blockSize < 24 || layout.blockOffset < 0) {
            return null;
        }
        // The pairs lie between the leading size field and the 24-byte footer.
        ByteBuffer pairs = ByteBuffer.allocate((int) (blockSize - 24)).order(ByteOrder.LITTLE_ENDIAN);
        raf.seek(layout.blockOffset + 8);
        raf.readFully(pairs.array());
        // Each pair is an 8-byte length (counting the 4-byte id plus the value), then the id and
        // the value. Fewer than 12 bytes left ends the scan.
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            int id = pairs.getInt();
            byte[] value = new byte[(int) (pairLength - 4)];
            pairs.get(value);
            layout.pairs.put(id, value);
        }
        return layout;
    }

    /**
     * size, pairs (length, id, value), size again, magic.
     */
    public static byte[] buildBlock(Map<Integer, byte[]> pairs) {
        int pairsSize = 0;
        for (byte[] value : pairs.values()) {
            pairsSize += 8 + 4 + value.length;
        }
        // Counts the pairs, the trailing size and the magic but not the leading size field, which
        // is why the buffer is 8 bytes larger: one pair with 10 value bytes gives pairsSize 22,
        // blockSize 46 and a 54-byte array.
        long blockSize = pairsSize + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) (blockSize + 8)).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(blockSize);
        for (Map.Entry<Integer, byte[]> pair : pairs.entrySet()) {
            block.putLong(4 + pair.getValue().length);
            block.putInt(pair.getKey());
            block.put(pair.getValue());
        }
        block.putLong(blockSize);
        block.putLong(APK_SIG_BLOCK_MAGIC_LO);
        block.putLong(APK_SIG_BLOCK_MAGIC_HI);
        return block.array();
    }
}
