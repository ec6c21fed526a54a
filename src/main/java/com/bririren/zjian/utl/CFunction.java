package com.bririren.zjian.utl;

/**
 * Small conversions of the values the member service returns.
 */
public class CFunction {

    private static final String EMPTY = "";

    /**
     * null becomes an empty string.
     */
    public static String getString(String input) {
        return input == null ? EMPTY : input;
    }

    /**
     * The gender code of the member record ('M' or 'F') for the service's gender value ("1", "M",
     * "male" ... or "2", "F", "female" ...); null when it is neither.
     */
    public static Character getGender(String gender) {
        if (gender == null) {
            return null;
        }
        final String value = gender.trim().toUpperCase();
        if ("1".equals(value) || "M".equals(value) || "MALE".equals(value) || "\u7537".equals(value)) {
            return Character.valueOf('M');
        }
        if ("2".equals(value) || "0".equals(value) || "F".equals(value) || "FEMALE".equals(value) || "\u5973".equals(value)) {
            return Character.valueOf('F');
        }
        return null;
    }

    private CFunction() {
    }
}
