/*
 * Hashes a password with the "SHA" MessageDigest and returns the digest as a lowercase hex string.
 * A null password stays null. On any failure the plain input is returned unchanged, so callers
 * cannot tell failure apart from success by the type of the result.
 */
package com.solrolin.epbtls;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.security.MessageDigest;
import java.util.logging.Logger;

class PasswordEncoder {

    String getEncodedPassword(String originalPassword) {
        try {
            if (originalPassword == null) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA");
            // getBytes() uses the platform default charset, so non-ASCII passwords can hash
            // differently on machines with different defaults.
            byte digests[] = messageDigest.digest(originalPassword.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < digests.length; i++) {
                // The high nibble is written first, then the low one: byte 0x3A gives "3a".
                // Masking with 0x0F discards the sign bits that the int promotion brings in for
                // negative bytes.
                int halfbyte = (digests[i] >>> 4) & 0x0F;
                for (int j = 0; j <= 1; j++) {
                    stringBuilder.append((0 <= halfbyte && halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                    halfbyte = digests[i] & 0x0F;
                }
            }
            return stringBuilder.toString();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return originalPassword;
        }
    }

}
