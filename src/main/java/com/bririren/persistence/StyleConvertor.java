/*
 * Maps identifiers between camel-case Java names and upper-case, underscore-separated database
 * names in both directions, with no state. Both methods trim the input, return null for null and
 * leave a name they judge already converted mostly as it is.
 */
package com.bririren.persistence;

/**
 * Converts names between Java style and database style: class EpDept is table EP_DEPT, field
 * lastupdateUserId is column LASTUPDATE_USER_ID, anaId1 is ANA_ID1 (a digit stays with the word
 * before it).
 */
public final class StyleConvertor {

    /**
     * Private so the class, which holds only static methods, is never instantiated.
     */
    private StyleConvertor() {
    }

    /**
     * EpDept -> EP_DEPT, lastupdateUserId -> LASTUPDATE_USER_ID, anaId1 -> ANA_ID1. A name with
     * no lower-case letter is taken as database style already and only upper-cased.
     */
    public static String toDatabaseStyle(String javaStyleName) {
        if (javaStyleName == null) {
            return null;
        }
        // Trimming comes first, so surrounding spaces never turn into underscores or letters in
        // the result.
        String name = javaStyleName.trim();
        boolean hasLowerCase = false;
        for (int i = 0; i < name.length(); i++) {
            if (Character.isLowerCase(name.charAt(i))) {
                hasLowerCase = true;
                break;
            }
        }
        // With no lower-case letter the name is taken as already converted, so "EP_DEPT" and "ID"
        // come back upper-cased and otherwise unchanged.
        if (!hasLowerCase) {
            return name.toUpperCase();
        }
        StringBuilder stringBuilder = new StringBuilder(name.length() + 8);
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c)) {
                // Every capital after the first character starts a new word, so a run of capitals
                // is split letter by letter: "URLPath" becomes "U_R_L_PATH". A capital that
                // already follows an underscore gets none extra: "Ana_Id" becomes "ANA_ID".
                if (i > 0 && name.charAt(i - 1) != UNDERSCORE) {
                    stringBuilder.append(UNDERSCORE);
                }
                stringBuilder.append(c);
            } else {
                stringBuilder.append(Character.toUpperCase(c));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * LASTUPDATE_USER_ID -> lastupdateUserId, ANA_ID1 -> anaId1, EP_DEPT -> epDept. A name that
     * already holds lower-case letters and no underscore is returned as it is.
     */
    public static String toJavaStyle(String databaseStyleName) {
        if (databaseStyleName == null) {
            return null;
        }
        String name = databaseStyleName.trim();
        // A name with no underscore that is not all upper-case, such as "epDept", is returned
        // unchanged; an all-caps "EPDEPT" goes on to become "epdept".
        if (name.indexOf(UNDERSCORE) < 0 && !name.equals(name.toUpperCase())) {
            return name;
        }
        StringBuilder stringBuilder = new StringBuilder(name.length());
        boolean upperNext = false;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == UNDERSCORE) {
                // An underscore capitalises the next letter only when something has already been
                // written, so a leading one is dropped: "_ID" gives "id". Two underscores in a row
                // act as one: "A__B" gives "aB".
                upperNext = stringBuilder.length() > 0;
                continue;
            }
            if (upperNext) {
                stringBuilder.append(Character.toUpperCase(c));
                upperNext = false;
            } else {
                stringBuilder.append(Character.toLowerCase(c));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The separator both methods use to find and write word breaks.
     */
    private static final char UNDERSCORE = '_';
}
