/*
 * Fills new Fweek records from the enclosing Fyear. initialize finds the Fyear value context and
 * holds it in a field until cleanup clears it. applyDefaults copies orgId, fyear and recKey from
 * that context onto the week. Calls must run in the order initialize, applyDefaults, cleanup.
 * Outside that window, or when no Fyear context is passed, only the inherited defaults apply.
 */
package com.solrolin.app.fyear;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.Fyear;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigInteger;

public class FweekDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext fyearValueContext;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // super runs first, so the values set below replace any inherited default for the same
        // fields.
        super.applyDefaults(applicant, valueContexts);
        Fweek fweek = (Fweek) applicant;
        if (fyearValueContext != null) {
            fweek.setOrgId((String) fyearValueContext.getContextValue(PROPERTY_ORG_ID));
            fweek.setFyear((Short) fyearValueContext.getContextValue(PROPERTY_FYEAR));
            // recKey is converted through its string form. A BigDecimal 1001 becomes BigInteger
            // 1001, while a value with a fraction such as 1001.5 throws NumberFormatException.
            BigInteger masRecKey = new BigInteger(fyearValueContext.getContextValue(PROPERTY_REC_KEY).toString());
            fweek.setMasRecKey(masRecKey);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        fyearValueContext = ValueContextUtility.findValueContext(valueContexts, Fyear.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        fyearValueContext = null;
    }

    public FweekDefaultsApplier(ApplicationHomeVariable ahv) {
        this.applicationHomeVariable = ahv;
    }
}
