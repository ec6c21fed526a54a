/*
 * Fills in defaults for a new BudgetTransactionAdj line after the superclass has applied its own.
 * The five key fields are copied from the Expbudget value context that initialize captures, so
 * initialize must run first, and after cleanup the copying is skipped. The line number is set to
 * one above the current value of the shared max-lineNo calculator, unless the importer's clipboard
 * flag matches one of the three checked values.
 */
package com.solrolin.app.expbudget;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.BudgetTransactionAdj;
import com.bririren.pst.entity.Expbudget;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class BudgetTransactionAdjDefaultsApplier extends DatabaseDefaultsApplier {

    public BudgetTransactionAdjDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        
        BudgetTransactionAdj budgetTransactionAdj = (BudgetTransactionAdj)applicant;
        
        // If no Expbudget context was found, the key fields keep whatever the superclass defaults
        // set.
        if (expbudgetValueContext != null) {
            budgetTransactionAdj.setAccId((String)expbudgetValueContext.getContextValue(PROPERTY_ACC_ID));
            budgetTransactionAdj.setOrgId((String)expbudgetValueContext.getContextValue(PROPERTY_ORG_ID));
            budgetTransactionAdj.setDeptId((String)expbudgetValueContext.getContextValue(PROPERTY_DEPT_ID));
            // The context must hold Short values for fyear and fperiod; any other type throws
            // ClassCastException here.
            budgetTransactionAdj.setFyear((Short)expbudgetValueContext.getContextValue(PROPERTY_FYEAR));
            budgetTransactionAdj.setFperiod((Short)expbudgetValueContext.getContextValue(PROPERTY_FPERIOD));
        }
        
        Object loadFromSystemClipboard = 
            ValueContextUtility.findValueIn(
                valueContexts, 
                "loadFromSystemClipboard", 
                Importer.CONTEXT_NAME_IMPORTER, 
                false);
        // line number is only assigned when the record is not loaded from the clipboard
        if (null == loadFromSystemClipboard || 
                Integer.valueOf(0) != loadFromSystemClipboard && 
                Integer.valueOf(1) != loadFromSystemClipboard &&
                Integer.valueOf(2) != loadFromSystemClipboard) {
            // Example: a current maximum of 7 gives lineNo 8, and no rows (null) gives 0 + 1 = 1;
            // longValue drops any fraction first, so 7.9 also gives 8.
            Object currentMaxLineNo = maxLineNoCalculator.getCurrentValue();
            budgetTransactionAdj.setLineNo(
                (currentMaxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number)currentMaxLineNo).longValue())).add(bigDecimalONE)
            );
        }

    }
    
    /**
     * The header context is looked up by the Expbudget class name and kept until cleanup.
     */
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        
        expbudgetValueContext = 
                ValueContextUtility.findValueContext(
                    valueContexts, 
                    Expbudget.class.getName());        
    }

    /**
     * Clearing the captured context makes applyDefaults skip copying the key fields until
     * initialize runs again.
     */
    public void cleanup() {
        super.cleanup();
        
        expbudgetValueContext = null;
    }
    
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable;
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_DEPT_ID = "deptId";
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private ValueContext expbudgetValueContext;
    /**
     * The same Calculator instance is added to the adjustment block in EXPBUDGET, so its current
     * value reflects that block's rows.
     */
    private final Calculator maxLineNoCalculator;
}
