/*
 * Computes an HMAC of a UTF-8 string under a UTF-8 key and returns the digest as lowercase
 * hexadecimal; hmacSha1 is the only public entry and fixes the algorithm to HmacSHA1.
 */
package com.zalveren.bunnylive.util.translate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {

    private static String hmacSha(String key, String input, String method) {

        try {
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), method);
            Mac mac = Mac.getInstance(method);
            mac.init(secretKey);

            byte[] hacBytes = mac.doFinal(input.getBytes("UTF-8"));
            byte[] hexArray = {
                    (byte) '0', (byte) '1', (byte) '2', (byte) '3',
                    (byte) '4', (byte) '5', (byte) '6', (byte) '7',
                    (byte) '8', (byte) '9', (byte) 'a', (byte) 'b',
                    (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f'
            };

            byte[] hexChars = new byte[hacBytes.length * 2];
            // Each byte becomes two hex digits, high nibble first: 0x3C masks to 60, giving '3'
            // then 'c'.
            for (int j = 0; j < hacBytes.length; j++) {
                int v = hacBytes[j] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }

            return new String(hexChars);

        } catch (Exception e) {
            // Any failure, such as an unknown algorithm name, is rethrown unchecked so callers
            // need no try block.
            throw new RuntimeException(e);
        }
    }

    public static String hmacSha1(String key, String content) {
        return hmacSha(key, content, "HmacSHA1");
    }


}
