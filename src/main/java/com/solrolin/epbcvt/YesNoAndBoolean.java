/*
 * Turns a Y/N flag into a boolean and back; convertForward records in the instance whether it last
 * saw a String or a Character, and convertReverse answers in that same kind, while values of other
 * types leave the record unchanged.
 */
package com.solrolin.epbcvt;

import org.jdesktop.beansbinding.Converter;

/**
 * Binding converter between a Y/N flag and a boolean (a check box): Y is true, anything else
 * false; true gives back 'Y' and false 'N' (a String when the flag was read as a String, else a
 * Character).
 */
public class YesNoAndBoolean extends Converter<Object, Boolean> {

    private static final String YES = "Y";

    /**
     * Starts false, so a reverse conversion before any forward one yields a Character.
     */
    private boolean stringSource = false;

    @Override
    public Boolean convertForward(Object value) {
        if (value instanceof String) {
            stringSource = true;
        } else if (value instanceof Character) {
            stringSource = false;
        }
        // Case and surrounding blanks are ignored, so " y " is true, while "Yes" and null are
        // false.
        return value != null && YES.equalsIgnoreCase(value.toString().trim());
    }

    @Override
    public Object convertReverse(Boolean value) {
        boolean yes = value != null && value;
        if (stringSource) {
            return yes ? "Y" : "N";
        }
        return yes ? Character.valueOf('Y') : Character.valueOf('N');
    }
}
