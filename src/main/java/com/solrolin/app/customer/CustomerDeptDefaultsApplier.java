/*
 * Fills a new CustomerDept row with starting values. The organization first comes from the home
 * organization. When initialize found a Customer value context, the custId and orgId are then
 * copied from that customer, replacing the home organization. The discount character and number
 * come from the system defaults. initialize must run before applyDefaults for the customer link to
 * apply, and cleanup drops it.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerDept;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

public class CustomerDeptDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private ValueContext customerValueContext;

    public CustomerDeptDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        CustomerDept customerDept = (CustomerDept) applicant;
        // The home organization is only a fallback for when no Customer context exists; otherwise
        // it is overwritten below.
        customerDept.setOrgId(applicationHomeVariable.getHomeOrgId());
        if (customerValueContext != null) {
            customerDept.setCustId((String) customerValueContext.getContextValue(PROPERTY_CUST_ID));
            customerDept.setOrgId((String) customerValueContext.getContextValue(PROPERTY_ORG_ID));
        }
        customerDept.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        customerDept.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
    }

    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is found by the Customer class name; if none is found, the field stays null
        // and applyDefaults keeps the home organization.
        customerValueContext = ValueContextUtility.findValueContext(valueContexts, Customer.class.getName());
    }

    public void cleanup() {
        super.cleanup();
        customerValueContext = null;
    }
}
