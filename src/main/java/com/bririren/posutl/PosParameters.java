/*
 * Keeps the terminal's settings in one process-wide map keyed by name. The POS application fills
 * it through the setPosParameter overloads, and the utilities read it back through typed getters.
 * Every setter goes through put, which ignores a null name and otherwise replaces any earlier
 * value, so the last write wins. A null value is stored as a present entry. Each getter converts
 * on read, to text, whole number, decimal or date, with its own rule for absent and unreadable
 * values, and nothing is removed until clearPosParameters is called.
 */
package com.bririren.posutl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings of the running POS terminal as seen by the shared POS utilities (this package).
 * The POS application copies its settings in by name before it calls a utility, for example
 * "pos.orgId", "pos.shopId", "pos.posNo", "pos.userId", "pos.masNo", "pos.docIdType"; the
 * utilities read them back. Values keep their type; {@link #getPosParameter(String)} gives the
 * text form (dates as yyyy-MM-dd HH:mm:ss, null as null).
 */
public final class PosParameters {

    /**
     * Each single get, put or clear is synchronized on the map, and LinkedHashMap keeps insertion
     * order, though no getter depends on that order.
     */
    private static final Map<String, Object> PARAMETERS = Collections.synchronizedMap(new LinkedHashMap<String, Object>());

    /**
     * Private, so the class is used only through its static methods.
     */
    private PosParameters() {
    }

    public static void setPosParameter(String name, String value) {
        put(name, value);
    }

    public static void setPosParameter(String name, int value) {
        put(name, value);
    }

    public static void setPosParameter(String name, long value) {
        put(name, value);
    }

    public static void setPosParameter(String name, BigDecimal value) {
        put(name, value);
    }

    public static void setPosParameter(String name, Date value) {
        put(name, value);
    }

    public static void setPosParameter(String name, Character value) {
        put(name, value);
    }

    public static void setPosParameter(String name, boolean value) {
        put(name, value);
    }

    /**
     * Overload resolution happens at compile time, so a String, int or Date argument binds to the
     * more specific setter above, and this one receives only values whose declared type matches
     * none of them.
     */
    public static void setPosParameter(String name, Object value) {
        put(name, value);
    }

    /** The value in text form, or null when the name was never set or set to null. */
    public static String getPosParameter(String name) {
        Object value = PARAMETERS.get(name);
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            // A new formatter is built on every call because SimpleDateFormat carries mutable
            // state, and the pattern is applied in the JVM's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
        }
        if (value instanceof BigDecimal) {
            // toPlainString avoids exponent notation, so a stored 1E+3 reads as "1000" rather than
            // "1E+3".
            return ((BigDecimal) value).toPlainString();
        }
        return value.toString();
    }

    /** The value in text form, or the given default when it is null or empty. */
    public static String getPosParameter(String name, String defaultValue) {
        String value = getPosParameter(name);
        // Empty text counts as unset, so a parameter stored as "" yields the default.
        return value == null || value.length() == 0 ? defaultValue : value;
    }

    public static Object getPosParameterValue(String name) {
        // Returns the stored object with its own type; null means either never set or set to null,
        // and containsPosParameter tells the two apart.
        return PARAMETERS.get(name);
    }

    /** The value as a whole number; text is parsed, anything unreadable gives the default. */
    public static int getIntPosParameter(String name, int defaultValue) {
        Object value = PARAMETERS.get(name);
        if (value instanceof Number) {
            // Fractions are truncated by intValue, so a stored 2.7 gives 2.
            return ((Number) value).intValue();
        }
        try {
            // Text is parsed through BigDecimal after trimming, so " 12.9 " gives 12. Empty or
            // non-numeric text throws NumberFormatException and so returns the default.
            return value == null ? defaultValue : new BigDecimal(value.toString().trim()).intValue();
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /** The value as a decimal; text is parsed, anything unreadable gives the default. */
    public static BigDecimal getBigDecimalPosParameter(String name, BigDecimal defaultValue) {
        Object value = PARAMETERS.get(name);
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Number) {
            // Other number types are converted through their toString, so a Long 42 becomes 42 and
            // a Double 0.1 becomes 0.1, not its binary expansion.
            return new BigDecimal(value.toString());
        }
        try {
            // Blank text is tested before parsing so it returns the default, and text such as
            // "abc" returns the default through the catch.
            return value == null || value.toString().trim().length() == 0 ? defaultValue : new BigDecimal(value.toString().trim());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /** The value as a date, or null when it was not set as a date. */
    public static Date getDatePosParameter(String name) {
        Object value = PARAMETERS.get(name);
        // Text is not parsed here, so a date stored as a String returns null.
        return value instanceof Date ? (Date) value : null;
    }

    public static boolean containsPosParameter(String name) {
        return PARAMETERS.containsKey(name);
    }

    public static void clearPosParameters() {
        // Removes every setting, including ones other code relies on; afterwards reads return null
        // or their defaults.
        PARAMETERS.clear();
    }

    private static void put(String name, Object value) {
        // A null name is dropped silently, and nothing is stored.
        if (name != null) {
            PARAMETERS.put(name, value);
        }
    }
}
