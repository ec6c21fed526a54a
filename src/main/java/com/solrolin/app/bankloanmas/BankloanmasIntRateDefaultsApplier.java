/*
 * Copies the current loan's loanId into each new interest-rate row, reading it from the loan's
 * value context that initialize captures and cleanup releases.
 */
package com.solrolin.app.bankloanmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Bankloanmas;
import com.bririren.pst.entity.BankloanmasIntRate;

public class BankloanmasIntRateDefaultsApplier extends DatabaseDefaultsApplier {
    
    private static final String PROPERTY_LOAN_ID = "loanId";
    
    /**
     * Null before initialize, after cleanup, or when no context named after Bankloanmas is among
     * the master contexts.
     */
    private ValueContext bankloadmasValueContext;
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] masterValueContexts) {
        super.applyDefaults(applicant, masterValueContexts);
        BankloanmasIntRate bankloanmasIntRate = (BankloanmasIntRate) applicant;
        // Without a loan context, loanId stays unset and is left for the block's NotNullValidator
        // on loanId to catch.
        if (bankloadmasValueContext != null) {
            bankloanmasIntRate.setLoanId((String) bankloadmasValueContext.getContextValue(PROPERTY_LOAN_ID));
        }
    }
    
    @Override
    public void initialize(ValueContext[] masterValueContexts) {
        super.initialize(masterValueContexts);
        // Looks the context up by the fully qualified Bankloanmas class name.
        bankloadmasValueContext  = ValueContextUtility.findValueContext(masterValueContexts, Bankloanmas.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        // Dropping the reference means rows created after cleanup no longer get a loanId from a
        // stale loan.
        bankloadmasValueContext = null;
    }
    
}
