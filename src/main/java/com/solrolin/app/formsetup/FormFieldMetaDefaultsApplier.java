/*
 * Prepares a new FormFieldMeta row: it copies the form id from the FormMeta value context found in
 * initialize, then sets eight flag fields to fixed Y or N values.
 */
package com.solrolin.app.formsetup;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.FormFieldMeta;
import com.bririren.pst.entity.FormMeta;

public class FormFieldMetaDefaultsApplier extends DatabaseDefaultsApplier {

    public FormFieldMetaDefaultsApplier() {
        super();
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        FormFieldMeta formFieldMeta = (FormFieldMeta)applicant;
        // With no FormMeta context found, formId keeps the superclass value.
        if(formMetaValueContext!=null){
            formFieldMeta.setFormId((String)formMetaValueContext.getContextValue(PROPERTY_FORM_ID));
        }
        
        // These run after super.applyDefaults and whether or not a context was found, so they
        // replace any value the superclass gave: domainFlg and extFlg become Y, and the other six
        // flags become N.
        formFieldMeta.setDomainFlg(characterY);
        formFieldMeta.setSysFlg(characterN);
        formFieldMeta.setExtFlg(characterY);
        formFieldMeta.setRequireFlg(characterN);
        formFieldMeta.setSelected(characterN);
        formFieldMeta.setPlaceHolder(characterN);
        formFieldMeta.setViewContFlg(characterN);
        formFieldMeta.setEditContFlg(characterN);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        formMetaValueContext = ValueContextUtility.findValueContext(valueContexts, FormMeta.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        formMetaValueContext = null;
    }
    
    /**
     * Created once per applier, so every row it prepares shares these two Character objects.
     */
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    /**
     * Set by initialize and cleared by cleanup, which limits the copied formId to the window
     * between those two calls.
     */
    private ValueContext formMetaValueContext;
    private static final String PROPERTY_FORM_ID = "formId";
}
