/*
 * Turns printer command strings written as numeric codes into their characters, and lays text out
 * in fixed print columns for receipts. Width is measured by charWidth: one column below 0x80, two
 * otherwise. cut takes the longest start of a text that fits a width. setStringAlignment pads that
 * start. getOutputList feeds the leftover text back through cut and setStringAlignment, one
 * continuation line at a time. The class holds no state and cannot be instantiated.
 */
package com.bririren.persistence.utl;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * String helpers for receipt printing: printer commands written as character codes, fixed-width
 * columns (aligned, padded, cut or wrapped; a character outside ASCII takes two columns, as on
 * the printers), UTF-8 lengths and left padding.
 */
public final class EpbStringParser {

    private EpbStringParser() {
    }

    /**
     * A command written as hexadecimal codes separated by separator, e.g. "1B 40" gives ESC @.
     * A token that is not hexadecimal is kept as it is.
     */
    public static String getSplitAsciiString(String command, String separator) {
        // A null or empty separator falls back to a single blank, so "1B 40" decodes the same way
        // with or without one.
        return decode(command, separator == null || separator.isEmpty() ? " " : separator, 16);
    }

    /**
     * A command written as decimal codes separated by commas or blanks, e.g. "27,64" gives ESC @.
     * A token that is not a number is kept as it is.
     */
    public static String getSplitString(String command) {
        // With a null separator, decode splits on any run of commas or whitespace, so "27,64",
        // "27, 64" and "27 64" all give the same two characters.
        return decode(command, null, 10);
    }

    /**
     * The number of bytes of the text in UTF-8 (0 for null).
     */
    public static int getLengthStringUtf8(String text) {
        return text == null ? 0 : text.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * Fits text into a column of lineLength print columns: align "L" (default) pads on the
     * right, "R" on the left, "C" on both sides; text that is too wide is cut. With fillBlankFlg
     * other than "Y" the text is not padded.
     */
    public static String setStringAlignment(String text, String align, Integer lineLength, String breakFlg, String fillBlankFlg) {
        // Null text is treated as empty, so with padding on, a null becomes a line of lineLength
        // blanks.
        String value = text == null ? "" : text;
        if (lineLength == null || lineLength <= 0) {
            return value;
        }
        int width = lineLength;
        // The text is cut before the padding flag is checked, so the result never exceeds
        // lineLength columns even when it is not padded.
        value = cut(value, width);
        if (!YES.equals(fillBlankFlg)) {
            return value;
        }
        int blanks = width - displayWidth(value);
        if (blanks <= 0) {
            return value;
        }
        if (RIGHT.equalsIgnoreCase(align)) {
            return spaces(blanks) + value;
        } else if (CENTER.equalsIgnoreCase(align)) {
            // The left side gets the smaller half: "ABCD" in 10 columns leaves 6 blanks, split 3
            // and 3; 5 blanks would split 2 before and 3 after.
            int left = blanks / 2;
            return spaces(left) + value + spaces(blanks - left);
        }
        return value + spaces(blanks);
    }

    /**
     * The lines that continue a text too wide for its column (the first lineLength columns are
     * printed by setStringAlignment): each continuation is placed under the column, which ends at
     * fixedLength, and aligned as the column. At most maxLines lines; with breakFlg other than
     * "Y" there are none.
     */
    public static List<String> getOutputList(String text, String align, Integer lineLength, String breakFlg, int fixedLength, int maxLines) {
        List<String> outputList = new ArrayList<String>();
        if (text == null || lineLength == null || lineLength <= 0 || !YES.equals(breakFlg)) {
            return outputList;
        }
        int width = lineLength;
        // Drops the part setStringAlignment already printed; for example, "ABCDEFGHIJ" with
        // lineLength 4 leaves "EFGHIJ".
        String rest = text.substring(cut(text, width).length());
        // Places continuations under the column: fixedLength 10 and lineLength 4 give a 6-space
        // indent, so the example yields "      EFGH" and then "      IJ  " (padded, because YES is
        // passed below).
        String indent = spaces(Math.max(0, fixedLength - width));
        // A maxLines of zero or less returns an empty list; text left over after maxLines lines is
        // dropped.
        while (!rest.isEmpty() && outputList.size() < maxLines) {
            String piece = cut(rest, width);
            if (piece.isEmpty()) {
                // a single character wider than the column
                piece = rest.substring(0, 1);
            }
            // Every pass removes at least one character from rest, so the loop ends even when a
            // two-column character cannot fit a one-column width.
            rest = rest.substring(piece.length());
            outputList.add(indent + setStringAlignment(piece, align, lineLength, breakFlg, YES));
        }
        return outputList;
    }

    /**
     * Pads text on the left with padding up to length characters; longer text is returned as it is.
     */
    public static String lpad(String text, int length, char padding) {
        String value = text == null ? "" : text;
        // The length is counted in chars, not print columns: lpad("7", 3, '0') gives "007", while
        // "1234" is returned unchanged.
        StringBuilder stringBuilder = new StringBuilder(Math.max(length, value.length()));
        for (int i = value.length(); i < length; i++) {
            stringBuilder.append(padding);
        }
        return stringBuilder.append(value).toString();
    }

    private static String decode(String command, String separator, int radix) {
        if (command == null || command.isEmpty()) {
            return "";
        }
        // The separator is quoted, so characters such as "." or "|" split literally instead of
        // acting as regex syntax.
        String[] tokens = separator == null ? command.trim().split("[,\\s]+") : command.trim().split(java.util.regex.Pattern.quote(separator));
        StringBuilder stringBuilder = new StringBuilder();
        for (String token : tokens) {
            String code = token.trim();
            if (code.isEmpty()) {
                continue;
            }
            // The 0x prefix is stripped only in hex mode, so "0x1B" and "1B" decode alike.
            if (radix == 16 && (code.startsWith("0x") || code.startsWith("0X"))) {
                code = code.substring(2);
            }
            try {
                // The parsed int is narrowed to char, which keeps only its low 16 bits.
                stringBuilder.append((char) Integer.parseInt(code, radix));
            } catch (NumberFormatException ex) {
                // A token that fails to parse is appended untrimmed, keeping any 0x prefix, and no
                // separator is added back, so "1B ZZ 40" gives ESC, "ZZ" and "@" run together.
                stringBuilder.append(token);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The longest start of text that fits in width print columns.
     */
    private static String cut(String text, int width) {
        int used = 0;
        for (int i = 0; i < text.length(); i++) {
            int charWidth = charWidth(text.charAt(i));
            // Stops at the first character that would overflow. For example, "AB" followed by a
            // two-column character at width 3 uses 1, then 2, then would reach 4, so the result is
            // "AB".
            if (used + charWidth > width) {
                return text.substring(0, i);
            }
            used += charWidth;
        }
        return text;
    }

    private static int displayWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += charWidth(text.charAt(i));
        }
        return width;
    }

    private static int charWidth(char c) {
        // Every char at or above 0x80 counts as two columns, accented Latin letters included.
        return c < 0x80 ? 1 : 2;
    }

    private static String spaces(int count) {
        // A zero or negative count yields an empty string.
        StringBuilder stringBuilder = new StringBuilder(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            stringBuilder.append(' ');
        }
        return stringBuilder.toString();
    }

    /**
     * The flags are compared to "Y" exactly, while align is compared ignoring case.
     */
    private static final String YES = "Y";
    private static final String RIGHT = "R";
    private static final String CENTER = "C";
}
