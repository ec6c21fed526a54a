/*
 * Fills a new FormFieldMetaConstant row with its parent line's form id, table name and column
 * name. initialize finds the value context named after FormFieldMeta, applyDefaults copies the
 * three values from it after the superclass defaults, and cleanup drops the reference. initialize
 * must therefore run before applyDefaults for the keys to be copied.
 */
package com.solrolin.app.formsetup;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.FormFieldMeta;
import com.bririren.pst.entity.FormFieldMetaConstant;

public class FormFieldMetaConstantDefaultsApplier extends DatabaseDefaultsApplier {

    public FormFieldMetaConstantDefaultsApplier() {
        super();
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        FormFieldMetaConstant formFieldMetaConstant = (FormFieldMetaConstant) applicant;
        // When initialize found no such context, the three keys keep whatever the superclass set.
        if (formFieldMetaValueContext != null) {
            formFieldMetaConstant.setFormId((String) formFieldMetaValueContext.getContextValue(PROPERTY_FORM_ID));
            formFieldMetaConstant.setTableName((String) formFieldMetaValueContext.getContextValue(PROPERTY_TABLE_NAME));
            formFieldMetaConstant.setColumnName((String) formFieldMetaValueContext.getContextValue(PROPERTY_COLUMN_NAME));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        formFieldMetaValueContext = ValueContextUtility.findValueContext(valueContexts, FormFieldMeta.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Once this is cleared, applyDefaults skips the key copy until initialize runs again, so a
        // stale parent context cannot be reused.
        formFieldMetaValueContext = null;
    }
    private ValueContext formFieldMetaValueContext;
    private static final String PROPERTY_FORM_ID = "formId";
    private static final String PROPERTY_TABLE_NAME = "tableName";
    private static final String PROPERTY_COLUMN_NAME = "columnName";
}
