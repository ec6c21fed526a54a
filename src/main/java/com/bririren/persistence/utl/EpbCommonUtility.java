/*
 * Static string helpers modelled on Oracle functions, all tolerant of null arguments. instr
 * locates the n-th occurrence by calling repalceFirst repeatedly, and lpad and rpad share the same
 * truncate-or-pad logic.
 */
package com.bririren.persistence.utl;

/**
 * 類似Oracle的字串函式
 */
@Deprecated
public class EpbCommonUtility {

    public static boolean stringIsEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    public static boolean stringTrimIsEmpty(String str) {
        return (str == null || str.trim().length() == 0);
    }

    /**
     * Pads on the left to the given length, e.g. lpad("7", 3, '0') gives "007", while a longer
     * input is cut to its first characters, e.g. lpad("abcd", 2, 'x') gives "ab". A null chr or a
     * non-positive length returns str untouched, even when str is null.
     */
    public static String lpad(String str, int length, Character chr) {
        if (chr == null || length <= 0) {
            return str;
        }
        str = str == null ? EMPTY : str;
        int l = str.length();
        if (l >= length) {
            return str.substring(0, length);
        }
        String retStr = str;
        for (int i = l; i < length; i++) {
            retStr = chr + retStr;
        }
        return retStr;
    }

    /**
     * Mirrors lpad but appends the padding, e.g. rpad("7", 3, '0') gives "700".
     */
    public static String rpad(String str, int length, Character chr) {
        if (chr == null || length <= 0) {
            return str;
        }
        str = str == null ? EMPTY : str;
        int l = str.length();
        if (l >= length) {
            return str.substring(0, length);
        }
        String retStr = str;
        for (int i = l; i < length; i++) {
            retStr = retStr + chr;
        }
        return retStr;
    }

    /**
     * The second argument is matched as literal text, not as a regular expression:
     * repalceFirst("a.b.c", ".", "-") gives "a-b.c".
     */
    public static String repalceFirst(String str, String regex, String replacement) {
        if (str == null || str.isEmpty()
                || regex == null || regex.isEmpty()
                || replacement == null) {
            return str;
        }
        if (!str.contains(regex)) {
            return str;
        }
        int regexLength = regex.length();
        int regexIndex = str.indexOf(regex);
        String newStr = str.substring(0, regexIndex)
                + replacement
                + str.substring(regexIndex + regexLength);
        return newStr;
    }

    /**
     * Returns the 0-based index of the position-th occurrence of key at or after startIndex, or
     * -1. For instr("abcabcabc", "bc", 0, 2), one removal leaves "aabcabc", where "bc" sits at
     * index 2, and the method returns 0 + 1*2 + 2 = 4.
     */
    public static int instr(String str, String key, int startIndex, int position) {
        if (str == null || str.isEmpty() || key == null || key.isEmpty() || position < 1) {
            return -1;
        }
        if (!str.contains(key)) {
            return -1;
        }
        int newStartIndex = (startIndex < 0) ? 0 : startIndex;
        // A startIndex past the string's length makes substring throw
        // StringIndexOutOfBoundsException.
        String newStr = str.substring(newStartIndex);
        int keyLength = key.length();
        // remove the earlier occurrences so the wanted one becomes the first
        for (int i = 0; i < (position - 1); i++) {
            newStr = repalceFirst(newStr, key, EMPTY);
        }
        if (!newStr.contains(key)) {
            return -1;
        }
        int index = newStr.indexOf(key);
        // Each earlier occurrence that was removed shortened the string by keyLength, so those
        // characters are added back to map the index onto the original string.
        return newStartIndex + (position - 1) * keyLength + index;
    }

    private static final String EMPTY = "";

}
