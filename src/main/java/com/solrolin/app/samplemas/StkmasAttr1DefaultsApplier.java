/*
 * Copies the parent sample's stkId onto each new StkmasAttr1 row. initialize finds the value
 * context registered under the Stkmas class name, applyDefaults reads its stkId after the
 * inherited database defaults have run, and cleanup drops the context. initialize must therefore
 * run before applyDefaults.
 */
package com.solrolin.app.samplemas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;

/**
 * Gives a new attribute 1 row of a sample the stock id of the sample it is entered under.
 */
public class StkmasAttr1DefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext stkmasValueContext;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        StkmasAttr1 stkmasAttr1 = (StkmasAttr1) applicant;
        // With no Stkmas context the row keeps whatever stkId the inherited defaults gave it.
        // Because the super call comes first, the parent's stkId is the last value set.
        if (stkmasValueContext != null) {
            stkmasAttr1.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        stkmasValueContext = null;
    }
}
