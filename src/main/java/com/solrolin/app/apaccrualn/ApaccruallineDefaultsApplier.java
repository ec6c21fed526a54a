/*
 * Sets the starting values of a new accrual line from constants, system defaults, the enclosing
 * header and a running line-number calculator. initialize must run before applyDefaults, because
 * it finds the Apaccrualmas value context whose currId the line copies; cleanup drops that context
 * again. The line number is the calculator's current maximum plus one, except during an import,
 * when it is left untouched.
 */
package com.solrolin.app.apaccrualn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Apaccrualline;
import com.bririren.pst.entity.Apaccrualmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Default values for a new accrual line: stock line type, one unit at ratio 1, zero prices with the
 * default discount, the header's (else the home) currency and the next line number.
 */
public class ApaccruallineDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Apaccrualline apaccrualline = (Apaccrualline) applicant;
        apaccrualline.setLineType(characterS);
        apaccrualline.setUomQty(bigDecimalONE);
        apaccrualline.setUomRatio(bigDecimalONE);
        apaccrualline.setStkQty(bigDecimalONE);
        apaccrualline.setListPrice(bigDecimalZERO);
        apaccrualline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        apaccrualline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        apaccrualline.setNetPrice(bigDecimalZERO);
        apaccrualline.setLineTax(bigDecimalZERO);
        apaccrualline.setLineTotalNet(bigDecimalZERO);
        apaccrualline.setLineTotalWithTax(bigDecimalZERO);
        apaccrualline.setHomeLineTax(bigDecimalZERO);
        apaccrualline.setHomeLineTotalNet(bigDecimalZERO);
        apaccrualline.setHomeLineTotalWithTax(bigDecimalZERO);
        // The line currency follows the header when the header is in the context path.
        String currId = apaccrualmasValueContext == null ? null : (String) apaccrualmasValueContext.getContextValue(PROPERTY_CURR_ID);
        // A header without a currency, or no header context at all, falls back to the home
        // currency of the home organisation.
        apaccrualline.setCurrId(currId == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()) : currId);
        // Lines loaded from the importer (0, 1 or 2) keep their own numbering.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            apaccrualline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
        apaccrualmasValueContext = ValueContextUtility.findValueContext(valueContexts, Apaccrualmas.class.getName());
    }

    public void cleanup() {
        apaccrualmasValueContext = null;
    }

    public ApaccruallineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private static final String PROPERTY_CURR_ID = "currId";
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * Set by initialize and cleared by cleanup; it stays null when no header context was found.
     */
    private ValueContext apaccrualmasValueContext;
    /**
     * The same 'S' value that ApaccrualnSecurityControl compares lineType against when it decides
     * whether name and model are locked.
     */
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
