/*
 * Fills form ID, table name and column name of a new FormFieldMetaView from the FormFieldMeta
 * value context, after the inherited defaults. initialize looks the context up once by the
 * FormFieldMeta class name and holds it in a field for each applyDefaults call, and cleanup
 * releases it.
 */
package com.solrolin.app.formsetup;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.FormFieldMeta;
import com.bririren.pst.entity.FormFieldMetaView;

/**
 * This class defaults the form ID, table name and column name in FormFieldMetaView using the values in FormFieldMeta.
 */
public class FormFieldMetaViewDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_FORM_ID = "formId";
    private static final String PROPERTY_TABLE_NAME = "tableName";
    private static final String PROPERTY_COLUMN_NAME = "columnName";
    private ValueContext formFieldMetaValueContext;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // The cast requires the applicant to be a FormFieldMetaView; any other type throws
        // ClassCastException.
        final FormFieldMetaView formFieldMetaView = (FormFieldMetaView)applicant;
        // Without a matching context, applyDefaults leaves these fields as the inherited defaults
        // set them.
        if (formFieldMetaValueContext != null) {
            formFieldMetaView.setFormId((String)formFieldMetaValueContext.getContextValue(PROPERTY_FORM_ID));
            formFieldMetaView.setTableName((String)formFieldMetaValueContext.getContextValue(PROPERTY_TABLE_NAME));
            formFieldMetaView.setColumnName((String)formFieldMetaValueContext.getContextValue(PROPERTY_COLUMN_NAME));            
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
        formFieldMetaValueContext = null;
    }
}
