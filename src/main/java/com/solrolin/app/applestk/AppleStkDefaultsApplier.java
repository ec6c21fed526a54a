/*
 * Fills in the fields of a new stock record. It sets the importing user, today's date as both
 * createDate and asatDate, and the batch key in recKeyRef when an import is running.
 */
package com.solrolin.app.applestk;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.AppleStk;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigInteger;

public class AppleStkDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        AppleStk appleStk = (AppleStk) applicant;
        // The user id comes from the ApplicationHomeVariable built in APPLESTK around the
        // application home.
        appleStk.setImpUserId(applicationHomeVariable.getHomeUserId());
        // ImportAction sets this property only while its dialog is open. Records created outside
        // an import keep a null recKeyRef, so ApplestkDeleteAction stays disabled for them.
        String importRecKey = System.getProperty("com.solrolin.app.applestk.importRecKey");

        if (importRecKey != null && importRecKey.length() != 0) {
            // The key is parsed as a whole number; a value that is not numeric throws
            // NumberFormatException out of applyDefaults.
            appleStk.setRecKeyRef(new BigInteger(importRecKey));
        }

        appleStk.setCreateDate(BusinessUtility.today());
        appleStk.setAsatDate(BusinessUtility.today());
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
    private final ApplicationHomeVariable applicationHomeVariable;

    public AppleStkDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
