/*
 * Recomputes a bean line's stock quantity whenever its UOM quantity changes. It passes the UOM
 * quantity, UOM ratio and stock id to Calculator.getStkQty and writes the result to the stock
 * quantity property. The second constructor renames the three quantity properties, while stkId
 * stays fixed. When either input is null nothing is written, and any failure is logged with the
 * bean left unchanged.
 */
package com.solrolin.app.foimp;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeUomQtyAutomator implements Automator{
    private static final Log LOG = LogFactory.getLog(CustomizeUomQtyAutomator.class);
    private final String UOM_QTY = "uomQty";
    private final String STK_QTY = "stkQty";
    private final String UOM_RATIO = "uomRatio";
    private final String stkIdFieldName = "stkId";
    protected final String uomRatioFieldName;
    protected final String stkQtyFieldName;
    protected final String uomQtyFieldName;

    public CustomizeUomQtyAutomator() {
        uomQtyFieldName = UOM_QTY;
        stkQtyFieldName = STK_QTY;
        uomRatioFieldName = UOM_RATIO;
    }

    /**
     * The argument order is UOM quantity, ratio, stock quantity, which matches the default names
     * uomQty, uomRatio and stkQty.
     */
    public CustomizeUomQtyAutomator(final String purUomQty, final String purUomRatio, final String purStkQty) {
        uomQtyFieldName = purUomQty;
        uomRatioFieldName = purUomRatio;
        stkQtyFieldName = purStkQty;
    }

    @Override
    public String getSourceFieldName() {
        return uomQtyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {
                    stkQtyFieldName
                };
    }

    @Override
    public void initialize(ValueContext[] paramArrayOfValueContext) {
    }

    @Override
    public void action(Object paramObject, ValueContext[] paramArrayOfValueContext) {
        try {
            PropertyUtils.describe(paramObject);

            // Reading throws NoSuchMethodException when the bean lacks a property, and a
            // non-BigDecimal value throws ClassCastException; both end in the log call with no
            // write.
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(paramObject, uomRatioFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(paramObject, uomQtyFieldName);

            String stkId = (String) PropertyUtils.getProperty(paramObject, stkIdFieldName);

            if(uomQty != null && uomRatio != null){ //PN: Make sure there is values being parsed into Calculator
                BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                PropertyUtils.setProperty(paramObject, stkQtyFieldName, stkQty);
            }
        }catch(final Exception e){
            LOG.error("error in action", e);
        }
    }

    @Override
    public void cleanup(){
    }
}
