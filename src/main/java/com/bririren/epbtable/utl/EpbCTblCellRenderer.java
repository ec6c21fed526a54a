/*
 * Renders table cells with striped rows, text aligned by value type, and values formatted per
 * column. Each call first lets the default renderer set the text, then looks up a format for the
 * column. That is a format already cached under the column name, else a pattern registered for the
 * field name, else a default date, timestamp, integer or decimal format chosen by the value's
 * type; the choice is then cached. Because the cache is keyed by column name only, the first value
 * that yields a format fixes the format for that column until cleanup is called.
 */
package com.bririren.epbtable.utl;

import com.bririren.framework.Formatting;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbCTblCellRenderer extends DefaultTableCellRenderer {

    private static final Log LOG = LogFactory.getLog(EpbCTblCellRenderer.class);
    /**
     * Read from the look and feel; UIManager returns null when the current look and feel defines
     * no such color.
     */
    private static final Color ALTERNATE_ROW_COLOR = UIManager.getColor("Table.alternateRowColor");
    /**
     * One calendar, reused across calls to test whether a date falls exactly at midnight.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final Format defaultDateFormat = Formatting.getDateFormatInstance();
    private final Format defaultTimestampFormat = Formatting.getTimestampFormatInstance();
    private final Format defaultIntegerFormat = Formatting.getIntegerFormatInstance();
    private final Format defaultDecimalFormat = Formatting.getDecimalFormatInstance();
    /**
     * Formats cached per column name and cleared by cleanup.
     */
    private final Map<String, Format> fieldNameToFormat = new HashMap<String, Format>();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Odd rows and selected or focused cells paint their own background, while unselected even
        // rows stay transparent so the table background shows. Example: unselected row 3 is opaque
        // in the alternate color, and row 4 is not painted.
        setOpaque(isSelected || hasFocus || (row % 2 != 0));
        if (!isSelected && !hasFocus) {
            setBackground(ALTERNATE_ROW_COLOR);
        }
        // Strings start at the leading edge; numbers, dates and every other type sit at the
        // trailing edge.
        setHorizontalAlignment((value instanceof String) ? SwingConstants.LEADING : SwingConstants.TRAILING);
        String fieldName = table.getColumnName(column);
        // Columns whose name ends in recKey, in any letter case, skip formatting and keep the
        // default text.
        if (fieldName != null && fieldName.toUpperCase().endsWith(PROPERTY_REC_KEY.toUpperCase())) {
            return this;
        }
        Format format = getFormat(fieldName, value);
        if (format != null && value != null) {
            try {
                try {
                    // On a formatting error the cell keeps the plain text set by the default
                    // renderer, and the row, column, field, value and format pattern are logged.
                    setText(format.format(value));
                } catch (Throwable t) {
                    StringBuilder message = new StringBuilder();
                    message.append("\nrow: ").append(row);
                    message.append("\ncolumn: ").append(column);
                    message.append("\nfieldName: ").append(fieldName);
                    message.append("\nvalue: ").append(value);
                    message.append("\nformat: ").append(format instanceof SimpleDateFormat ? ((SimpleDateFormat)format).toPattern() : (format instanceof DecimalFormat) ? ((DecimalFormat)format).toPattern() : format);
                    LOG.error(message.toString(), t);
                }
            } catch (Throwable t) {
            }
        }
        return this;
    }

    public void cleanup() {
        fieldNameToFormat.clear();
    }

    private Format getFormat(String fieldName, Object value) {
        Format format = fieldNameToFormat.get(fieldName);
        if (format != null) {
            return format;
        } else if (value instanceof Date) {
            DateFormat dateFormat = getRegisteredDateFormat(fieldName);
            if (dateFormat != null) {
                format = dateFormat;
            } else {
                // AM_PM 0 together with HOUR 0 means the hour of the day is 0. Example:
                // 00:00:00.000 gets the date format, while 00:00:01 gets the timestamp format.
                calendar.setTime((Date) value);
                // a value at exactly midnight is shown as a plain date
                format = (calendar.get(Calendar.AM_PM) == 0
                        && calendar.get(Calendar.HOUR) == 0
                        && calendar.get(Calendar.MINUTE) == 0
                        && calendar.get(Calendar.SECOND) == 0
                        && calendar.get(Calendar.MILLISECOND) == 0) ? defaultDateFormat : defaultTimestampFormat;
            }
        } else if (value instanceof Number) {
            NumberFormat numberFormat = getRegisteredNumberFormat(fieldName);
            if (numberFormat != null) {
                format = numberFormat;
            } else if (value instanceof BigInteger || value instanceof Integer || value instanceof Long || value instanceof Short) {
                format = defaultIntegerFormat;
            } else if (value instanceof BigDecimal || value instanceof Double || value instanceof Float) {
                format = defaultDecimalFormat;
            } else {
                format = null;
            }
        } else {
            format = null;
        }
        if (format != null) {
            // Only non-null formats are cached, so columns holding nulls or text are looked up
            // again on every call.
            fieldNameToFormat.put(fieldName, format);
        }
        return format;
    }

    private DateFormat getRegisteredDateFormat(String fieldName) {
        try {
            String formatPattern = Formatting.getRegisteredFormat(fieldName);
            // A null or empty pattern counts as no registration, leaving the choice to the type
            // default.
            if (formatPattern == null || formatPattern.isEmpty()) {
                return null;
            } else {
                return new SimpleDateFormat(formatPattern);
            }
        } catch (Throwable t) {
            LOG.debug("error getting registered date format");
            return null;
        }
    }

    private NumberFormat getRegisteredNumberFormat(String fieldName) {
        try {
            String formatPattern = Formatting.getRegisteredFormat(fieldName);
            if (formatPattern == null || formatPattern.isEmpty()) {
                return null;
            } else {
                return new DecimalFormat(formatPattern);
            }
        } catch (Throwable t) {
            LOG.debug("error getting registered date format");
            return null;
        }
    }
    /**
     * A column-name suffix, compared without regard to case, that exempts a column from
     * formatting.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
}
