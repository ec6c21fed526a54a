/*
 * Both directions derive their key through toKey, so one key text gives the same 24-byte DESede
 * key for encrypting and for decrypting. A null text passes through as null instead of failing.
 * Each call builds its own Cipher, and any cipher or Base64 failure is thrown to the caller.
 */
package com.bririren.epbcrm.utl;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple DES (DESede, ECB, PKCS5 padding) of texts with a text key, as the voucher service
 * exchanges work keys and account numbers: the cipher text is Base64. The key is taken as its
 * UTF-8 bytes, cut or padded with zeros to the 24 bytes of a DESede key.
 */
public class Des3Security {

    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    private static final int KEY_LENGTH = 24;

    public static String encrypt(String plainText, String key) throws Exception {
        if (plainText == null) {
            return null;
        }
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, toKey(key));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String encryptText, String key) throws Exception {
        if (encryptText == null) {
            return null;
        }
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, toKey(key));
        // The MIME decoder ignores line breaks and other characters outside the Base64 alphabet,
        // so cipher text wrapped over several lines still decodes.
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encryptText)), StandardCharsets.UTF_8);
    }

    private static SecretKey toKey(String key) throws Exception {
        // A null key is read as an empty text instead of throwing. Copying to 24 bytes drops every
        // UTF-8 byte past the 24th, so two keys that share their first 24 bytes produce the same
        // cipher.
        final byte[] keyBytes = Arrays.copyOf((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), KEY_LENGTH);
        return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new DESedeKeySpec(keyBytes));
    }
}
