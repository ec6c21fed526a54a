/*
 * Recomputes a bean line's UOM ratio whenever its stock quantity changes. It hands the UOM
 * quantity, stock quantity and stock id to Calculator.getUomRatio and writes the result to the
 * ratio property. The second constructor renames the three quantity properties, while stkId stays
 * fixed. Nothing is written when either quantity is null, and any reflection or calculation
 * failure is logged with the bean left unchanged.
 */
package com.solrolin.app.foimp;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkQtyAutomator implements Automator{
    private static final Log LOG = LogFactory.getLog(CustomizeStkQtyAutomator.class);
    private final String UOM_QTY = "uomQty";
    private final String STK_QTY = "stkQty";
    private final String UOM_RATIO = "uomRatio";
    private final String stkIdFieldName = "stkId";
    protected final String uomRatioFieldName;
    protected final String stkQtyFieldName;
    protected final String uomQtyFieldName;

    public CustomizeStkQtyAutomator() {
        uomRatioFieldName = UOM_RATIO;
        uomQtyFieldName = UOM_QTY;
        stkQtyFieldName = STK_QTY;
    }

    /**
     * The argument order is UOM quantity, ratio, stock quantity, which matches the default names
     * uomQty, uomRatio and stkQty; swapping them makes the automator read and write the wrong
     * properties.
     */
    public CustomizeStkQtyAutomator(final String purUomQty, final String purUomRatio, final String purStkQty) {
        uomRatioFieldName = purUomRatio;
        uomQtyFieldName = purUomQty;
        stkQtyFieldName = purStkQty;
    }

    @Override
    public String getSourceFieldName() {
        return stkQtyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {
                    uomRatioFieldName
                };
    }

    @Override
    public void initialize(ValueContext[] paramArrayOfValueContext) {
    }

    @Override
    public void action(Object paramObject, ValueContext[] paramArrayOfValueContext) {
        try {
            PropertyUtils.describe(paramObject);

            // Both casts assume BigDecimal properties; a property of another type raises
            // ClassCastException, and a missing one raises NoSuchMethodException, both of which
            // end in the log call with no write.
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(paramObject, stkQtyFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(paramObject, uomQtyFieldName);

            String stkId = (String) PropertyUtils.getProperty(paramObject, stkIdFieldName);

            if(stkQty != null && uomQty != null){ //PN: Make sure there is values being parsed into Calculator
                BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
                PropertyUtils.setProperty(paramObject, uomRatioFieldName, uomRatio);
            }
        }catch(final Exception e){
            LOG.error("error in action", e);
        }
    }

    @Override
    public void cleanup(){
    }
}
