/*
 * Fills default values into a new EpbimpsetupOrg record. initialize finds the value context
 * registered under the Epbimpsetup class name and keeps it until cleanup. applyDefaults then
 * copies impId from that context, if one was found, and sets two fixed character flags. initialize
 * must run before applyDefaults for impId to be filled.
 */
package com.solrolin.app.epbimpsetup;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Epbimpsetup;
import com.bririren.pst.entity.EpbimpsetupOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class EpbimpsetupOrgDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_IMP_ID = "impId"; // NOI18N
    private final Character characterN = new Character('N');
    private final Character characterP = new Character('P');
    private static final Integer ONE = new Integer("1");
    private final Integer ZERO = new Integer("0");
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Null when no matching context was passed; impId is then left untouched.
     */
    private ValueContext epbimpsetupValueContext;

    public EpbimpsetupOrgDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);

        // A non-EpbimpsetupOrg applicant makes this cast throw ClassCastException.
        final EpbimpsetupOrg epbimpsetupOrg = (EpbimpsetupOrg) applicant;
        if (epbimpsetupValueContext != null) {
            epbimpsetupOrg.setImpId((String) epbimpsetupValueContext.getContextValue(PROPERTY_IMP_ID));
        }
        // Set after the superclass defaults, so these values win over any it gave these two
        // fields.
        epbimpsetupOrg.setInTaxFlg(characterN);
        epbimpsetupOrg.setEcrevType(characterP);
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        epbimpsetupValueContext =
                ValueContextUtility.findValueContext(valueContexts, Epbimpsetup.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing it stops a later applyDefaults from reusing this run's impId.
        epbimpsetupValueContext = null;
    }
}
