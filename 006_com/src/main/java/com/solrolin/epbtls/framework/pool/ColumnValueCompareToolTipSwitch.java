/*
 * Picks a cell's background by comparing two properties of the row object. It returns
 * compareDiffBackground when they differ and defaultBackground otherwise, and it never supplies
 * tooltip text. The constructor fixes both property names and both colours. getSuggestedColor
 * reads the two values through commons-beanutils and compares them as BigDecimal or as String.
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

/**
 * Highlights a cell when the values of two columns of the record differ
 */
public class ColumnValueCompareToolTipSwitch implements ToolTipSwitch {

    private static final Log LOG = LogFactory.getLog(ColumnValueCompareToolTipSwitch.class);
    /*
     * internal constants
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String EMPTY = "";
    /*
     * bound field name
     */
    private final String fieldName;
    private final Color defaultBackground;

    /**
     * Name of the second property, which is compared against the bound field.
     */
    private final String byCcomparingFieldName;
    private final Color compareDiffBackground;

    public ColumnValueCompareToolTipSwitch(String fieldName, String byCcomparingFieldName, Color defaultBackground, Color compareDiffBackground) {
        this.fieldName = fieldName;
        this.byCcomparingFieldName = byCcomparingFieldName;
        this.defaultBackground = defaultBackground;
        this.compareDiffBackground = compareDiffBackground;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public String getBoundFieldName() {
        return fieldName;
    }

    @Override
    public String getToolTip(Object rowObject, ValueContext[] valueContexts) {
        return null;
    }

    @Override
    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts) {
        try {
            // With no row, or no colour for differences, the properties are not read at all.
            if (rowObject == null||compareDiffBackground==null) {
                return defaultBackground;
            }

            // A BigDecimal property is kept as is; any other value comes back from BeanUtils as a
            // String, so each value ends up as a BigDecimal, a String or null.
            Object value =(PropertyUtils.getProperty(rowObject, fieldName) instanceof BigDecimal ? PropertyUtils.getProperty(rowObject, fieldName) : BeanUtils.getProperty(rowObject, fieldName));
            Object byCcomparingValue =(PropertyUtils.getProperty(rowObject, byCcomparingFieldName) instanceof BigDecimal ? PropertyUtils.getProperty(rowObject, byCcomparingFieldName) : BeanUtils.getProperty(rowObject, byCcomparingFieldName));

            // Null counts as zero, and compareTo ignores scale, so 1.0 against 1.00, or null
            // against 0, gives the default colour.
            if ((value instanceof BigDecimal || value == null) && (byCcomparingValue instanceof BigDecimal || byCcomparingValue == null)) {
                if (((BigDecimal) (value == null ? ZERO : value)).compareTo((BigDecimal) (byCcomparingValue == null ? ZERO : byCcomparingValue)) != 0) {
                    return compareDiffBackground;
                }
            }else if ((value instanceof String || value == null) && (byCcomparingValue instanceof String || byCcomparingValue == null)) {
                if (!((String) (value == null ? EMPTY : value)).equals((String) (byCcomparingValue == null ? EMPTY : byCcomparingValue))) {
                    return compareDiffBackground;
                }
            }

            return defaultBackground;
        } catch (Throwable t) {
            LOG.error("error getting tooltip", t);
            return defaultBackground;
        }
    }

}
