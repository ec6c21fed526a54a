/*
 * Fills defaults on a new ProjnoteLog. After the base defaults are applied, it copies projId from
 * the enclosing Projnote context, if one was found in initialize, and sets logDate to today.
 * initialize must run before applyDefaults for the project link to be set, and cleanup drops the
 * context.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Projnote;
import com.bririren.pst.entity.ProjnoteLog;

public class ProjnoteLogDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_PROJ_ID = "projId";
    private ValueContext projnoteValueContext;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);
        ProjnoteLog imptnteoLog = (ProjnoteLog) applicant;
        // When no Projnote context was found, projId keeps whatever the base applier set.
        if (this.projnoteValueContext != null) {
            imptnteoLog.setProjId((String) this.projnoteValueContext.getContextValue(PROPERTY_PROJ_ID));
        }
        imptnteoLog.setLogDate(BusinessUtility.today());
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        this.projnoteValueContext = ValueContextUtility.findValueContext(contexts, Projnote.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.projnoteValueContext = null;
    }
}
