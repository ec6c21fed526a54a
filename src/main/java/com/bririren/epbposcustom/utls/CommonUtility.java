/*
 * Looks up a POS payment method by organisation and method id, and formats a payment reference for
 * printing according to that method's flags. Both print methods use the same masking. The
 * reference is cut into four fixed character ranges. Each range is copied when its show flag is
 * 'Y' and replaced by four asterisks otherwise, and a range that does not fit the reference also
 * becomes asterisks. The two methods differ in which reference types get masked and in how they
 * treat blank references.
 */
package com.bririren.epbposcustom.utls;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPayMethod;

import java.util.List;

public class CommonUtility {
    private static final String EMPTY = "";

    /**
     * Returns the characters from beginIndex up to endIndex, or "****" when that range does not
     * fit payRef. For example, a 12-character reference asked for 10 to 14 gives "****".
     */
    private static String cardNoGroup(String payRef, int beginIndex, int endIndex) {
        if (beginIndex < 0 || beginIndex > endIndex || endIndex > payRef.length()) {
            return "****";
        }
        return payRef.substring(beginIndex, endIndex);
    }

    /**
     * Returns the entity only when exactly one row matches. It returns null when there are no
     * rows, more than one, or when the query throws anything.
     */
    public static PosPayMethod getPosPayMethod(String orgId, String pmId) {
        try {
            List<Object> entities = LocalPersistence.getResultList(PosPayMethod.class,
                    "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", new Object[]{pmId, orgId});
            if (entities != null && !entities.isEmpty()) {
                if (entities.size() != 1) {
                    return null;
                }
                PosPayMethod posPayMethod = (PosPayMethod) entities.get(0);
                return posPayMethod;
            }
            return null;
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * Returns an empty string when the reference flag is not 'Y' or payRef is blank. It returns
     * payRef unchanged for type 'A' or when payRef already contains "****", and the masked form
     * otherwise.
     */
    public static String getPrintPayRef(PosPayMethod posPayMethod, String payRef) {
        String output = EMPTY;
        try {
            if (posPayMethod != null) {
                if (Character.valueOf('Y').equals(posPayMethod.getRefFlg())) {
                    if (payRef != null && payRef.trim().length() != 0) {
                        if (Character.valueOf('A').equals(posPayMethod.getRefType())) {
                            return payRef;
                        } else if (payRef == null || payRef.trim().length() == 0 || !payRef.contains("****")) {
                            // mask each group of the card number unless its show flag is set
                            if (Character.valueOf('Y').equals(posPayMethod.getCardnoShowFlg1())) {
                                output += cardNoGroup(payRef, 0, 4);
                            } else {
                                output += "****";
                            }
                            if (Character.valueOf('Y').equals(posPayMethod.getCardnoShowFlg2())) {
                                output += cardNoGroup(payRef, 5, 9);
                            } else {
                                output += "****";
                            }
                            if (Character.valueOf('Y').equals(posPayMethod.getCardnoShowFlg3())) {
                                output += cardNoGroup(payRef, 10, 14);
                            } else {
                                output += "****";
                            }
                            if (Character.valueOf('Y').equals(posPayMethod.getCardnoShowFlg4())) {
                                // The last group runs to the end. For a 19-character
                                // "1234 5678 9012 3456" it takes 15 to 19, giving "3456".
                                output += cardNoGroup(payRef, 15, payRef.length());
                            } else {
                                output += "****";
                            }
                        } else {
                            return payRef;
                        }
                        // Separators at positions 4, 9 and 14 are never copied, so "1234 5678 9012
                        // 3456" with only flags 1 and 4 set yields "1234********3456".
                        return output;
                    } else {
                        return output;
                    }
                } else {
                    return output;
                }
            }
        } catch (Throwable ex) {
            // Any exception while formatting falls back to the raw reference, or to an empty
            // string when it is null.
            return payRef == null ? "" : payRef;
        }
        // Reached only when posPayMethod is null.
        return payRef == null ? "" : payRef;
    }

    /**
     * Masks only references of type 'B', and any other type gives an empty string. Unlike
     * getPrintPayRef, a blank reference is not rejected first. An empty payRef yields sixteen
     * asterisks because every group range falls outside it. A null payRef with any show flag set
     * throws inside the masking and returns an empty string through the catch.
     */
    public static String getPrintPayRef2(PosPayMethod posPayMethod, String payRef) {
        String output = EMPTY;
        try {
            if (posPayMethod != null) {
                if (Character.valueOf('Y').equals(posPayMethod.getRefFlg())) {
                    if (Character.valueOf('B').equals(posPayMethod.getRefType())) {
                        if (payRef == null || payRef.trim().length() == 0 || !payRef.contains("****")) {
                            // mask each group of the card number unless its show flag is set
                            if (Character.valueOf('Y').equals(posPayMethod.getCardnoShowFlg1())) {
                                output += cardNoGroup(payRef, 0, 4);
                            } else {
                                output += "****";
                            }
                            if (Character.valueOf('Y').equals(posPayMethod.getCardnoShowFlg2())) {
                                output += cardNoGroup(payRef, 5, 9);
                            } else {
                                output += "****";
                            }
                            if (Character.valueOf('Y').equals(posPayMethod.getCardnoShowFlg3())) {
                                output += cardNoGroup(payRef, 10, 14);
                            } else {
                                output += "****";
                            }
                            if (Character.valueOf('Y').equals(posPayMethod.getCardnoShowFlg4())) {
                                output += cardNoGroup(payRef, 15, payRef.length());
                            } else {
                                output += "****";
                            }
                        } else {
                            // A reference that already holds "****" is printed as stored.
                            return payRef;
                        }
                        return output;
                    } else {
                        return EMPTY;
                    }
                } else {
                    return output;
                }
            }
        } catch (Throwable ex) {
            return payRef == null ? "" : payRef;
        }
        // Reached only when posPayMethod is null; a null payRef then gives an empty string.
        return payRef == null ? "" : payRef;
    }
}
