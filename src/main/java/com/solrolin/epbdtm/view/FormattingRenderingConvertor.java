/*
 * Turns a cell value into display text in three steps: an optional embedded convertor rewrites the
 * value, blank input becomes empty text, and then the kind picks a shared session format or plain
 * text. Number kinds parse the value (a number or numeric text) into a BigDecimal and format it
 * with their own format. Date kinds format only real Date objects. Any failure is logged and the
 * unformatted text is shown instead, so rendering never throws to the table.
 */
package com.solrolin.epbdtm.view;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.math.BigDecimal;
import java.text.Format;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Formats numbers and dates with the session formats (EpbSharedObjects) of one kind of value.
 */
public class FormattingRenderingConvertor implements RenderingConvertor {

    /**
     * The kind of value formatted. Auto picks the format from the value: a date with a time of
     * day as date-time, any other date as date, a number plainly.
     */
    public enum FormatterType {
        Amount, CurrencyRate, LineNumber, LineTotal, LineTotalTax, Quantity, TaxRate, UnitCost, UnitPrice, UomRate, Date, DateTime, Auto
    }

    /**
     * Never null: the constructor maps a null kind to Auto, so the switches below always have a
     * case.
     */
    private final FormatterType formatterType;
    /**
     * May be null; when it is, the raw cell value is formatted directly.
     */
    private final RenderingConvertor embeddedRenderingConvertor;

    public FormattingRenderingConvertor(FormatterType formatterType) {
        this(formatterType, null);
    }

    /**
     * The embedded convertor converts the value first (names, computed columns); its text is then
     * formatted when it is a number (or a date for the date kinds).
     */
    public FormattingRenderingConvertor(FormatterType formatterType, RenderingConvertor embeddedRenderingConvertor) {
        this.formatterType = formatterType == null ? FormatterType.Auto : formatterType;
        this.embeddedRenderingConvertor = embeddedRenderingConvertor;
    }

    public RenderingConvertor getEmbeddedRenderingConvertor() {
        return embeddedRenderingConvertor;
    }

    public FormatterType getFormatterType() {
        return formatterType;
    }

    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> row, Map<String, Object> parameter) {
        // The embedded result is text, so after this step a number kind has to parse it back. A
        // null result keeps the original value, matching the "no conversion" rule of
        // RenderingConvertor.
        if (embeddedRenderingConvertor != null) {
            String convertedValue = embeddedRenderingConvertor.getConvertedValueString(columnName, value, row, parameter);
            if (convertedValue != null) {
                value = convertedValue;
            }
        }
        // Everything below is guarded so a bad value or format falls back to plain text rather
        // than breaking the table row.
        try {
            if (value == null) {
                return "";
            }
            // Text that is only spaces shows as empty, so a blank numeric column does not reach
            // the BigDecimal parse.
            if (value instanceof String && ((String) value).trim().length() == 0) {
                return "";
            }
            switch (formatterType) {
                case Date:
                case DateTime:
                    // Text from an embedded convertor, or a value that is not a Date, is shown as
                    // is under the date kinds.
                    if (!(value instanceof Date)) {
                        return value.toString();
                    }
                    return format(formatterType == FormatterType.Date ? EpbSharedObjects.getDateFormat() : EpbSharedObjects.getDateTimeFormat(), value);
                case Auto:
                    if (value instanceof Date) {
                        // Milliseconds are not checked, so 00:00:00.500 counts as no time of day
                        // and gets the date format, while 14:30:00 gets the date-time format.
                        return format(hasTimeOfDay((Date) value) ? EpbSharedObjects.getDateTimeFormat() : EpbSharedObjects.getDateFormat(), value);
                    }
                    BigDecimal autoNumber = toBigDecimal(value);
                    // The result carries no format and no exponent: 12.500 shows as "12.5", and
                    // 1E+2 shows as "100".
                    return autoNumber == null ? value.toString() : autoNumber.stripTrailingZeros().toPlainString();
                default:
                    BigDecimal number = toBigDecimal(value);
                    if (number == null) {
                        return value.toString();
                    }
                    return format(getNumberFormat(), number);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // By this point value may already be the embedded convertor's text, so that text is
            // what shows.
            return value == null ? "" : value.toString();
        }
    }

    /**
     * Only the number kinds call this, since Date, DateTime and Auto return earlier. That is why
     * the default case serves UomRate alone.
     */
    private Format getNumberFormat() {
        switch (formatterType) {
            case Amount:
                return EpbSharedObjects.getAmountFormat();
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
            default:
                return EpbSharedObjects.getUomRateFormat();
        }
    }

    /**
     * Formats are not thread safe and are shared by the session.
     */
    private static String format(Format format, Object value) {
        // With no session format set, the value's own text is shown, for example a BigDecimal
        // prints as "12.50".
        if (format == null) {
            return value.toString();
        }
        // The lock is the shared format instance itself, so every convertor that formats with the
        // same Format waits on the same monitor.
        synchronized (format) {
            return format.format(value);
        }
    }

    private static boolean hasTimeOfDay(Date date) {
        // The hour, minute and second are read in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) != 0 || calendar.get(Calendar.MINUTE) != 0 || calendar.get(Calendar.SECOND) != 0;
    }

    private static BigDecimal toBigDecimal(Object value) {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        } else if (value instanceof Number) {
            // Going through the text keeps a Double 0.1 as 0.1 rather than its binary expansion. A
            // Double NaN throws here, and the caller's catch then shows "NaN".
            return new BigDecimal(value.toString());
        } else {
            try {
                // Surrounding spaces are allowed, so " 5 " parses as 5. Text such as "abc" returns
                // null, and the caller then shows it unformatted.
                return new BigDecimal(value.toString().trim());
            } catch (NumberFormatException ex) {
                return null;
            }
        }
    }
}
