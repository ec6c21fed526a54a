/*
 * Computes a line amount as the product of two numeric bean properties whose names are chosen by
 * the caller. The names go to the SimpleCalculator constructor and are also kept here, because
 * calculateLine and both field-name lists need them. Either value being null, or any read or cast
 * failure, yields null instead of an exception.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomScanLineTotalAmount extends SimpleCalculator{
    
    private static final Log LOG = LogFactory.getLog(CustomScanLineTotalAmount.class);
    
    private final String uomQtyFieldName;
    private final String netPriceFieldName;

    
    public CustomScanLineTotalAmount(String uomQtyFieldName, 
            String netPriceFieldName, 
            String suggestedDisplayName) {

        super(uomQtyFieldName, 0, netPriceFieldName, suggestedDisplayName);        
        this.uomQtyFieldName = uomQtyFieldName;
        this.netPriceFieldName = netPriceFieldName;
    }

    protected Number calculateLine(Object bean) {
        try {
            Number uomQty = (Number) PropertyUtils.getProperty(bean, uomQtyFieldName);
            Number netPrice = (Number) PropertyUtils.getProperty(bean, netPriceFieldName);
            if (netPrice == null || uomQty == null) {
                return null;
            } else {
                // Always returns a Double; for example a quantity of 3 and a net price of 2.5 give
                // 7.5.
                return uomQty.doubleValue() * netPrice.doubleValue();
            }
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    protected String[] getInvolvedFiledNames() {
        return new String[]{
            uomQtyFieldName, netPriceFieldName
        };
    }

    /**
     * Both properties must be numeric, so this list repeats the full field list.
     */
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{
            uomQtyFieldName, netPriceFieldName
        };
    }
}
