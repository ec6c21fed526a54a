/*
 * Fills defaults into a new EpRptCust: a copy count of 1, and, while a Customer value context is
 * held, that customer's custId and orgId. initialize finds the context among the given ones and
 * cleanup clears it, so the customer values are copied only between those two calls.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpRptCust;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class EpRptCustDefaultsApplier extends DatabaseDefaultsApplier{
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    public EpRptCustDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable=applicationHomeVariable;
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        
        EpRptCust epRptCust = (EpRptCust) applicant;
        // The copy count is set on every record whether or not a context is held, after the base
        // defaults so it overrides them.
        epRptCust.setNoofcopy(new Short("1"));
        // Without a Customer context, for example after cleanup, custId and orgId keep their
        // existing values.
        if(customerValueContext != null){
            epRptCust.setCustId((String) customerValueContext.getContextValue(PROPERTY_CUST_ID));
            epRptCust.setOrgId((String) customerValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }
    
    private ValueContext customerValueContext;
    
    @Override
    public void initialize(ValueContext[] vctxs) {
        super.initialize(vctxs);
        // The context is located by the Customer class name and kept for the applyDefaults calls
        // that follow.
        customerValueContext = ValueContextUtility.findValueContext(vctxs, Customer.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        customerValueContext = null;
    }
    
    
}
