/*
 * Fills a new customer contact with default values. The status flag is always set to 'A'.
 * initialize keeps the value context registered under the Customer class name. applyDefaults
 * copies that customer's custId and orgId into the contact, so the contact joins the selected
 * customer. cleanup clears the context, so the copy happens only between initialize and cleanup.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerContact;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class CustomerContactDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private final String orgId;
    private final Character characterA = new Character('A');
    /**
     * Set by initialize and nulled by cleanup; stays null if no Customer context is passed.
     */
    private ValueContext customerValueContext;

    public CustomerContactDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        CustomerContact customerContact = (CustomerContact) applicant;
        
        // Status is set before the context check, so it applies even when no customer context is
        // found.
        customerContact.setStatusFlg(characterA);
        
        if (customerValueContext != null) {
            System.out.println("cust_id = " + (String) customerValueContext.getContextValue(PROPERTY_CUST_ID));
            // Each id is read from the context by property name and cast to String.
            customerContact.setCustId((String) customerValueContext.getContextValue(PROPERTY_CUST_ID));
            customerContact.setOrgId((String) customerValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Looked up by Customer's fully qualified class name among the given contexts.
        customerValueContext = ValueContextUtility.findValueContext(valueContexts, Customer.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Dropped so no later contact takes ids from a previous customer.
        customerValueContext = null;
    }
}
