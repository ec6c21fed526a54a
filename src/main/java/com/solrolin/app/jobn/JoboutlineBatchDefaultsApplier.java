/*
 * Fills a new JoboutlineBatch from its parent Joboutline line. initialize has to run before
 * applyDefaults: it keeps the value context registered under the Joboutline class name, and
 * applyDefaults reads the parent's unit, ratio, stock id and quantities from it by property name.
 * The MASBATCHDEFQTY setting decides between a one-unit default and copying the parent's
 * quantities. The line number comes from the shared max-line-number Calculator, and cleanup
 * releases the context.
 */
package com.solrolin.app.jobn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Joboutline;
import com.bririren.pst.entity.JoboutlineBatch;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class JoboutlineBatchDefaultsApplier implements DefaultsApplier {
    
    public void initialize(ValueContext[] valueContext) {
        // A missing context leaves the field null, and all copying from the parent below is then
        // skipped.
        this.joboutlineValueContext = ValueContextUtility.findValueContext(valueContext, Joboutline.class.getName());
    }
    
    public void applyDefaults(Object bean, ValueContext[] valueContext) {
        JoboutlineBatch template = (JoboutlineBatch) bean;
        if (this.joboutlineValueContext != null) {
            template.setUom((String)this.joboutlineValueContext.getContextValue(PROPERTY_UOM));
            template.setUomId((String)this.joboutlineValueContext.getContextValue(PROPERTY_UOM_ID));
        }
        String defQtySetting = BusinessUtility.getSetting("MASBATCHDEFQTY");
        // With Y, uomQty is always 1; the ratio and stkQty are set only when the parent context
        // was found.
        if ("Y".equals(defQtySetting)) {
            template.setUomQty(bigDecimalONE);
            if (this.joboutlineValueContext != null) {
                BigDecimal tempUomRatio = (BigDecimal) this.joboutlineValueContext.getContextValue(PROPERTY_UOM_RATIO);
                template.setUomRatio(tempUomRatio);
                String tempStkId = (String)this.joboutlineValueContext.getContextValue(PROPERTY_STK_ID);   
                // stkQty is computed from one unit, the parent's ratio and the stock id by the
                // maths Calculator, not taken from the parent.
                BigDecimal stkQty = com.solrolin.epbtls.maths.Calculator.getStkQty(bigDecimalONE, tempUomRatio, tempStkId);
                template.setStkQty(stkQty);
            }
        } else {
            if (this.joboutlineValueContext != null) {
                // Without Y, the parent's uomQty, uomRatio and stkQty are copied unchanged.
                template.setUomQty((BigDecimal) this.joboutlineValueContext.getContextValue(PROPERTY_UOM_QTY));
                template.setUomRatio((BigDecimal) this.joboutlineValueContext.getContextValue(PROPERTY_UOM_RATIO));
                template.setStkQty((BigDecimal) this.joboutlineValueContext.getContextValue(PROPERTY_STK_QTY));
            }
        }

        

        Object loadType = ValueContextUtility.findValueIn(valueContext, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // imported records keep their own line numbers
        if (loadType != null && (Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType)) {
            return;
        }

        // Outside clipboard imports, the line number is the maximum plus one after truncation: for
        // example, null gives 1 and 9.7 gives 10.
        Object subTempLineNo = maxLineNoCalculator.getCurrentValue();
        template.setLineNo((subTempLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) subTempLineNo).longValue())).add(bigDecimalONE));
    }
    
    public void cleanup() {
        // After cleanup, no parent values are copied until initialize runs again.
        this.joboutlineValueContext = null;
    }
    
    public JoboutlineBatchDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext joboutlineValueContext;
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
