/*
 * Fills default values into a new CustomerTerm by copying custId and orgId from the Customer value
 * context that initialize finds. The context is held only between initialize and cleanup, so
 * applyDefaults copies these fields only while it is set.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerTerm;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class CustomerTermDefaultsApplier extends DatabaseDefaultsApplier{
    
    private final String orgId;
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    
    public CustomerTermDefaultsApplier(ApplicationHomeVariable appHomeVar) {
        // The home org id is read once, at construction.
        this.orgId = appHomeVar.getHomeOrgId();
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The base defaults run first, so the customer values below take precedence over them.
        super.applyDefaults(applicant, valueContexts);
        
        CustomerTerm customerTerm = (CustomerTerm) applicant;
        
        // If no Customer context is held, because none was found or cleanup already ran, the
        // term's custId and orgId are left as they were.
        if(customerValueContext != null){
            customerTerm.setCustId((String) customerValueContext.getContextValue(PROPERTY_CUST_ID));
            customerTerm.setOrgId((String) customerValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }
    
    private ValueContext customerValueContext;
    
    @Override
    public void initialize(ValueContext[] vctxs) {
        super.initialize(vctxs);
        // Searches the given contexts by the Customer class name and keeps the result for every
        // applyDefaults call until cleanup clears it.
        customerValueContext = ValueContextUtility.findValueContext(vctxs, Customer.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        customerValueContext = null;
    }
    
}
