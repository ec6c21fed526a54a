/*
 * Classifies each offered row by comparing its balQty with its stkQty, both read by reflection,
 * and turns the result into a row colour and a hint text taken from the "dnn" bundle. Both public
 * methods run the classification separately for the same row, and cleanup has nothing to release.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Marks the source lines offered for transfer that have been transferred before: grey when nothing
 * is left (balance 0 or less), blue when only part of the quantity is left.
 */
public class TransferIndicationSwitch implements IndicationSwitch {

    @Override
    public Color getIndicationColor(Object rowData, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        int state = getState(rowData);
        // Example with stkQty 10: balQty 0 gives grey, 4 gives blue, and 10 gives null, meaning no
        // colour.
        return state == FULLY ? fullyColor : state == PARTIALLY ? partiallyColor : null;
    }

    @Override
    public String getIndicationHint(Object rowData, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        int state = getState(rowData);
        // Null for rows that need no mark, matching the null colour.
        return state == FULLY ? bundle.getString("STRING_FULLY_TRANSFERRED") : state == PARTIALLY ? bundle.getString("STRING_PARTIALLY_TRANSFERRED") : null;
    }

    @Override
    public void cleanup() {
    }

    /**
     * NONE when the row carries no balance or quantity, else how much of it is left.
     */
    private int getState(Object rowData) {
        try {
            // describe lists every readable property, so checking both keys first lets rows of
            // other bean types fall to NONE without an exception.
            Map properties = PropertyUtils.describe(rowData);
            if (!properties.containsKey(PROPERTY_BAL_QTY) || !properties.containsKey(PROPERTY_STK_QTY)) {
                return NONE;
            }
            // A value that is not a BigDecimal fails the cast and ends in the catch, which returns
            // NONE.
            BigDecimal balQty = (BigDecimal) PropertyUtils.getProperty(rowData, PROPERTY_BAL_QTY);
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(rowData, PROPERTY_STK_QTY);
            if (balQty == null || stkQty == null) {
                return NONE;
            }
            if (balQty.signum() <= 0) {
                return FULLY;
            }
            // A balance equal to or above stkQty, such as 12 against 10, counts as untouched and
            // gets no mark.
            return balQty.compareTo(stkQty) < 0 ? PARTIALLY : NONE;
        } catch (Throwable throwable) {
            LOG.error("error reading quantities", throwable);
            // Any failure is logged and treated as no mark, so the caller never sees an exception.
            return NONE;
        }
    }

    private static final Log LOG = LogFactory.getLog(TransferIndicationSwitch.class);
    private static final String PROPERTY_BAL_QTY = "balQty";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final int NONE = 0;
    private static final int PARTIALLY = 1;
    private static final int FULLY = 2;
    private final Color fullyColor = Color.GRAY;
    private final Color partiallyColor = Color.BLUE;
    private final ResourceBundle bundle = ResourceBundle.getBundle("dnn", BundleControl.getAppBundleControl());
}
