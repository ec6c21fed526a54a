/*
 * Fills in a new Fperiod row. After the superclass defaults, it sets every status and flag field
 * to 'A'. When a Fyear value context was found at initialize, it also copies orgId, fyear and
 * masRecKey from that parent year. initialize must run before applyDefaults for the parent values
 * to be copied, and cleanup drops the context again.
 */
package com.solrolin.app.fyear;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.Fyear;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigInteger;

public class FperiodDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * A single Character instance is shared by all seven flag fields.
     */
    private final Character characterA = new Character('A');
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext fyearValueContext;

    public FperiodDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Fperiod fperiod = (Fperiod) applicant;
        fperiod.setOpenFlg(characterA);
        fperiod.setTaxStatus(characterA);
        fperiod.setArStatus(characterA);
        fperiod.setApStatus(characterA);
        fperiod.setGlStatus(characterA);
        fperiod.setInventoryStatus(characterA);
        fperiod.setPosCutFlg(characterA);
        // With no parent year context, orgId, fyear and masRecKey keep whatever the superclass
        // defaults set.
        if (fyearValueContext != null) {
            fperiod.setOrgId((String) fyearValueContext.getContextValue(PROPERTY_ORG_ID));
            fperiod.setFyear((Short) fyearValueContext.getContextValue(PROPERTY_FYEAR));
            // The parent's recKey must be non-null here. It is converted through its string form,
            // so any numeric type works; for example, a Long 42 becomes "42" and then BigInteger
            // 42.
            BigInteger masRecKey = new BigInteger(fyearValueContext.getContextValue(PROPERTY_REC_KEY).toString());
            fperiod.setMasRecKey(masRecKey);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The parent context is looked up by the Fyear class name, and it is null when no such
        // context is among those passed in.
        fyearValueContext = ValueContextUtility.findValueContext(valueContexts, Fyear.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        fyearValueContext = null;
    }
}
