/*
 * Walks the text one code point at a time and adds up each character's encoded byte count. It
 * stops before the character that would pass the limit, so a surrogate pair or a multi-byte
 * character is never split.
 */
package com.solrolin.epbett.print;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Cuts text by its length in bytes of an encoding without splitting a character (for the text of
 * e-invoice QR codes).
 */
public final class StringSubstrChinese {

    /**
     * Only static methods; no instances.
     */
    private StringSubstrChinese() {
    }

    /**
     * The part of the text from the begin character whose encoded length is at most maxBytes,
     * followed by the suffix when the text was cut.
     */
    public static String substring(String text, int begin, int maxBytes, String suffix, String charsetName) {
        if (text == null) {
            return null;
        }
        // A null charset name means UTF-8. An unknown name makes Charset.forName throw.
        Charset charset = charsetName == null ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
        // begin counts chars, not bytes. Zero or negative starts at the beginning, and a value
        // past the end gives an empty rest.
        String rest = begin <= 0 ? text : (begin >= text.length() ? "" : text.substring(begin));
        StringBuilder builder = new StringBuilder();
        int bytes = 0;
        int index = 0;
        while (index < rest.length()) {
            int codePoint = rest.codePointAt(index);
            // Encoding each character on its own gives its byte length. In UTF-8, "A" is 1 byte
            // and "中" is 3, so maxBytes 4 on "A中中" keeps "A中" (4 bytes), stops at the second "中"
            // (7 bytes) and appends the suffix.
            String character = new String(Character.toChars(codePoint));
            int length = character.getBytes(charset).length;
            if (bytes + length > maxBytes) {
                // The suffix is not counted against maxBytes, so the result can be longer than
                // maxBytes. With maxBytes zero or negative, non-empty text gives just the suffix.
                return builder + (suffix == null ? "" : suffix);
            }
            builder.append(character);
            bytes += length;
            index += Character.charCount(codePoint);
        }
        // Reached only when the whole rest fits, so no suffix is added.
        return builder.toString();
    }

    /**
     * The number of UTF-8 bytes of the text.
     */
    public static int getLengthStringUtf8(String text) {
        return text == null ? 0 : text.getBytes(StandardCharsets.UTF_8).length;
    }
}
