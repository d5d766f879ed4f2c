/*
 * Computes SHA-1 digests in plain Java and builds HMAC-SHA1 and an uppercase hex formatter on top
 * of them. digest resets the five-word hash state, pads the message to whole 64-byte blocks and
 * loads each block's 16 big-endian words into the schedule. It then runs processBlock, which
 * expands the schedule to 80 words, performs four 20-round stages and adds the result into the
 * state. The state words are finally written out big-endian as 20 bytes. hmacSha1 derives a
 * 64-byte key block and hashes the inner and outer padded inputs with one instance.
 */
package com.mobile.auth.security;

import android.text.TextUtils;
import android.util.Log;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.util.Locale;

public class Sha1Digest {
    /**
     * The five SHA-1 initial hash words, copied into hashState at the start of every message so
     * one instance can hash several messages in turn.
     */
    private final int[] initialHash = new int[]{1732584193, -271733879, -1732584194, 271733878, -1009589776};

    private static final String TAG = "g";

    /**
     * The running hash words and the message schedule belong to the instance and are changed by
     * every digest call, so one instance must not hash two messages at the same time.
     */
    private int[] hashState = new int[5];
    private int[] schedule = new int[80];

    private int rotateLeft(int value, int bits) {
        // Callers pass shift counts of 1, 5 and 30, all between 1 and 31, so both shifts stay
        // within an int.
        return (value << bits) | value >>> (32 - bits);
    }

    private int choose(int x, int y, int z) {
        // x ^ -1 is the bitwise complement of x, so each result bit takes y where x is 1 and z
        // where x is 0. It is used in rounds 0 to 19.
        return (x & y) | ((x ^ -1) & z);
    }

    private int parity(int x, int y, int z) {
        // Used in rounds 20 to 39 and 60 to 79.
        return x ^ y ^ z;
    }

    private int majority(int x, int y, int z) {
        // Each result bit is the value held by at least two of x, y and z. It is used in rounds 40
        // to 59.
        return (x & z) | x & y | y & z;
    }

    private int processMessage(byte[] message) {
        int result = -1;
        try {
            System.arraycopy(this.initialHash, 0, this.hashState, 0, this.initialHash.length);
            byte[] padded = this.padMessage(message);
            // A null padded array throws here and lands in the catch, leaving -1 as the result.
            int blockCount = padded.length / 64;
            int block;
            for (block = 0; block < blockCount; ++block) {
                int word;
                for (word = 0; word < 16; ++word) {
                    // Each block's first 16 schedule words must be filled before processBlock,
                    // which derives words 16 to 79 from them.
                    this.schedule[word] = this.readBigEndianInt(padded, (block * 64) + (word * 4));
                }

                this.processBlock();
            }

            // 20 is the digest length in bytes, and -1 signals a failure.
            result = 20;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return result;
    }

    private void processBlock() {
        int index;
        try {
            for (index = 16; index <= 79; ++index) {
                // Each expanded word is the XOR of four earlier words, rotated left by one bit.
                this.schedule[index] = this.rotateLeft(this.schedule[index - 3] ^ this.schedule[index - 8] ^ this.schedule[index - 14] ^ this.schedule[index - 16], 1);
            }

            int[] working = new int[5];
            for (int i = 0; i < 5; ++i) {
                working[i] = this.hashState[i];
            }

            int round;
            for (round = 0; round <= 19; ++round) {
                // Each round mixes the rotated first word, a round function of the next three
                // words, the fifth word, one schedule word and the stage constant. It then shifts
                // the five words along, rotating the second one left by 30.
                int temp0 = this.rotateLeft(working[0], 5) + this.choose(working[1], working[2], working[3]) + working[4] + this.schedule[round];
                int newHash;
                // Additions overflow and wrap modulo 2^32, which is the arithmetic SHA-1 expects,
                // so plain int needs no masking.
                newHash = temp0 + 1518500249;
                working[4] = working[3];
                working[3] = working[2];
                working[2] = this.rotateLeft(working[1], 30);
                working[1] = working[0];
                working[0] = newHash;
            }

            for (round = 20; round <= 39; ++round) {
                int temp1 = this.rotateLeft(working[0], 5) + this.parity(working[1], working[2], working[3]) + working[4] + this.schedule[round];
                temp1 += 1859775393;
                working[4] = working[3];
                working[3] = working[2];
                working[2] = this.rotateLeft(working[1], 30);
                working[1] = working[0];
                working[0] = temp1;
            }

            for (round = 40; round <= 59; ++round) {
                int temp2 = this.rotateLeft(working[0], 5) + this.majority(working[1], working[2], working[3]) + working[4] + this.schedule[round];
                temp2 += -1894007588;
                working[4] = working[3];
                working[3] = working[2];
                working[2] = this.rotateLeft(working[1], 30);
                working[1] = working[0];
                working[0] = temp2;
            }

            for (round = 60; round <= 79; ++round) {
                int temp3 = this.rotateLeft(working[0], 5) + this.parity(working[1], working[2], working[3]) + working[4] + this.schedule[round];
                temp3 += -899497514;
                working[4] = working[3];
                working[3] = working[2];
                working[2] = this.rotateLeft(working[1], 30);
                working[1] = working[0];
                working[0] = temp3;
            }

            for (round = 0; round < 5; ++round) {
                // The block's result is added into the running state, so the final state depends
                // on every block in order.
                int temp4 = this.hashState[round] + working[round];
                this.hashState[round] = temp4;
            }

            for (round = 0; round < this.schedule.length; ++round) {
                // Clearing the schedule leaves no message words behind between blocks or calls.
                this.schedule[round] = 0;
            }

        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
    }

    private byte[] padMessage(byte[] message) {
        byte[] padded = null;
        try {
            int length = message.length;
            int remainder = length % 64;
            int zeroCount = 0;
            int paddedLength = 0;
            // room for the 0x80 marker, the zero bytes and the 64-bit message length
            if(remainder < 56) {
                // Example: a 3-byte message has remainder 3, so 52 zero bytes follow the marker
                // and the padded length is 64 = 3 + 1 + 52 + 8.
                zeroCount = 55 - remainder;
                paddedLength = length + (64 - remainder);
            }
            else if(remainder == 56) {
                // With remainder 56, the 8 length bytes no longer fit after the marker, so a whole
                // extra block is added: a 56-byte message pads to 128 = 56 + 1 + 63 + 8.
                zeroCount = 63;
                paddedLength = 8 + length + 64;
            }
            else {
                // Example: remainder 60 gives 59 zero bytes and a padded length of 128 = 60 + 1 +
                // 59 + 8.
                zeroCount = 63 - remainder + 56;
                paddedLength = length + 64 - remainder + 64;
            }

            padded = new byte[paddedLength];
            System.arraycopy(message, 0, padded, 0, length);
            int pos = length + 1;
            // -128 is the byte 0x80, the single 1 bit that ends the message.
            padded[length] = -128;
            int j = 0;
            while(j < zeroCount) {
                padded[pos] = 0;
                ++j;
                ++pos;
            }

            // The bit count is a long so that inputs of 2^28 bytes or more do not overflow. It
            // fills the last 8 bytes big-endian, so 3 bytes give 24, stored as seven zero bytes
            // and then 0x18.
            long bitLength = length * 8L;
            byte lowByte = (byte)(bitLength & 255);
            byte secondByte = (byte)((bitLength >> 8) & 255);
            int next = pos + 1;
            // The pos and next pair advance in turn, so each step writes the next byte, most
            // significant first.
            padded[pos] = (byte)((int)(bitLength >> 56));
            pos = next + 1;
            padded[next] = (byte)((int)((bitLength >> 48) & 255));
            next = pos + 1;
            padded[pos] = (byte)((int)((bitLength >> 40) & 255));
            pos = next + 1;
            padded[next] = (byte)((int)((bitLength >> 32) & 255));
            next = pos + 1;
            padded[pos] = (byte)((int)((bitLength >> 24) & 255));
            pos = next + 1;
            padded[next] = (byte)((int)((bitLength >> 16) & 255));
            padded[pos] = secondByte;
            padded[pos + 1] = lowByte;
        }
        catch(Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
            padded = null;
        }
        return padded;
    }

    private int readBigEndianInt(byte[] bytes, int off) {
        // Masking each byte with 255 stops sign extension from spreading high bits over the other
        // three bytes.
        return (bytes[off] & 255) << 24 | (bytes[off + 1] & 255) << 16 | (bytes[off + 2] & 255) << 8 | bytes[off + 3] & 255;
    }

    private void writeBigEndianInt(int v, byte[] bytes, int off) {
        // Stores v most significant byte first, the inverse of readBigEndianInt.
        bytes[off] = (byte) (v >>> 24);
        bytes[off + 1] = (byte) (v >>> 16);
        bytes[off + 2] = (byte) (v >>> 8);
        bytes[off + 3] = (byte) v;
    }

    public byte[] digest(byte[] message) {
        byte[] result = null;
        try {
            this.processMessage(message);
            byte[] output = new byte[20];
            int i = 0;
            while(true) {
                if(i >= this.hashState.length) {
                    break;
                }

                // Each of the five state words fills four bytes, giving the 20-byte digest.
                this.writeBigEndianInt(this.hashState[i], output, i * 4);
                ++i;
            }

            result = output;
        }
        catch(Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return result;
    }

    public static byte[] hmacSha1(String message, String key) {
        byte[] result = null;
        try {
            // An empty or null key is logged and yields null without any hashing.
            if(TextUtils.isEmpty(key)) {
                Log.i(TAG, "when getHmacSHA1,the key is null");
                return result;
            }
            try {
                byte[] iPadding = new byte[64];
                byte[] oPadding = new byte[64];
                byte[] keyBlock = new byte[64];
                int i = 0;
                // Key length is counted in the bytes that Utf8Codec.encode returns, not in
                // characters.
                byte[] encodedKey = Utf8Codec.encode(key);
                int keyLength = encodedKey.length;
                Sha1Digest sha1 = new Sha1Digest();
                // keys longer than one block are hashed first
                if(keyLength > 64) {
                    // A hashed key shrinks to 20 bytes, so keyLength becomes 20 before the zero
                    // fill.
                    byte[] hashedKey = sha1.digest(encodedKey);
                    keyLength = hashedKey.length;
                    int j = 0;
                    while(j < keyLength) {
                        keyBlock[j] = hashedKey[j];
                        ++j;
                    }
                }
                else {
                    byte[] keyBytes = encodedKey;
                    int j = 0;
                    while(j < keyBytes.length) {
                        keyBlock[j] = keyBytes[j];
                        ++j;
                    }
                }

                // zero-fill the block from the key length on
                while(keyLength < 64) {
                    keyBlock[keyLength] = 0;
                    ++keyLength;
                }

                while(i < 64) {
                    // 54 is 0x36 and 92 is 0x5c, the HMAC inner and outer pad bytes XORed into
                    // every key byte.
                    iPadding[i] = ((byte)(54 ^ keyBlock[i]));
                    oPadding[i] = ((byte)(keyBlock[i] ^ 92));
                    ++i;
                }

                // The result is SHA1(oPad || SHA1(iPad || message)). Reusing one Sha1Digest works
                // because digest resets its state on every call.
                byte[] innerHash = sha1.digest(concat(iPadding, Utf8Codec.encode(message)));
                result = sha1.digest(concat(oPadding, innerHash));
            }
            catch (Throwable e) {
                // Failures here are only logged, leaving result null.
                Log.w(TAG, "getHmacSHA1 error", e);
            }
        }
        catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return result;
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] result = null;
        try {
            // Returns first followed by second in a new array, or null if building it fails.
            byte[] combined = new byte[first.length + second.length];
            int i = 0;
            while(i < first.length) {
                combined[i] = first[i];
                ++i;
            }

            i = 0;
            while(i < second.length) {
                combined[first.length + i] = second[i];
                ++i;
            }

            result = combined;
        }
        catch(Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return result;
    }

    public static String toHexString(byte[] bytes) {
        String str = null;
        try {
            StringBuilder builder = new StringBuilder("");
            // Null or empty input gives null rather than an empty string.
            if (bytes == null || bytes.length <= 0) {
                str = null;
            } else {
                int i = 0;
                while (true) {
                    if (i >= bytes.length) {
                        break;
                    }

                    // Each byte is masked to 0..255 and uppercased, with a leading 0 for values
                    // below 16, so 10 becomes "0A" and -1 becomes "FF".
                    String hex = Integer.toHexString(((int) bytes[i]) & 255).toUpperCase(Locale.CHINA);
                    if (hex.length() < 2) {
                        builder.append(0);
                    }

                    builder.append(hex);
                    ++i;
                }
                str = builder.toString();
            }
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e0) {
                ExceptionProcessor.processException(e0);
            }
        }
        return str;
    }
}
