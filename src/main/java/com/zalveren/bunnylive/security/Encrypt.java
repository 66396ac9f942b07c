package com.zalveren.bunnylive.security;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the caller's key bytes as the key, so a key must be 16, 24 or 32
 * bytes long. Both directions return null on any failure, which the callers check for: an
 * encrypted token is then left out, and a stored password that does not decrypt is used as it is.
 */
public class Encrypt {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static volatile Encrypt instance;

    public static Encrypt getInstance() {
        if (instance == null) {
            synchronized (Encrypt.class) {
                if (instance == null) instance = new Encrypt();
            }
        }
        return instance;
    }

    private Encrypt() {
    }

    public byte[] encrypt(byte[] key, String source) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(source.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public String decrypt(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
