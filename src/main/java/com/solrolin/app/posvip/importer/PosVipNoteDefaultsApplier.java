/*
 * Copies the vipId of the parent VIP master record into each imported note. initialize finds the
 * value context registered under the PosVipMas class name and keeps it. applyDefaults reads vipId
 * from that context, and cleanup drops the reference. initialize must run first, or no vip id is
 * set.
 */
package com.solrolin.app.posvip.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.PosVipNote;

public class PosVipNoteDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_VIP_ID = "vipId";
    private ValueContext posVipMasValueContext;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);

        if (posVipMasValueContext != null) {
            PosVipNote posVipNote = (PosVipNote) applicant;
            posVipNote.setVipId((String) posVipMasValueContext.getContextValue(PROPERTY_VIP_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        posVipMasValueContext = ValueContextUtility.findValueContext(valueContexts, PosVipMas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();

        // Clearing the field stops a later batch from reusing a context that is out of date.
        posVipMasValueContext = null;
    }
}
