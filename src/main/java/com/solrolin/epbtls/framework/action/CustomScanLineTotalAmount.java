/*
 * Computes each line's amount as quantity times net price for SimpleCalculator, reading both
 * values by property name from the line bean. Both property names are reported as the involved
 * fields and as the involved number fields.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomScanLineTotalAmount extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomScanLineTotalAmount.class);
    private final String uomQtyFieldName;
    private final String netPriceFieldName;

    public CustomScanLineTotalAmount(String uomQtyFieldName, String netPriceFieldName, String suggestedDisplayName) {
        super(uomQtyFieldName, 0, netPriceFieldName, suggestedDisplayName);
        this.uomQtyFieldName = uomQtyFieldName;
        this.netPriceFieldName = netPriceFieldName;
    }

    @Override
    protected Number calculateLine(Object line) {
        try {
            // A missing value in either property yields null rather than zero. For example, a
            // quantity of 3 and a price of 2.5 give 7.5 as a double.
            Number uomQty = (Number) PropertyUtils.getProperty(line, uomQtyFieldName);
            Number netPrice = (Number) PropertyUtils.getProperty(line, netPriceFieldName);
            if (netPrice == null || uomQty == null) {
                return null;
            }
            return uomQty.doubleValue() * netPrice.doubleValue();
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        return new String[]{uomQtyFieldName, netPriceFieldName};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{uomQtyFieldName, netPriceFieldName};
    }
}
