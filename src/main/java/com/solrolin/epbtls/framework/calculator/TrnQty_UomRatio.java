/*
 * Computes a line quantity as trnQty multiplied by uomRatio, both read by property name from the
 * bean. A null value, a non-numeric value or a read failure is logged where it throws, and yields
 * null.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TrnQty_UomRatio extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(TrnQty_UomRatio.class);
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_UOM_RATIO = "uomRatio";

    public TrnQty_UomRatio(String suggestedDisplayName) {
        super(PROPERTY_TRN_QTY, 0, PROPERTY_UOM_RATIO, suggestedDisplayName);
    }

    protected Number calculateLine(Object bean) {
        try {
            Number trnQty = (Number) PropertyUtils.getProperty(bean, PROPERTY_TRN_QTY);
            if (trnQty == null) {
                return null;
            }
            Number uomRatio = (Number) PropertyUtils.getProperty(bean, PROPERTY_UOM_RATIO);
            if (uomRatio == null) {
                return null;
            }
            // Example: trnQty 12 and uomRatio 0.5 give 6.0; the result is always a Double.
            return trnQty.doubleValue() * uomRatio.doubleValue();
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    protected String[] getInvolvedFiledNames() {
        return new String[]{
            PROPERTY_TRN_QTY, PROPERTY_UOM_RATIO
        };
    }

    /**
     * Both properties are multiplied, so both must be numeric.
     */
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{
            PROPERTY_TRN_QTY, PROPERTY_UOM_RATIO
        };
    }
}
