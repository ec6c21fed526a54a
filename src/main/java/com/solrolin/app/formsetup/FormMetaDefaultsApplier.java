/*
 * Sets the system flag to 'N' and the form type to a fixed code on each new FormMeta, after the
 * inherited defaults, overriding whatever those set. initialize and cleanup only delegate.
 */
package com.solrolin.app.formsetup;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.FormMeta;

/**
 * This class defaults the system flag and form type in FormMeta.
 */
public class FormMetaDefaultsApplier extends DatabaseDefaultsApplier {
    private final Character characterN = new Character('N');

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // A non-FormMeta applicant fails at this cast.
        final FormMeta formMeta = (FormMeta)applicant;
        formMeta.setSysFlg(characterN);
        formMeta.setFormType("W010");
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }    
}
