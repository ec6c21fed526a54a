/*
 * Fills default values into a new quotation line batch, taking unit and quantity details from the
 * parent quotation line when one is available. initialize finds the value context registered under
 * the Quotline class name and keeps it until cleanup. applyDefaults copies unit fields from the
 * parent only while that context is held. The MASBATCHDEFQTY setting chooses between starting the
 * batch at one unit, with stock quantity derived from the parent's ratio, and copying the parent's
 * quantities as they are. Unless the importer context carries load type 0, 1 or 2, the line number
 * is set to the calculator's current maximum plus one.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Quotline;
import com.bririren.pst.entity.QuotlineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class QuotlineBatchDefaultsApplier implements DefaultsApplier {
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String uomQtyFieldName = "uomQty";
    private final String uomRatioFieldName = "uomRatio";
    private final String stkQtyFieldName = "stkQty";
    
    private String PROPERTY_STK_ID="stkId";
    /**
     * Set by initialize and reset by cleanup. While it is null, no unit, ratio or stock quantity
     * is copied from the parent line.
     */
    private ValueContext quotlineValueContext;
    
    private final Calculator maxLineNoCalculator;
    
    private final ApplicationHomeVariable applicationHomeVariable;

    public QuotlineBatchDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        QuotlineBatch quotlineBatch = (QuotlineBatch)applicant;
        if(this.quotlineValueContext!=null){
        // uom and uomId are searched by field name across all the passed contexts, but only when a
        // parent Quotline context was found in initialize.
        String uom = (String)ValueContextUtility.findValue(valueContexts, this.uomFieldName);
        String uomId = (String)ValueContextUtility.findValue(valueContexts, this.uomIdFieldName);
        quotlineBatch.setUom(uom);
        quotlineBatch.setUomId(uomId);
        }
        
        // Only the exact value "Y" selects the fixed one-unit default. Any other value, including
        // a null setting, takes the branch that copies the parent's quantities.
        if("Y".equals(BusinessUtility.getSetting("MASBATCHDEFQTY"))){
           // uomQty becomes one even without a parent context; in that case ratio and stock
           // quantity are left unset.
           quotlineBatch.setUomQty(this.bigDecimalONE);
            if(this.quotlineValueContext!=null){
                BigDecimal uomRatio=(BigDecimal)this.quotlineValueContext.getContextValue(this.uomRatioFieldName);
                quotlineBatch.setUomRatio(uomRatio);
                String stkId=(String) this.quotlineValueContext.getContextValue(this.PROPERTY_STK_ID);
                // Stock quantity is computed from one unit, the parent's ratio and its stock id
                // rather than copied, because the batch quantity differs from the parent's.
                BigDecimal stkQty=com.solrolin.epbtls.maths.Calculator.getStkQty(this.bigDecimalONE,uomRatio,stkId);
                quotlineBatch.setStkQty(stkQty);
            }
            
        }else{
            if(this.quotlineValueContext!=null){
              // The parent's unit quantity, ratio and stock quantity are copied unchanged, so the
              // batch starts equal to its line.
              quotlineBatch.setUomQty((BigDecimal)this.quotlineValueContext.getContextValue(this.uomQtyFieldName));
              quotlineBatch.setUomRatio((BigDecimal)this.quotlineValueContext.getContextValue(this.uomRatioFieldName));
              quotlineBatch.setStkQty((BigDecimal)this.quotlineValueContext.getContextValue(this.stkQtyFieldName));
            }
        }

        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard"
                , Importer.CONTEXT_NAME_IMPORTER, false);

        // line numbers are only assigned when the record is not being loaded by the importer
        if (null == loadType
                || (Integer.valueOf(0) != loadType
                && Integer.valueOf(1) != loadType
                && Integer.valueOf(2) != loadType)) {
            Object maxLineNo = this.maxLineNoCalculator.getCurrentValue();

            quotlineBatch.setLineNo(
                    (null == maxLineNo
                    ? this.bigDecimalZERO
                    : new BigDecimal(((Number)maxLineNo).longValue())
                    ).add(this.bigDecimalONE)
                    );
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Locates the parent line's context by the Quotline class name; applyDefaults treats a
        // null result as having no parent.
        this.quotlineValueContext = ValueContextUtility.findValueContext(valueContexts, Quotline.class.getName());
    }

    @Override
    public void cleanup() {
        // Dropping the reference keeps a later applyDefaults from reusing a parent context from an
        // earlier run.
        this.quotlineValueContext = null;
    }
}
