/*
 * Fills in defaults for a newly created Appaybhother row: account type 'G', the home
 * organisation's home currency at a rate of one, the next line number, and an exchange rate
 * against the organisation's xcurr currency. The line number is the injected calculator's current
 * maximum plus one, and it is skipped for rows loaded through the importer. initialize and cleanup
 * do nothing, so no state carries over between calls.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Appaybhother;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

public class AppaybhotherDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterG = new Character('G');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    /**
     * Its current value is read as the highest line number so far; null counts as zero.
     */
    private final Calculator maxLineNoCalculator;
    
    /**
     * Creates a new instance of AppaybhotherDefaultsApplier
     */
    public AppaybhotherDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Appaybhother appaybhother = (Appaybhother) applicant;
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        
        appaybhother.setAccType(characterG);
        appaybhother.setCurrId(currId);
        appaybhother.setCurrRate(bigDecimalONE);
        
        // assign the next line number unless the row comes from an import load
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A line number is assigned when no importer load type is found, or when the value found
        // is none of 0, 1 and 2, which are compared as the same Integer objects returned by
        // Integer.valueOf.
        if (loadType == null || (Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            appaybhother.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number)maxLineNo).longValue())).add(bigDecimalONE));
        }
        String orgId = applicationHomeVariable.getHomeOrgId();
        String xcurrId = BusinessUtility.getXcurrId(orgId);
        Date docDate=BusinessUtility.today();
        // When the home currency is the xcurr currency the rate is exactly one; otherwise today's
        // rate for that currency is looked up.
        appaybhother.setXcurrRate(currId.equals(xcurrId) ? BigDecimal.ONE : BusinessUtility.getXcurrRate(orgId, currId, docDate, '%'));
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void cleanup() {
    }

}
