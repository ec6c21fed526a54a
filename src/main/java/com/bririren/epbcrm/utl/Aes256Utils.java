/*
 * Two static helpers that each build a fresh Cipher on every call, so no cipher state is shared
 * between calls or threads. A round trip only works when encrypt and decrypt get the same key and
 * IV bytes.
 */
package com.bririren.epbcrm.utl;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS5 padding over raw bytes. The key length picks AES-128/192/256 (16, 24
 * or 32 bytes); the IV has 16 bytes.
 */
public class Aes256Utils {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static byte[] AES_cbc_encrypt(byte[] srcData, byte[] key, byte[] iv) throws Exception {
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // A key that is not 16, 24 or 32 bytes long, or an IV that is not 16 bytes, makes init
        // throw. The exception reaches the caller unchanged.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, ALGORITHM), new IvParameterSpec(iv));
        return cipher.doFinal(srcData);
    }

    public static byte[] AES_cbc_decrypt(byte[] encData, byte[] key, byte[] iv) throws Exception {
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, ALGORITHM), new IvParameterSpec(iv));
        return cipher.doFinal(encData);
    }
}
