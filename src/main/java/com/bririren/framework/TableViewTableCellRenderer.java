/*
 * Turns each table cell value into display text and an alignment. getTableCellRendererComponent
 * lets the default renderer set colours and border, then takes the column name as the field name
 * and hands it with the value to format. format tries key fields, then a pattern registered for
 * the field, then dates, whole numbers, other numbers, and finally toString. Patterns are looked
 * up once per field name and value kind and kept in a map, misses included, until cleanup empties
 * it.
 */
package com.bririren.framework;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The cell renderer of the framework's tables. Dates show with the date format (or the timestamp
 * format when they carry a time of day), integers and decimals with the integer and decimal
 * formats, and a format registered for the column's field name (Formatting.registerFormat) wins;
 * keys (fields ending in "recKey") show unformatted. Numbers are right-aligned, everything else
 * left-aligned. The formatted text is in getText() after the call, for subclasses to work on.
 */
public class TableViewTableCellRenderer extends DefaultTableCellRenderer {

    private static final Log LOG = LogFactory.getLog(TableViewTableCellRenderer.class);
    private static final String PROPERTY_REC_KEY = "recKey";

    /**
     * One calendar is reused by every call; setTime overwrites it each time a date is formatted.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final Format defaultDateFormat = Formatting.getDateFormatInstance();
    private final Format defaultTimestampFormat = Formatting.getTimestampFormatInstance();
    private final Format defaultIntegerFormat = Formatting.getIntegerFormatInstance();
    private final Format defaultDecimalFormat = Formatting.getDecimalFormatInstance();
    /**
     * Keys are the field name plus "#date" or "#number", e.g. "amount#number"; a null entry
     * records that no usable pattern exists, so Formatting is asked only once per key.
     */
    private final Map<String, Format> registeredFormats = new HashMap<String, Format>();

    public TableViewTableCellRenderer() {
        super();
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Selected cells stay opaque so the selection background paints even on a transparent
        // table; a null table counts as opaque.
        setOpaque(isSelected || table == null || table.isOpaque());
        // The one renderer component paints every cell, so icon and tooltip are cleared to keep an
        // earlier cell's values from carrying over.
        setIcon(null);
        setToolTipText(null);
        final String fieldName = getFieldName(table, column);
        setText(format(fieldName, value));
        setHorizontalAlignment(value instanceof Number ? SwingConstants.TRAILING : SwingConstants.LEADING);
        return this;
    }

    /**
     * Forgets the formats registered for field names.
     */
    public void cleanup() {
        registeredFormats.clear();
    }

    /**
     * The text the value shows as in the field's column.
     */
    protected String format(String fieldName, Object value) {
        if (value == null) {
            return "";
        }
        try {
            // The suffix test ignores case, so "orderRecKey" and "ORDER_RECKEY" both match, and it
            // runs before registered patterns so keys never get grouping; toPlainString shows 1E+3
            // as 1000.
            if (fieldName != null && fieldName.toUpperCase().endsWith(PROPERTY_REC_KEY.toUpperCase())) {
                return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
            }
            final Format registeredFormat = getRegisteredFormat(fieldName, value);
            if (registeredFormat != null) {
                return registeredFormat.format(value);
            }
            if (value instanceof Date) {
                calendar.setTime((Date) value);
                // Only a time of exactly 00:00:00.000 in the default time zone counts as a plain
                // date; 14:30 picks the timestamp format.
                final boolean midnight = calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0
                        && calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0;
                return (midnight ? defaultDateFormat : defaultTimestampFormat).format(value);
            }
            // BigDecimal, Double and Float are not listed here and fall through to the decimal
            // format.
            if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof BigInteger || value instanceof Byte) {
                return defaultIntegerFormat.format(value);
            }
            if (value instanceof Number) {
                return defaultDecimalFormat.format(value);
            }
        } catch (IllegalArgumentException ex) {
            // A format that rejects the value falls through to toString.
            LOG.debug("value not formattable: " + value);
        }
        return value.toString();
    }

    private Format getRegisteredFormat(String fieldName, Object value) {
        if (fieldName == null || !(value instanceof Date || value instanceof Number)) {
            return null;
        }
        final String key = fieldName + (value instanceof Date ? "#date" : "#number");
        if (registeredFormats.containsKey(key)) {
            return registeredFormats.get(key);
        }
        Format format = null;
        final String pattern = Formatting.getRegisteredFormat(fieldName);
        if (pattern != null && !pattern.isEmpty()) {
            try {
                // A pattern the constructor rejects is logged and cached as null, so it is not
                // parsed again.
                format = value instanceof Date ? new SimpleDateFormat(pattern) : new DecimalFormat(pattern);
            } catch (IllegalArgumentException ex) {
                LOG.error("invalid format pattern for " + fieldName + ": " + pattern, ex);
            }
        }
        registeredFormats.put(key, format);
        return format;
    }

    private static String getFieldName(JTable table, int column) {
        // The column index is a view index and the column name is used as the field name; null
        // means no registered pattern or key handling applies.
        if (table == null || column < 0 || column >= table.getColumnCount()) {
            return null;
        }
        try {
            return table.getColumnName(column);
        } catch (RuntimeException ex) {
            return null;
        }
    }
}
