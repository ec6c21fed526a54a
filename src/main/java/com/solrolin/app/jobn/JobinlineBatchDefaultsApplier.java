/*
 * Fills a new JobinlineBatch from its parent Jobinline line. initialize must run first: it keeps
 * the value context named after the Jobinline class, and applyDefaults reads unit, ratio and
 * quantity values from it by property name. The MASBATCHDEFQTY setting chooses between a fixed
 * quantity of one and copying the parent's quantities. The line number comes from the shared
 * max-line-number Calculator, and cleanup drops the kept context.
 */
package com.solrolin.app.jobn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Jobinline;
import com.bririren.pst.entity.JobinlineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class JobinlineBatchDefaultsApplier implements DefaultsApplier {
    
    /**
     * If no context matches, the field stays null and every copy from the parent below is skipped.
     */
    public void initialize(ValueContext[] valueContext) {
        this.jobinlineValueContext = ValueContextUtility.findValueContext(valueContext, Jobinline.class.getName());
    }
    
    public void applyDefaults(Object bean, ValueContext[] valueContext) {
        JobinlineBatch template = (JobinlineBatch) bean;
        if (this.jobinlineValueContext != null) {
            template.setUom((String)this.jobinlineValueContext.getContextValue(PROPERTY_UOM));
            template.setUomId((String)this.jobinlineValueContext.getContextValue(PROPERTY_UOM_ID));
        }
        // When MASBATCHDEFQTY is Y, uomQty is set to 1 whether or not the parent context exists;
        // the ratio and stkQty are filled only when it does.
        String defQtySetting = BusinessUtility.getSetting("MASBATCHDEFQTY");
        if ("Y".equals(defQtySetting)) {
            template.setUomQty(bigDecimalONE);
            if (this.jobinlineValueContext != null) {
                BigDecimal tempUomRatio = (BigDecimal) this.jobinlineValueContext.getContextValue(PROPERTY_UOM_RATIO);
                template.setUomRatio(tempUomRatio);
                String tempStkId = (String)this.jobinlineValueContext.getContextValue(PROPERTY_STK_ID);   
                // The stock quantity is derived from one unit, the parent's ratio and its stock id
                // by the maths Calculator, rather than copied from the parent.
                BigDecimal stkQty = com.solrolin.epbtls.maths.Calculator.getStkQty(bigDecimalONE, tempUomRatio, tempStkId);
                template.setStkQty(stkQty);
            }
        } else {
            if (this.jobinlineValueContext != null) {
                // Otherwise the batch takes the parent's quantities exactly as they are held,
                // including null values.
                template.setUomQty((BigDecimal) this.jobinlineValueContext.getContextValue(PROPERTY_UOM_QTY));
                template.setUomRatio((BigDecimal) this.jobinlineValueContext.getContextValue(PROPERTY_UOM_RATIO));
                template.setStkQty((BigDecimal) this.jobinlineValueContext.getContextValue(PROPERTY_STK_QTY));
            }
        }

        

        Object loadType = ValueContextUtility.findValueIn(valueContext, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // imported records keep their own line numbers
        if (loadType != null && (Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType)) {
            return;
        }

        // Outside clipboard imports (flag 0, 1 or 2), the line number is the maximum plus one: for
        // example, null gives 1 and 5 gives 6.
        Object subTempLineNo = maxLineNoCalculator.getCurrentValue();
        template.setLineNo((subTempLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) subTempLineNo).longValue())).add(bigDecimalONE));
    }
    
    /**
     * After cleanup, applyDefaults copies no parent values until initialize runs again.
     */
    public void cleanup() {
        this.jobinlineValueContext = null;
    }
    
    public JobinlineBatchDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    private ValueContext jobinlineValueContext;
    private final ApplicationHomeVariable applicationHomeVariable;
    private String PROPERTY_UOM_QTY = "uomQty";
    private String PROPERTY_UOM = "uom";
    private String PROPERTY_UOM_RATIO = "uomRatio";
    private String PROPERTY_STK_QTY = "stkQty";
    private String PROPERTY_UOM_ID = "uomId";
    private String PROPERTY_STK_ID = "stkId";
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final Calculator maxLineNoCalculator;
}
