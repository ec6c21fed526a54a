/*
 * Static pass-through text helpers for receipt layout. Each delegate hands its arguments unchanged
 * to the shared printer parsers. The setNoFormat overloads reduce every numeric input to a long
 * and a plain int length, then make a single zero-padding call. The protected constructor stops
 * direct construction but still allows subclasses.
 */
package com.solrolin.app.posn.util;

import com.bririren.persistence.utl.EpbStringParser;
import com.solrolin.epbett.util.IOStringParser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Text helpers of the POS receipt printing: the shared printer text helpers
 * ({@link EpbStringParser}, {@link IOStringParser}) under the POS name, and the zero-padded
 * numbers of document and invoice numbers.
 */
public class EpbPosStringParser {

    protected EpbPosStringParser() {
    }

    public static String getSplitString(String command) {
        return EpbStringParser.getSplitString(command);
    }

    public static String getSplitAsciiString(String command, String separator) {
        return EpbStringParser.getSplitAsciiString(command, separator);
    }

    public static int getLengthStringUtf8(String text) {
        return EpbStringParser.getLengthStringUtf8(text);
    }

    public static String setStringAlignment(String text, String align, Integer lineLength, String breakFlg, String fillBlankFlg) {
        return EpbStringParser.setStringAlignment(text, align, lineLength, breakFlg, fillBlankFlg);
    }

    public static List<String> getOutputList(String text, String align, Integer lineLength, String breakFlg, int fixedLength, int maxLines) {
        return EpbStringParser.getOutputList(text, align, lineLength, breakFlg, fixedLength, maxLines);
    }

    /**
     * Unlike the other helpers, truncation comes from IOStringParser rather than EpbStringParser.
     */
    public static String getTruncString(String text, String align, Integer lineLength) {
        return IOStringParser.getTruncString(text, align, lineLength);
    }

    /**
     * The number with leading zeros up to length digits: 7 with length 4 gives "0007". A longer
     * number is returned whole.
     */
    public static String setNoFormat(long number, int length) {
        return EpbStringParser.lpad(String.valueOf(number), length, '0');
    }

    /**
     * A null length is taken as 0 before the padding call.
     */
    public static String setNoFormat(long number, BigInteger length) {
        return setNoFormat(number, length == null ? 0 : length.intValue());
    }

    public static String setNoFormat(BigInteger number, BigInteger length) {
        // A null number is treated as 0, so it is padded like a zero document number.
        return setNoFormat(number == null ? 0L : number.longValue(), length);
    }

    /**
     * longValue drops any fraction, so 12.7 with length 4 is formatted from 12.
     */
    public static String setNoFormat(BigDecimal number, BigInteger length) {
        return setNoFormat(number == null ? 0L : number.longValue(), length);
    }

    /**
     * Unlike the overloads taking a BigInteger length, the int length here is used as given.
     */
    public static String setNoFormat(BigInteger number, int length) {
        return setNoFormat(number == null ? 0L : number.longValue(), length);
    }
}
