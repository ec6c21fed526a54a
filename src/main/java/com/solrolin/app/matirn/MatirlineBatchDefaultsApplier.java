package com.solrolin.app.matirn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Matirline;
import com.bririren.pst.entity.MatirlineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Sets new MatirlineBatch rows' unit, quantities and next line number from the parent Matirline
 * and the system settings.
 */
public class MatirlineBatchDefaultsApplier implements DefaultsApplier {

//<editor-fold defaultstate="collapsed" desc="private fields">
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    private String PROPERTY_UOM="uom";
    private String PROPERTY_UOM_RATIO="uomRatio";
    private String PROPERTY_STK_QTY="stkQty";
    private String PROPERTY_UOM_QTY="uomQty";
    private String PROPERTY_UOM_ID="uomId";
    private String PROPERTY_STK_ID="stkId";
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final Calculator maxLineNoCalculator;
    /**
     * Set by initialize and cleared by cleanup, so applyDefaults only sees the parent line between
     * those calls.
     */
    private ValueContext matirlineValueContext;
//</editor-fold>
    
    public MatirlineBatchDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] parameters) {
        MatirlineBatch matirlineBatch = (MatirlineBatch) applicant;
        // Without a parent line context, uom and uomId are left unset.
        if(matirlineValueContext!=null){
            matirlineBatch.setUom((String)matirlineValueContext.getContextValue(PROPERTY_UOM));
            matirlineBatch.setUomId((String)matirlineValueContext.getContextValue(PROPERTY_UOM_ID));
        }
        // When MASBATCHDEFQTY is "Y", the batch starts at one unit and its stock quantity is
        // derived from that unit. Any other value copies the parent line's quantities.
        String defqtySetting = BusinessUtility.getSetting("MASBATCHDEFQTY");
        if ("Y".equals(defqtySetting)) {
            matirlineBatch.setUomQty(bigDecimalONE);
            if(matirlineValueContext!=null){
                BigDecimal uomRatio = (BigDecimal)matirlineValueContext.getContextValue(PROPERTY_UOM_RATIO);
                matirlineBatch.setUomRatio(uomRatio);
                String stkId = (String)matirlineValueContext.getContextValue(PROPERTY_STK_ID);
                // The stock quantity comes from one unit, the parent's uomRatio and stkId.
                BigDecimal stkQty = com.solrolin.epbtls.maths.Calculator.getStkQty(bigDecimalONE, uomRatio, stkId);  
                matirlineBatch.setStkQty(stkQty);
            }
        }else{
            if(matirlineValueContext!=null){
                // The parent line's uomQty, uomRatio and stkQty are copied as they are.
                matirlineBatch.setUomQty((BigDecimal)matirlineValueContext.getContextValue(PROPERTY_UOM_QTY));
                matirlineBatch.setUomRatio((BigDecimal)matirlineValueContext.getContextValue(PROPERTY_UOM_RATIO));
                matirlineBatch.setStkQty((BigDecimal)matirlineValueContext.getContextValue(PROPERTY_STK_QTY));
            }
        }
        final Object loadFromSystemClipboard = ValueContextUtility.findValueIn(parameters, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // The check uses reference comparison. Cached Integer.valueOf instances for 0, 1 and 2
        // match values boxed the same way, and these three skip renumbering. Null or any other
        // value assigns a new line number.
        final boolean updateLineNo = loadFromSystemClipboard == null || (Integer.valueOf(0) != loadFromSystemClipboard && Integer.valueOf(1) != loadFromSystemClipboard && Integer.valueOf(2) != loadFromSystemClipboard);
        if (updateLineNo) {
            final Object currentValue = maxLineNoCalculator.getCurrentValue();
            // The next line number is the current maximum plus one: null gives 1 and 7 gives 8.
            // longValue drops any fraction, so 7.5 also gives 8.
            matirlineBatch.setLineNo(((currentValue == null) ? bigDecimalZERO : new BigDecimal(((Number) currentValue).longValue())).add(bigDecimalONE));
        }
    }
    
    @Override
    public void initialize(ValueContext[] parameters) {
        // Looks up the parent Matirline context by class name. It is null when the parameters hold
        // no such context.
        matirlineValueContext = ValueContextUtility.findValueContext(parameters, Matirline.class.getName());
    }
    @Override
    public void cleanup() {        
        // Dropping the reference keeps one parent line's values from reaching a later session.
        matirlineValueContext=null;
    }
}
