/*
 * Renders table cells with an opaque alternate background on odd rows, strings aligned to the
 * leading edge and other values to the trailing edge, and text produced by a Format picked per
 * column. getFormat first looks the column name up in a cache. Otherwise it chooses by value type,
 * preferring a pattern registered with Formatting for that name and falling back to the shared
 * integer, decimal, date or timestamp formats. Chosen formats are cached by column name, except
 * the default date and timestamp ones, and cleanup empties that cache.
 */
package com.solrolin.epbtls.internal.customize;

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

public class TableViewTableCellRenderer extends DefaultTableCellRenderer {

    /**
     * Read once from the look and feel's UI defaults when the class loads.
     */
    public static final Color ALTERNATE_ROW_COLOR = UIManager.getColor("Table.alternateRowColor");
    /**
     * Column names ending in this text, compared without regard to case, are shown without
     * formatting.
     */
    public static final String PROPERTY_REC_KEY = "recKey";

    private static final Log LOG = LogFactory.getLog(TableViewTableCellRenderer.class);

    /**
     * Reused by getFormat to test a date's time fields, instead of creating a calendar for each
     * cell.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final Format defaultDateFormat = Formatting.getDateFormatInstance();
    private final Format defaultTimestampFormat = Formatting.getTimestampFormatInstance();
    private final Format defaultIntegerFormat = Formatting.getIntegerFormatInstance();
    private final Format defaultDecimalFormat = Formatting.getDecimalFormatInstance();
    /**
     * Formats keyed by column name; a null column name is a valid key in a HashMap too.
     */
    private final Map<String, Format> fieldNameToFormat = new HashMap<String, Format>();

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        
        /* disable transparent highlight */
        setOpaque(isSelected || hasFocus || row % 2 != 0);
        
        // Unselected, unfocused cells are opaque only on odd rows, so this color shows on rows 1,
        // 3 and 5 while rows 0, 2 and 4 let the table background through.
        if (!isSelected && !hasFocus) {
            setBackground(ALTERNATE_ROW_COLOR);
        }

        /* set text horizontal alignment */
        setHorizontalAlignment(value instanceof String
                ? SwingConstants.LEADING
                : SwingConstants.TRAILING);

        // A name such as customerRecKey or RECKEY returns early and keeps the plain text the
        // superclass set from the value.
        String fieldName = table.getColumnName(column);
        if (fieldName != null && fieldName.toUpperCase().endsWith(PROPERTY_REC_KEY.toUpperCase())) {
            return this;
        }

        Format format = getFormat(fieldName, value);
        // The outer catch discards any error raised while building or logging the message, so
        // rendering still returns a component.
        try {
            // With no format or a null value, the superclass text stays, as for a Byte or an empty
            // cell.
            if (format != null && value != null) {
                try {
                    setText(format.format(value));
                } catch (Throwable t) {
                    // A failed format leaves the superclass text in place and logs the cell, the
                    // value and the format's pattern when it has one.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("\nrow: ").append(row);
                    stringBuilder.append("\ncolumn: ").append(column);
                    stringBuilder.append("\nfieldName: ").append(fieldName);
                    stringBuilder.append("\nvalue: ").append(value);
                    stringBuilder.append("\nformat: ").append((
                            format instanceof SimpleDateFormat
                            ? ((SimpleDateFormat) format).toPattern()
                            : format instanceof DecimalFormat
                            ? ((DecimalFormat) format).toPattern()
                            : format));
                    LOG.error(stringBuilder.toString(), t);
                }
            }
        } catch (Throwable ignore) {
        }

        return this;
    }

    public void cleanup() {
        fieldNameToFormat.clear();
    }

    private Format getFormat(String fieldName, Object value) {
        /* try getting format from the map */
        Format format = fieldNameToFormat.get(fieldName);
        // A cached format wins even when this value has a different type from the one it was
        // chosen for.
        if (format != null) {
            return format;
        }

        /* choose format based on value type */
        if (value instanceof java.util.Date) {
            /* check for registered date format */
            DateFormat registeredDateFormat = getRegisteredDateFormat(fieldName);
            // A registered pattern overrides the date-or-timestamp choice, and it is cached below.
            if (registeredDateFormat != null) {
                format = registeredDateFormat;
            } else {
                calendar.setTime((java.util.Date) value);
                // Exactly 00:00:00.000 gets the date format; any other time, such as 09:30, gets
                // the timestamp format.
                if (calendar.get(Calendar.AM_PM) == 0 && calendar.get(Calendar.HOUR) == 0
                        && calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.SECOND) == 0
                        && calendar.get(Calendar.MILLISECOND) == 0) {
                    format = defaultDateFormat;
                } else {
                    format = defaultTimestampFormat;
                }
            }
        } else if (value instanceof Number) {
            /* check for registered number format */
            NumberFormat registeredNumberFormat = getRegisteredNumberFormat(fieldName);
            if (registeredNumberFormat != null) {
                format = registeredNumberFormat;
            } else if (value instanceof BigInteger || value instanceof Integer 
                    || value instanceof Long || value instanceof Short) {
                format = defaultIntegerFormat;
            } else if (value instanceof BigDecimal || value instanceof Double || value instanceof Float) {
                format = defaultDecimalFormat;
            }
        }

        /* register format */
        if (format != null && format != defaultDateFormat && format != defaultTimestampFormat) {
            fieldNameToFormat.put(fieldName, format);
        }
        return format;
    }

    private DateFormat getRegisteredDateFormat(String fieldName) {
        try {
            // A null or empty pattern means nothing is registered for the name; any error,
            // including a pattern SimpleDateFormat rejects, also yields null.
            String registeredFormatPattern = Formatting.getRegisteredFormat(fieldName);
            return registeredFormatPattern != null && !registeredFormatPattern.isEmpty()
                    ? new SimpleDateFormat(registeredFormatPattern)
                    : null;
        } catch (Throwable t) {
            LOG.debug("error getting registered date format");
            return null;
        }
    }
    
    private NumberFormat getRegisteredNumberFormat(String fieldName) {
        try {
            // Same lookup as for dates, but it builds a DecimalFormat, and a pattern DecimalFormat
            // rejects yields null.
            String registeredFormatPattern = Formatting.getRegisteredFormat(fieldName);
            return registeredFormatPattern != null && !registeredFormatPattern.isEmpty()
                    ? new DecimalFormat(registeredFormatPattern)
                    : null;
        } catch (Throwable t) {
            LOG.debug("error getting registered date format");
            return null;
        }
    }
}
