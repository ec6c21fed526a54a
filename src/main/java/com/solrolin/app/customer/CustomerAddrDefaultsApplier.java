/*
 * Fills a new customer address with the custId and orgId of the customer it belongs to. initialize
 * finds the value context named after the Customer class and keeps it. applyDefaults copies both
 * ids from that context, and cleanup drops it. Ids are copied only when applyDefaults runs between
 * initialize and cleanup.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class CustomerAddrDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private final String orgId;
    /**
     * Holds the customer context from initialize; null before it, after cleanup, or when no
     * Customer context exists.
     */
    private ValueContext customerValueContext;

    public CustomerAddrDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        CustomerAddr customerAddr = (CustomerAddr) applicant;

        // With no customer context, custId and orgId stay as the superclass defaults left them.
        if (customerValueContext != null) {
            customerAddr.setCustId((String) customerValueContext.getContextValue(PROPERTY_CUST_ID));
            customerAddr.setOrgId((String) customerValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is found by the Customer class's fully qualified name.
        customerValueContext = ValueContextUtility.findValueContext(valueContexts, Customer.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Cleared so a later applyDefaults does not copy ids from a stale customer.
        customerValueContext = null;
    }
}
