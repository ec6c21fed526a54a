/*
 * Fills in defaults for a new Appayother row: account type 'G', the home currency at rate one, a
 * description taken from the Appaybh value context, the next line number, and an exchange rate
 * against the xcurr currency. initialize must run before applyDefaults for the description to be
 * copied. cleanup drops that context, so later rows get no description until initialize runs
 * again. The line number is the injected calculator's current maximum plus one, except for
 * importer loads.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Appayother;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

public class AppayotherDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterG = new Character('G');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final String PROPERTY_DESCRIPTION = "description";
    /**
     * Set by initialize and cleared by cleanup; while it is null, no description is copied.
     */
    private ValueContext appaydtlValueContext;
    private final Calculator maxLineNoCalculator;
    
    /**
     * Creates a new instance of AppayotherDefaultsApplier
     */
    public AppayotherDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Appayother appayother = (Appayother) applicant;
        Character accType = characterG;
        BigDecimal currRate = bigDecimalONE;
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        
        appayother.setAccType(accType);
        appayother.setCurrRate(currRate);
        appayother.setCurrId(currId);
        
        if (appaydtlValueContext != null) {
            // The context value is cast to String, so a non-string description throws here.
            appayother.setDescription((String) appaydtlValueContext.getContextValue(PROPERTY_DESCRIPTION));
        }
        
        // assign the next line number unless the row comes from an import load
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // The line number is skipped only when the importer load type is one of 0, 1 or 2,
        // compared as the same Integer objects from Integer.valueOf; a missing load type counts as
        // an ordinary new row.
        if (loadType == null || (Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The maximum is truncated with longValue before adding one: 12 gives 13, 2.5 gives 3,
            // and null gives 1.
            appayother.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
        String orgId = applicationHomeVariable.getHomeOrgId();
        String xcurrId = BusinessUtility.getXcurrId(orgId);
        Date docDate = BusinessUtility.today();
        // A rate of exactly one when the home currency already is the xcurr currency; otherwise
        // today's rate for the home currency is looked up.
        appayother.setXcurrRate(currId.equals(xcurrId) ? BigDecimal.ONE : BusinessUtility.getXcurrRate(orgId, currId, docDate, '%'));
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Looks up the context registered under the Appaybh class name; if none is found the field
        // stays null, which the null check in applyDefaults tolerates.
        appaydtlValueContext = ValueContextUtility.findValueContext(valueContexts, Appaybh.class.getName());
    }
    
    @Override
    public void cleanup() {
        appaydtlValueContext = null;
    }
    
}
