/*
 * Holds two groups of static helpers. The column-fitting methods measure text with columnsOf and
 * cut it with the same cut routine, so the head kept by setStringAlignment and the remainder from
 * getTruncString split at the same place. The command-list methods go through split, which parses
 * each token in a given radix into one char and keeps tokens that do not parse as they are.
 */
package com.solrolin.epbett.util;

import java.nio.charset.StandardCharsets;

/**
 * Text helpers of the receipt and label printers: fitting text into a printed width (wide
 * characters take two columns), and turning printer command lists into characters.
 */
public final class IOStringParser {

    /**
     * Flag value that turns on cutting or padding.
     */
    private static final String YES = "Y";
    private static final String ALIGN_RIGHT = "R";
    private static final String ALIGN_CENTER = "C";

    private IOStringParser() {
    }

    /**
     * The number of UTF-8 bytes of the text.
     */
    public static int getLengthStringUtf8(String text) {
        return text == null ? 0 : text.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * Characters of a list of decimal codes: "27,105" gives ESC i.
     */
    public static String getSplitString(String codes) {
        // Decimal codes separated by commas.
        return split(codes, ",", 10);
    }

    /**
     * Characters of a list of hexadecimal codes separated by the separator: "1B 00 31" gives
     * ESC NUL 1.
     */
    public static String getSplitAsciiString(String codes, String separator) {
        // A null or empty separator falls back to a single space.
        return split(codes, separator == null || separator.length() == 0 ? " " : separator, 16);
    }

    /**
     * The text fitted into the width (in printed columns): cut when longer (with breakFlg Y or
     * null), and with fillFlg Y padded with spaces on the left (R), both sides (C) or the right
     * (L).
     */
    public static String setStringAlignment(String text, String align, Integer width, String breakFlg, String fillFlg) {
        // Null text is treated as empty, so with fillFlg Y the result is all spaces.
        String smoothed = text == null ? "" : text;
        int columns = width == null ? 0 : width;
        // A null, zero or negative width returns the text unchanged, neither cut nor padded.
        if (columns <= 0) {
            return smoothed;
        }
        // Text is cut only when breakFlg is null or Y. Any other value leaves long text whole, and
        // the padding check below then returns it as it is.
        if ((breakFlg == null || YES.equals(breakFlg)) && displayWidth(smoothed) > columns) {
            smoothed = cut(smoothed, columns);
        }
        if (!YES.equals(fillFlg)) {
            return smoothed;
        }
        // Counted in columns, not chars. Width 10 and "AB中" (1+1+2 = 4 columns) give padding 6; C
        // puts 3 spaces on each side, and an odd padding of 5 would put 2 on the left and 3 on the
        // right.
        int padding = columns - displayWidth(smoothed);
        if (padding <= 0) {
            return smoothed;
        }
        if (ALIGN_RIGHT.equals(align)) {
            return spaces(padding) + smoothed;
        } else if (ALIGN_CENTER.equals(align)) {
            return spaces(padding / 2) + smoothed + spaces(padding - padding / 2);
        } else {
            // Any align other than R or C, null included, pads on the right.
            return smoothed + spaces(padding);
        }
    }

    /**
     * The part of the text beyond the width (what goes on the next line), or an empty string.
     */
    public static String getTruncString(String text, String align, Integer width) {
        // Null text or a null, zero or negative width gives an empty remainder.
        if (text == null || width == null || width <= 0) {
            return "";
        }
        // cut returns a prefix of the text, so the remainder starts where the head ends. "中中中" at
        // width 5 keeps "中中" (4 columns, since a third would make 6) and returns "中".
        String head = cut(text, width);
        return text.substring(head.length());
    }

    /**
     * Printed columns of the text: two for a wide (non Latin) character, one otherwise.
     */
    private static int displayWidth(String text) {
        // Sums columns per char, so a surrogate pair counts as two wide chars, 4 columns.
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += columnsOf(text.charAt(i));
        }
        return width;
    }

    private static int columnsOf(char c) {
        // Chars below 0x0100 and the halfwidth katakana range U+FF61 to U+FF9F take one column;
        // every other char takes two.
        if (c < 0x0100 || (c >= 0xFF61 && c <= 0xFF9F)) {
            return 1;
        }
        return 2;
    }

    /**
     * Keeps the longest prefix that fits in the columns. A wide char that would go one column over
     * is left out, so the result can be one column short of the width.
     */
    private static String cut(String text, int columns) {
        int width = 0;
        int end = 0;
        while (end < text.length()) {
            int next = width + columnsOf(text.charAt(end));
            if (next > columns) {
                break;
            }
            width = next;
            end++;
        }
        return text.substring(0, end);
    }

    private static String spaces(int count) {
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append(' ');
        }
        return builder.toString();
    }

    private static String split(String codes, String separator, int radix) {
        if (codes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // The separator is quoted so that characters such as "." or "|" match literally, not as
        // regex syntax.
        for (String code : codes.split(java.util.regex.Pattern.quote(separator))) {
            String trimmed = code.trim();
            // Empty tokens, from doubled or trailing separators, are skipped.
            if (trimmed.length() == 0) {
                continue;
            }
            try {
                // Each code becomes one char, so "1B" in radix 16 gives 27, ESC. The cast keeps
                // only the low 16 bits of larger values.
                builder.append((char) Integer.parseInt(trimmed, radix));
            } catch (NumberFormatException ex) {
                // A token that does not parse in the radix is copied as text, so "x" in a decimal
                // list stays "x".
                builder.append(trimmed);
            }
        }
        return builder.toString();
    }
}
