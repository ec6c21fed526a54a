/*
 * Formats a number for a text field with one of the session's shared DecimalFormat instances,
 * chosen by SupportedFormat, and parses the field's text back into the source property's type.
 * Parsing does not use the format: commas are stripped and BigDecimal parses the rest, and the
 * result is then narrowed to sourceType. When a text field is given, it is right-aligned at
 * construction. Its background turns pink on unparseable text and is restored on any successful or
 * blank read.
 */
package com.solrolin.epbpqr.converter;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.jdesktop.beansbinding.Converter;

/**
 * Binding converter between a number property and the text of a field, formatted with the
 * session format of one kind of number. Text is read back as the type of the source property
 * (BigDecimal unless set); text that is no number is refused and the field marked.
 */
public class NumberToStringConvertor extends Converter<Object, String> {

    /**
     * The kinds of number, each with its session format.
     */
    public enum SupportedFormat {
        Amount, CurrencyRate, LineNumber, LineTotal, LineTotalTax, Quantity, TaxRate, UnitCost, UnitPrice, UomRate
    }

    private final JTextField textField;
    private final SupportedFormat supportedFormat;
    /**
     * Needs setSourceType before binding when the source is not a BigDecimal; otherwise read-back
     * values are BigDecimal.
     */
    private Class sourceType = BigDecimal.class;

    public NumberToStringConvertor(JTextField textField, SupportedFormat supportedFormat) {
        this.textField = textField;
        // A null kind falls back to Amount, so getDecimalFormat never switches on null.
        this.supportedFormat = supportedFormat == null ? SupportedFormat.Amount : supportedFormat;
        if (textField != null) {
            textField.setHorizontalAlignment(SwingConstants.RIGHT);
        }
    }

    public SupportedFormat getSupportedFormat() {
        return supportedFormat;
    }

    public Class getSourceType() {
        return sourceType;
    }

    /**
     * The type text is read back as (BigDecimal, BigInteger, Integer, Long, Short, Double...).
     */
    public void setSourceType(Class sourceType) {
        this.sourceType = sourceType == null ? BigDecimal.class : sourceType;
    }

    /**
     * The session format of the kind of number.
     */
    public DecimalFormat getDecimalFormat() {
        return getDecimalFormat(supportedFormat);
    }

    static DecimalFormat getDecimalFormat(SupportedFormat supportedFormat) {
        // Amount and any kind not listed both take the default branch, the amount format.
        switch (supportedFormat) {
            case CurrencyRate:
                return EpbSharedObjects.getCurrencyRateFormat();
            case LineNumber:
                return EpbSharedObjects.getLineNumberFormat();
            case LineTotal:
                return EpbSharedObjects.getLineTotalFormat();
            case LineTotalTax:
                return EpbSharedObjects.getLineTotalTaxFormat();
            case Quantity:
                return EpbSharedObjects.getQuantityFormat();
            case TaxRate:
                return EpbSharedObjects.getTaxRateFormat();
            case UnitCost:
                return EpbSharedObjects.getUnitCostFormat();
            case UnitPrice:
                return EpbSharedObjects.getUnitPriceFormat();
            case UomRate:
                return EpbSharedObjects.getUomRateFormat();
            default:
                return EpbSharedObjects.getAmountFormat();
        }
    }

    @Override
    public String convertForward(Object value) {
        if (value == null) {
            return "";
        }
        DecimalFormat decimalFormat = getDecimalFormat();
        // Values that are not numbers are tried as decimal text: " 12.50 " becomes 12.50 and is
        // formatted, while text that is not a number is shown as it is.
        if (!(value instanceof Number)) {
            try {
                value = new BigDecimal(value.toString().trim());
            } catch (NumberFormatException ex) {
                return value.toString();
            }
        }
        // DecimalFormat is not thread-safe and these instances are shared, so formatting locks the
        // instance. This guards only against other code that locks it the same way.
        synchronized (decimalFormat) {
            return decimalFormat.format(value);
        }
    }

    @Override
    public Object convertReverse(String text) {
        // Blank text clears any mark and reads back as null, whatever the source type.
        if (text == null || text.trim().length() == 0) {
            mark(false);
            return null;
        }
        BigDecimal number;
        try {
            // Only commas are removed, so "1,234.5" reads as 1234.5, but text with a currency sign
            // or inner spaces is refused. The format's own symbols play no part here.
            number = new BigDecimal(text.trim().replace(",", ""));
        } catch (NumberFormatException ex) {
            mark(true);
            // The parse failure becomes the cause. The field stays pink until a later read
            // succeeds or is blank.
            throw new IllegalArgumentException("Not a number: " + text, ex);
        }
        mark(false);
        // Narrowing truncates and wraps without error: "12.9" gives 12 for Integer, and 40000
        // gives -25536 for Short.
        if (sourceType == BigInteger.class) {
            return number.toBigInteger();
        } else if (sourceType == Integer.class || sourceType == int.class) {
            return number.intValue();
        } else if (sourceType == Long.class || sourceType == long.class) {
            return number.longValue();
        } else if (sourceType == Short.class || sourceType == short.class) {
            return number.shortValue();
        } else if (sourceType == Double.class || sourceType == double.class) {
            return number.doubleValue();
        } else if (sourceType == Float.class || sourceType == float.class) {
            return number.floatValue();
        } else if (sourceType == String.class) {
            // toPlainString avoids exponent notation, so "1E+3" is stored as "1000".
            return number.toPlainString();
        } else {
            return number;
        }
    }

    private void mark(boolean invalid) {
        if (textField != null) {
            // Restores the look-and-feel default rather than a saved colour, so a background set
            // elsewhere is replaced on every read.
            textField.setBackground(invalid ? Color.PINK : UIManager.getColor("TextField.background"));
        }
    }
}
