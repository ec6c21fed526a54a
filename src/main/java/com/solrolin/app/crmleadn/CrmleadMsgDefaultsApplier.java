/*
 * Fills a new lead message with the employee ID of the home session and, when a lead value context
 * is present, with the lead's subject. initialize must run before applyDefaults, because it finds
 * that context among the given ones by the Crmlead class name. cleanup drops the context again, so
 * a later applyDefaults without initialize leaves the subject untouched.
 */
package com.solrolin.app.crmleadn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Crmlead;
import com.bririren.pst.entity.CrmleadMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class CrmleadMsgDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext crmleadValueContext;
    private static final String PROPERTY_SUBJECT = "subject";

    public CrmleadMsgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        CrmleadMsg crmleadMsg = (CrmleadMsg) applicant;
        // Without a lead context the subject keeps whatever value it already had.
        if (crmleadValueContext != null) {
            crmleadMsg.setSubject((String) crmleadValueContext.getContextValue(PROPERTY_SUBJECT));
        }
        crmleadMsg.setEmpId(applicationHomeVariable.getHomeEmpId());
    }

    public void initialize(ValueContext[] valueContexts) {
        crmleadValueContext = ValueContextUtility.findValueContext(valueContexts, Crmlead.class.getName());
    }

    public void cleanup() {
        crmleadValueContext = null;
    }
}
