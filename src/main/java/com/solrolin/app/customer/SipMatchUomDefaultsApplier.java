/*
 * Fills defaults on a new SipMatchUom row. The org id comes from the home variable given at
 * construction, and the custId from the Customer value context. initialize must run before
 * applyDefaults so that context is found, and cleanup drops it. When no Customer context exists,
 * or it holds no custId, the row's custId is left untouched.
 */
package com.solrolin.app.customer;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.SipMatchUom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * A new unit match belongs to the current customer of the home organisation.
 */
public class SipMatchUomDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a SipMatchUom; any other object throws ClassCastException.
        SipMatchUom sipMatchUom = (SipMatchUom) applicant;
        // The org id is always overwritten, even when no header context was found.
        sipMatchUom.setOrgId(applicationHomeVariable.getHomeOrgId());
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object custIdValue = headerValueContext.getContextValue("custId");
            if (custIdValue != null) {
                sipMatchUom.setCustId((String) custIdValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Looked up by the Customer class name; stays null if no context carries that name.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Customer.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public SipMatchUomDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext headerValueContext;
}
