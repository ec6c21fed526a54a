/*
 * Fills a new customer manager record with the custId and orgId of its customer. initialize keeps
 * the value context named after the Customer class. applyDefaults copies both ids from it, and
 * cleanup clears it. Ids are copied only for applicants handled between initialize and cleanup.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerMgr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class CustomerMgrDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private final String orgId;
    /**
     * Null until initialize finds a Customer context, and again after cleanup.
     */
    private ValueContext customerValueContext;

    public CustomerMgrDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        CustomerMgr customerMgr = (CustomerMgr) applicant;

        // When no customer context is held, the ids keep whatever the superclass defaults set.
        if (customerValueContext != null) {
            customerMgr.setCustId((String) customerValueContext.getContextValue(PROPERTY_CUST_ID));
            customerMgr.setOrgId((String) customerValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Located by Customer's fully qualified class name.
        customerValueContext = ValueContextUtility.findValueContext(valueContexts, Customer.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Cleared so a stale customer's ids are not copied into later records.
        customerValueContext = null;
    }
}
