/*
 * Gives each imported unit-of-measure row a ratio of one and, when initialize found a stock master
 * context, that context's stkId. cleanup clears the context so it does not carry into a later run.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasUom;

import java.math.BigDecimal;

public class StkmasUomDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext stkmasValueContext;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        StkmasUom stkmasUom = (StkmasUom) applicant;
        // Written after the superclass defaults, so a ratio of 1 overrides any value the
        // superclass assigned here.
        stkmasUom.setUomRatio(BigDecimal.ONE);
        if (stkmasValueContext != null) {
            stkmasUom.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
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
