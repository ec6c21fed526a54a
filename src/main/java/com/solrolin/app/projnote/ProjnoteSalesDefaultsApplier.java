/*
 * Fills the project id of a new sales row from the Projnote value context. initialize has to run
 * first so the context is found among those given. applyDefaults then copies projId after the
 * inherited defaults, so it overrides any value they set, and cleanup drops the reference.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Projnote;
import com.bririren.pst.entity.ProjnoteSales;

/**
 * Gives a new sales row of a project note the note's project id.
 */
public class ProjnoteSalesDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_PROJ_ID = "projId";
    private ValueContext projnoteValueContext;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // The cast throws ClassCastException for any applicant that is not a ProjnoteSales.
        ProjnoteSales projnoteSales = (ProjnoteSales) applicant;
        // With no project note context the project id is left as the parent defaults set it.
        if (projnoteValueContext != null) {
            projnoteSales.setProjId((String) projnoteValueContext.getContextValue(PROPERTY_PROJ_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is looked up by the Projnote class name once per initialize, and
        // applyDefaults reuses it for every new row until cleanup.
        projnoteValueContext = ValueContextUtility.findValueContext(valueContexts, Projnote.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        projnoteValueContext = null;
    }
}
