/*
 * Turns a string into its MD5 digest written as lowercase hex, with a null input treated as empty.
 */
package com.zalveren.bunnylive.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * The MD5 digest of the UTF-8 bytes as 32 lowercase hex digits; a null input hashes as "".
     */
    public static String encrypt(String source) {
        byte[] bytes = (source == null ? "" : source).getBytes(StandardCharsets.UTF_8);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two digits, high half first; the & 0xf drops sign extension,
                // e.g. byte 0xAB (-85) >> 4 is -6, masked to 10, giving "ab".
                builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java SE platform must provide MD5, so this is not expected; it is rethrown
            // unchecked so callers need no try.
            throw new IllegalStateException(e);
        }
    }
}
