/*
 * Reads little-endian integers and strings out of byte arrays and copies byte ranges with bounds
 * checks, returning 0, false or "" instead of throwing when the range does not fit.
 */
package com.zalveren.bunnylive.util;

import java.io.UnsupportedEncodingException;

/**
 * byte[]和类型变量转换的工具类
 */
public class ByteUtil {


    public static int copyIntFromByte(byte[] sourceByte, int index) {
        // Fewer than four bytes from index gives 0, which cannot be told apart from a stored zero.
        if (index + 3 >= sourceByte.length) {
            return 0;
        }
        int length = 0x00000000;
        // Builds the value from the highest byte down, so bytes {01,02,03,04} read at index 0 give
        // 0x04030201; & 0xff stops sign extension of negative bytes.
        length = length | sourceByte[index + 3] & 0xff;
        length = (length << 8) | sourceByte[index + 2] & 0xff;
        length = (length << 8) | sourceByte[index + 1] & 0xff;
        length = (length << 8) | sourceByte[index + 0] & 0xff;
        return length;
    }

    public static long copyLongFromByte(byte[] sourceByte, int index) {
        // Needs eight bytes from index, otherwise 0.
        if (index + 7 >= sourceByte.length) {
            return 0;
        }
        long length = 0x0000000000000000;
        // The OR widens each masked byte to long and the shifts run on the long, so all 64 bits
        // are kept.
        length = length | sourceByte[index + 7] & 0xff;
        length = (length << 8) | sourceByte[index + 6] & 0xff;
        length = (length << 8) | sourceByte[index + 5] & 0xff;
        length = (length << 8) | sourceByte[index + 4] & 0xff;
        length = (length << 8) | sourceByte[index + 3] & 0xff;
        length = (length << 8) | sourceByte[index + 2] & 0xff;
        length = (length << 8) | sourceByte[index + 1] & 0xff;
        length = (length << 8) | sourceByte[index + 0] & 0xff;
        return length;
    }

    public static boolean copyByte(byte[] sourceByte, int sourceIndex, byte[] targetByte, int targetIndex, int length) {
        if (sourceByte == null || targetByte == null) {
            return false;
        }
        // Length is clamped to the room left in the target: target length 10, targetIndex 8 and
        // length 5 copy only 2 bytes; with no room at all the result is false.
        if (targetIndex + length > targetByte.length) {
            length = targetByte.length - targetIndex;
            if (length <= 0) {
                return false;
            }
        }
        // The source must hold the whole, possibly clamped, length from sourceIndex, otherwise
        // nothing is copied.
        if (length > sourceByte.length - sourceIndex) {
            return false;
        }
        System.arraycopy(sourceByte, sourceIndex, targetByte, targetIndex, length);
        return true;
    }

    public static String getString(byte[] sourceByte, int index, int length) {
        if (sourceByte != null && sourceByte.length > 0 && sourceByte.length >= index && sourceByte.length >= index + length) {
            // Decodes with the platform default charset and trims surrounding whitespace.
            return new String(sourceByte, index, length).trim();
        }
        return "";
    }

    public static String getString(byte[] sourceByte, int index, int length, String charSet) {
        if (sourceByte != null && sourceByte.length > 0 && sourceByte.length >= index && sourceByte.length >= index + length) {
            try {
                return new String(sourceByte, index, length, charSet).trim();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // An unknown charset name falls back to the default charset instead of failing.
                return new String(sourceByte, index, length).trim();
            }
        }
        return "";
    }

    /**
     * Same little-endian read as copyIntFromByte.
     */
    public static int getInt(byte[] sourceByte, int index) {
        if (index + 3 >= sourceByte.length) {
            return 0;
        }
        int length = 0x00000000;
        length = length | sourceByte[index + 3] & 0xff;
        length = (length << 8) | sourceByte[index + 2] & 0xff;
        length = (length << 8) | sourceByte[index + 1] & 0xff;
        length = (length << 8) | sourceByte[index + 0] & 0xff;
        return length;
    }

}
