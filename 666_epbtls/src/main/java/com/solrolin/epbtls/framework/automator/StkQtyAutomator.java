/*
 * Derives a row's uomRatio from its stkQty and uomQty. action reads both quantities and the stkId.
 * When both quantities are present, it passes them to Calculator.getUomRatio and writes the result
 * back. Any exception is logged and uomRatio is left unchanged; initialize and cleanup do nothing.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkQtyAutomator implements Automator{

    private static final Log LOG = LogFactory.getLog(StkQtyAutomator.class);
    private final String stkIdFieldName = "stkId";
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
  

    @Override
    public String getSourceFieldName() {
        // stkQty is reported as the source field, though action also reads uomQty and stkId.
        return this.stkQtyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
            this.uomRatioFieldName
        };
    }

    @Override
    public void initialize(ValueContext[] vctxs) {
        
    }

    @Override
    public void action(Object row, ValueContext[] vctxs) {
        try {
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(row, stkQtyFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(row, uomQtyFieldName);

            String stkId = (String) PropertyUtils.getProperty(row, stkIdFieldName);

            // If either quantity is null, uomRatio keeps its old value rather than being cleared.
            // uomQty is the first argument and stkQty the second; a null stkId is passed on
            // unchanged.
            if (stkQty != null && uomQty != null) {                
                BigDecimal uomRatio = Calculator.getUomRatio(
                    uomQty, stkQty, stkId
                );
                PropertyUtils.setProperty(
                    row, uomRatioFieldName, uomRatio
                );
            }
        } catch (final Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
