/*
 * Colours a table cell by comparing two properties of the same row bean. When the two values
 * differ, it suggests a highlight background and, if one was given, a highlight foreground;
 * otherwise it suggests the default background and no foreground. Both colour methods read the two
 * properties the same way: BigDecimal values are kept as they are and anything else becomes a
 * BeanUtils string. The values are then compared either as numbers or as trimmed text. No tooltip
 * is produced, and the instance holds only the configuration set in its constructors.
 */
package com.solrolin.epbtls.framework.pool;

import com.bririren.framework.ToolTipSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigDecimal;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ColumnValueCompareToolTipSwitch implements ToolTipSwitch {

    private static final Log LOG = LogFactory.getLog(ColumnValueCompareToolTipSwitch.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String EMPTY = "";
    
    /**
     * The bound column, which is also the left side of every comparison against the
     * byCcomparingFieldName property.
     */
    private final String fieldName;
    private final Color defaultBackground;
    private final String byCcomparingFieldName;
    private final Color compareDiffBackground;
    private final Color compareDiffForeground;

    /**
     * With this constructor compareDiffForeground stays null, so getSuggestedForeground returns
     * null before reading any property.
     */
    public ColumnValueCompareToolTipSwitch(String fieldName, String byCcomparingFieldName, Color defaultBackground, Color compareDiffBackground) {
        this.fieldName = fieldName;
        this.byCcomparingFieldName = byCcomparingFieldName;
        this.defaultBackground = defaultBackground;
        this.compareDiffBackground = compareDiffBackground;
        this.compareDiffForeground = null;
    }

    public ColumnValueCompareToolTipSwitch(String fieldName, String byCcomparingFieldName, Color defaultBackground, Color compareDiffBackground, Color compareDiffForeground) {
        this.fieldName = fieldName;
        this.byCcomparingFieldName = byCcomparingFieldName;
        this.defaultBackground = defaultBackground;
        this.compareDiffBackground = compareDiffBackground;
        this.compareDiffForeground = compareDiffForeground;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public String getBoundFieldName() {
        return this.fieldName;
    }

    @Override
    public String getToolTip(Object rowObject, ValueContext[] valueContexts) {
        return null;
    }

    @Override
    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts) {
        try {
            // A null compareDiffBackground turns comparison off entirely, so no property is read
            // and the default is returned.
            if (rowObject == null || this.compareDiffBackground == null) {
                return this.defaultBackground;
            }
            
            // Decimal properties are read as they are, others as strings through BeanUtils.
            Object value = PropertyUtils.getProperty(rowObject, fieldName) instanceof BigDecimal ? PropertyUtils.getProperty(rowObject, fieldName) : BeanUtils.getProperty(rowObject, fieldName);
            // The comparing property follows the same rule: a non-BigDecimal value reaches the
            // checks below as a String or null.
            Object byCcomparingValue = PropertyUtils.getProperty(rowObject, byCcomparingFieldName) instanceof BigDecimal ? PropertyUtils.getProperty(rowObject, byCcomparingFieldName) : BeanUtils.getProperty(rowObject, byCcomparingFieldName);
            // A null value on either side counts as zero, and compareTo ignores scale. So null
            // against 0.00 matches, 1.0 against 1.00 matches, and only 1.0 against 1.5 gets the
            // highlight.
            if ((value instanceof BigDecimal || value == null) && (byCcomparingValue instanceof BigDecimal || byCcomparingValue == null)) {
                if ((value == null ? ZERO : (BigDecimal) value).compareTo(byCcomparingValue == null ? ZERO : (BigDecimal) byCcomparingValue) != 0) {
                    return this.compareDiffBackground;
                }
            } else if ((value instanceof String || value == null) && (byCcomparingValue instanceof String || byCcomparingValue == null)) {
                if (!(value == null ? EMPTY : ((String) value).trim()).equals((byCcomparingValue == null ? EMPTY : ((String) byCcomparingValue).trim()))) {
                    return this.compareDiffBackground;
                }
            }
            return this.defaultBackground;
        } catch (Throwable th) {
            LOG.error("error getting suggested color", th);
            return this.defaultBackground;
        }
    }

    @Override
    public Color getSuggestedForeground(Object rowObject, ValueContext[] valueContexts) {
        try {
            if (rowObject == null || this.compareDiffForeground == null) {
                return null;
            }
            
            if (rowObject == null || this.compareDiffForeground == null) {
                return null;
            }
            // Reads and compares exactly as getSuggestedColor does, but returns
            // compareDiffForeground on a difference and null when the values are equal or of mixed
            // types.
            Object value = PropertyUtils.getProperty(rowObject, fieldName) instanceof BigDecimal ? PropertyUtils.getProperty(rowObject, fieldName) : BeanUtils.getProperty(rowObject, fieldName);
            Object byCcomparingValue = PropertyUtils.getProperty(rowObject, byCcomparingFieldName) instanceof BigDecimal ? PropertyUtils.getProperty(rowObject, byCcomparingFieldName) : BeanUtils.getProperty(rowObject, byCcomparingFieldName);
            if ((value instanceof BigDecimal || value == null) && (byCcomparingValue instanceof BigDecimal || byCcomparingValue == null)) {
                if ((value == null ? ZERO : (BigDecimal) value).compareTo(byCcomparingValue == null ? ZERO : (BigDecimal) byCcomparingValue) != 0) {
                    return this.compareDiffForeground;
                }
            } else if ((value instanceof String || value == null) && (byCcomparingValue instanceof String || byCcomparingValue == null)) {
                if (!(value == null ? EMPTY : ((String) value).trim()).equals((byCcomparingValue == null ? EMPTY : ((String) byCcomparingValue).trim()))) {
                    return this.compareDiffForeground;
                }
            }
            return null;
        } catch (Throwable th) {
            LOG.error("error getting suggested foreground", th);
            return this.defaultBackground;
        }
    }
}
