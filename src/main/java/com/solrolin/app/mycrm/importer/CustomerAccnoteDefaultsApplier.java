/*
 * Gives new account notes the custId and orgId of the customer they are created under. initialize
 * must run first: it caches the CustomerOverview context from the parent contexts. applyDefaults
 * then copies both keys from that context after the superclass defaults, and cleanup drops the
 * cached reference.
 */
package com.solrolin.app.mycrm.importer;

import com.bririren.beans.CustomerOverview;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.CustomerAccnote;

/**
 * Fills a new account note with the customer and org of the enclosing customer record.
 */
public class CustomerAccnoteDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private ValueContext customerValueContext;

    public CustomerAccnoteDefaultsApplier() {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass runs first, so the keys copied below replace anything it put in custId or
        // orgId.
        super.applyDefaults(applicant, valueContexts);
        CustomerAccnote customerAccnote = (CustomerAccnote) applicant;
        // The customer context exists only when the note is created under a customer. Otherwise
        // the key fields are left as the superclass set them.
        if (customerValueContext != null) {
            customerAccnote.setCustId((String) customerValueContext.getContextValue(PROPERTY_CUST_ID));
            customerAccnote.setOrgId((String) customerValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is found by the CustomerOverview class name, and applyDefaults treats a null
        // result as no enclosing customer.
        customerValueContext = ValueContextUtility.findValueContext(valueContexts, CustomerOverview.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Cleared so that a later round cannot copy keys from an earlier customer without a fresh
        // initialize.
        customerValueContext = null;
    }
}
