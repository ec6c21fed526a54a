/*
 * Fills in defaults for a new BIN number row, taking bankId and orgId from the Bankmas value
 * context after the base database defaults have been applied. initialize must run before
 * applyDefaults to find that context, and cleanup drops the reference.
 */
package com.solrolin.app.bankmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.BankmasBinno;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class BankmasBinnoDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);
        BankmasBinno bankmasBinno = (BankmasBinno) applicant;
        // If no Bankmas context was found, bankId and orgId are left as the base defaults set
        // them.
        if (this.bankmasValueContext != null) {
            bankmasBinno.setBankId((String) this.bankmasValueContext.getContextValue(PROPERTY_BANK_ID));
            bankmasBinno.setOrgId((String) this.bankmasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        // The context is looked up by the Bankmas class name among the contexts passed in.
        this.bankmasValueContext = ValueContextUtility.findValueContext(contexts, Bankmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.bankmasValueContext = null;
    }
    
    private static final String PROPERTY_BANK_ID = "bankId";
    private static final String PROPERTY_ORG_ID = "orgId";
    
    private ValueContext bankmasValueContext;

    private final ApplicationHomeVariable applicationHomeVariable;
    
    public BankmasBinnoDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
