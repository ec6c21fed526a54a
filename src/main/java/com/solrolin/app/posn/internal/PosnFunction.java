/*
 * Static helpers for the POS screens that turn loose input into plain values without throwing on
 * null or bad text.
 */
package com.solrolin.app.posn.internal;

import java.math.BigDecimal;

/**
 * Small conversions of the POS screens.
 */
public class PosnFunction {

    private PosnFunction() {
    }

    /**
     * The position of text in source at or after fromIndex, or -1 (as String.indexOf). A null
     * source or text gives -1.
     */
    public static Integer instr(String source, String text, int fromIndex) {
        if (source == null || text == null) {
            return Integer.valueOf(-1);
        }
        // A negative fromIndex is clamped to 0, so instr("abc", "b", -5) gives 1.
        return Integer.valueOf(source.indexOf(text, Math.max(0, fromIndex)));
    }

    /**
     * A number read from a database column (BigDecimal, Long, Integer, ... or its text) as an
     * Integer; null stays null, text that is no number gives 0.
     */
    public static Integer objectCastToInteger(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            // intValue drops any fraction toward zero, so 12.9 gives 12; values beyond the int
            // range do not keep their value.
            return Integer.valueOf(((Number) value).intValue());
        }
        try {
            // Text is parsed as a BigDecimal, so " 7.50 " becomes 7.
            return Integer.valueOf(new BigDecimal(value.toString().trim()).intValue());
        } catch (NumberFormatException ex) {
            return Integer.valueOf(0);
        }
    }
}
