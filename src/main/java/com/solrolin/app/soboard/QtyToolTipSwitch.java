/*
 * Picks a cell color for a quantity column by comparing the row's quantity with its on-hand
 * quantity. Properties are read by name through BeanUtils as strings and parsed into BigDecimal.
 * The field name given at construction selects the rule. Other fields, tooltips and foreground
 * colors get null. Any failure while reading or parsing is logged and yields null.
 */
package com.solrolin.app.soboard;

import com.bririren.framework.ToolTipSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigDecimal;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Suggests colors for the picking and machining quantity columns,
 * compared against the on-hand quantity of the row.
 */
public class QtyToolTipSwitch implements ToolTipSwitch {

    private static final Log LOG = LogFactory.getLog(QtyToolTipSwitch.class);
    private final String fieldName;
    private static final String PROPERTY_PICKING_QTY = "pickingQty";
    private static final String PROPERTY_MACHINING_QTY = "machiningQty";
    private static final String PROPERTY_ONHAND_QTY = "onhandQty";
    private static final String PROPERTY_DLYTYPE_ID = "dlytypeId";
    private static final String MACHINING = "MACHINING";
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * The bound field decides the rule in getSuggestedColor. It should be pickingQty or
     * machiningQty, or every color is null.
     */
    public QtyToolTipSwitch(String fieldName) {
        this.fieldName = fieldName;        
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
            if (PROPERTY_PICKING_QTY.equals(fieldName)) {
                // A null row or a null property counts as zero. Non-numeric text makes the
                // BigDecimal constructor throw, which ends in the catch below.
                BigDecimal pickingQty = (rowObject != null && BeanUtils.getProperty(rowObject, PROPERTY_PICKING_QTY) != null) ? new BigDecimal(BeanUtils.getProperty(rowObject, PROPERTY_PICKING_QTY)) : ZERO;
                BigDecimal onhandQty = (rowObject != null && BeanUtils.getProperty(rowObject, PROPERTY_ONHAND_QTY) != null) ? new BigDecimal(BeanUtils.getProperty(rowObject, PROPERTY_ONHAND_QTY)) : ZERO;
                // compareTo ignores scale, so "0.00" counts as zero. For example, onhand 0 gives
                // RED whatever is picked, onhand 5 with picking 3 gives GREEN, and onhand 2 with
                // picking 3 gives YELLOW.
                if (ZERO.compareTo(onhandQty) == 0) {
                    return Color.RED;                    
                } else if (onhandQty.compareTo(pickingQty) >= 0) {
                    return Color.GREEN;
                } else {
                    return Color.YELLOW;
                }                
            } else if (PROPERTY_MACHINING_QTY.equals(fieldName)) {
                String dlytypeId = (rowObject != null && BeanUtils.getProperty(rowObject, PROPERTY_DLYTYPE_ID) != null) ? BeanUtils.getProperty(rowObject, PROPERTY_DLYTYPE_ID) + "" : null;
                // Rows whose dlytypeId is null or anything but exactly MACHINING get no color.
                if (!MACHINING.equals(dlytypeId)) {
                    return null;
                }
                BigDecimal machiningQty = (rowObject != null && BeanUtils.getProperty(rowObject, PROPERTY_MACHINING_QTY) != null) ? new BigDecimal(BeanUtils.getProperty(rowObject, PROPERTY_MACHINING_QTY)) : ZERO;
                BigDecimal onhandQty = (rowObject != null && BeanUtils.getProperty(rowObject, PROPERTY_ONHAND_QTY) != null) ? new BigDecimal(BeanUtils.getProperty(rowObject, PROPERTY_ONHAND_QTY)) : ZERO;
                // The zero test is on machiningQty here, not on-hand. For example, machining 0
                // gives RED, machining 4 with onhand 4.0 gives GREEN since scale is ignored, and
                // onhand 3 or 6 against 4 gives YELLOW either way.
                if (ZERO.compareTo(machiningQty) == 0) {
                    return Color.RED;
                } else if (onhandQty.compareTo(machiningQty) == 0) {
                    return Color.GREEN;
                } else {
                    return Color.YELLOW;
                }
            } else {
                return null;
            }
        } catch (Throwable thrl) {
            LOG.error("Failed to getSuggestedColor", thrl);
            return null;
        }
    }

    @Override
    public Color getSuggestedForeground(Object o, ValueContext[] vcs) {
        return null;
    }
}
