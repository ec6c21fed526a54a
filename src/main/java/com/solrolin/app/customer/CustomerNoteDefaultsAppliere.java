/*
 * Fills default values into a new CustomerNote. Every note gets 'Y' for its three prompt flags.
 * While a Customer value context is held, the note also copies that customer's custId and orgId.
 * initialize finds the context and cleanup drops it, so the customer values are copied only for
 * applyDefaults calls made between those two.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerNote;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class CustomerNoteDefaultsAppliere extends DatabaseDefaultsApplier{
    
    private final String orgId;
    /**
     * One Character instance is shared by all three prompt flags of every note this applier fills.
     */
    private final Character characterY;
    
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    
    public CustomerNoteDefaultsAppliere(ApplicationHomeVariable appHomeVar) {
        this.orgId = appHomeVar.getHomeOrgId();
        this.characterY = new Character('Y');
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The base defaults run first, so the values set below override any the base set for the
        // same fields.
        super.applyDefaults(applicant, valueContexts);
        
        CustomerNote customerNote = (CustomerNote) applicant;
        customerNote.setPromptOnPost(this.characterY);
        customerNote.setPromptOnPrint(this.characterY);
        customerNote.setPromptOnValidate(this.characterY);
        
        // With no Customer context, as before initialize or after cleanup, custId and orgId keep
        // the values they already had.
        if(customerValueContext != null){
            customerNote.setCustId((String) customerValueContext.getContextValue(PROPERTY_CUST_ID));
            customerNote.setOrgId((String) customerValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }
    
    private ValueContext customerValueContext;
    
    @Override
    public void initialize(ValueContext[] vctxs) {
        super.initialize(vctxs);
        // The context is found by the Customer class name among the given contexts and is reused
        // by every later applyDefaults call until cleanup.
        customerValueContext = ValueContextUtility.findValueContext(vctxs, Customer.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        customerValueContext = null;
    }
    
    
}
