/*
 * Defaults a new opportunity message. It copies the subject from the opportunity header's value
 * context and stamps the current time as the message date. initialize must run before
 * applyDefaults to locate that header context. cleanup drops it, and after that no subject is
 * copied until initialize runs again.
 */
package com.solrolin.app.crmoppn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Crmopp;
import com.bririren.pst.entity.CrmoppMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.Date;

public class CrmoppMsgDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Context holding the current Crmopp header, found by its class name.
     */
    private ValueContext crmoppValueContext;
    private String PROPERTY_SUBJECT = "subject";

    /** Creates a new instance of CrmoppMsgDefaultsApplier */
    public CrmoppMsgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        CrmoppMsg crmoppMsg = (CrmoppMsg) applicant;
        // When no header context was found, the subject stays unset and only the date is filled
        // in.
        if (crmoppValueContext != null) {
            String subject = (String) crmoppValueContext.getContextValue(PROPERTY_SUBJECT);
            crmoppMsg.setSubject(subject);
        }
        // new Date() records the creation moment, including the time of day.
        crmoppMsg.setMsgDate(new Date());
    }

    public void initialize(ValueContext[] valueContexts) {
        // A null result is allowed, and applyDefaults checks for it.
        crmoppValueContext = ValueContextUtility.findValueContext(valueContexts, Crmopp.class.getName());
    }

    public void cleanup() {
        crmoppValueContext = null;
    }
    
}
