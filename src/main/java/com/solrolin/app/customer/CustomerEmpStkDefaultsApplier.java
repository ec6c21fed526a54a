/*
 * Fills defaults on a new CustomerEmpStk row: the org ID comes from the home variable given at
 * construction, the effective date is today, and the customer ID is copied from the customer
 * header context when one exists. initialize must run before applyDefaults so that the header
 * context is found, and cleanup drops that reference afterwards. If initialize has not run,
 * applyDefaults still sets the org and date but leaves the customer ID alone.
 */
package com.solrolin.app.customer;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerEmpStk;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * A new sales-employee assignment belongs to the current customer of the home organisation and
 * takes effect today.
 */
public class CustomerEmpStkDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        CustomerEmpStk customerEmpStk = (CustomerEmpStk) applicant;
        customerEmpStk.setOrgId(applicationHomeVariable.getHomeOrgId());
        customerEmpStk.setEftDate(BusinessUtility.today());
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object custIdValue = headerValueContext.getContextValue("custId");
            if (custIdValue != null) {
                customerEmpStk.setCustId((String) custIdValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Looks up the context registered under the Customer class name; a null result means later
        // rows get no customer ID.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Customer.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public CustomerEmpStkDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext headerValueContext;
}
