/*
 * Links a new PlumasRef to its parent Plumas during import by copying pluId and orgId from the
 * Plumas value context that initialize found. When there is no such context, the record is left as
 * the base applier set it. cleanup clears the context, so initialize must come before each run.
 */
package com.solrolin.app.plumas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.PlumasRef;

public class PlumasRefDefaultsApplier
        extends DatabaseDefaultsApplier {

    private final static String PROPERTY_PLU_ID = "pluId";
    private final static String PROPERTY_ORG_ID = "orgId";

    /**
     * Held from initialize until cleanup; null when no Plumas context exists.
     */
    private ValueContext plumasValueContext;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);

        if (this.plumasValueContext != null) {
            // The cast happens only inside this check. With no context, any applicant type passes
            // without error.
            PlumasRef plumasRef = (PlumasRef) applicant;
            // The context values must be Strings or null.
            plumasRef.setPluId((String) this.plumasValueContext.getContextValue(PROPERTY_PLU_ID));
            plumasRef.setOrgId((String) this.plumasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);

        this.plumasValueContext = ValueContextUtility.findValueContext(valueContexts, Plumas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();

        this.plumasValueContext = null;
    }
}
