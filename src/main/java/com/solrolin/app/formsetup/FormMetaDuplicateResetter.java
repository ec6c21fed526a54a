/*
 * Clears identifying fields of a record copied within the FormMeta form series. resetDuplicate
 * checks the applicant's type in a fixed chain and resets only the fields for the first type it
 * matches, leaving any other type unchanged. The class holds no state, so initialize and cleanup
 * do nothing.
 */
package com.solrolin.app.formsetup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.FormFieldMeta;
import com.bririren.pst.entity.FormFieldMetaConstant;
import com.bririren.pst.entity.FormFieldMetaEdit;
import com.bririren.pst.entity.FormFieldMetaView;
import com.bririren.pst.entity.FormMeta;

/**
 * Resets identifying fields of duplicated records in the FormMeta form series.
 */
public class FormMetaDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Without an application home in the value contexts, the copy is returned untouched,
        // whatever its type.
        if (applicationHome == null) {
            return;
        }
        if (applicant instanceof FormMeta) {
            final FormMeta formMeta = (FormMeta)applicant;
            formMeta.setFormId(null);
            formMeta.setFormName(null);
            // Besides clearing ID and name, the copied form is marked 'N' in its system flag.
            formMeta.setSysFlg(new Character('N'));
        } else if (applicant instanceof FormFieldMeta) {
            final FormFieldMeta formFieldMeta = (FormFieldMeta)applicant;
            formFieldMeta.setTableName(null);
            formFieldMeta.setColumnName(null);
        } else if (applicant instanceof FormFieldMetaConstant) {
            final FormFieldMetaConstant formFieldMetaConstant = (FormFieldMetaConstant)applicant;
            formFieldMetaConstant.setConstantValue(null);
            formFieldMetaConstant.setConstantLabel(null);
        } else if (applicant instanceof FormFieldMetaEdit) {
            // Edit and view rows only lose their user ID here; their form, table and column values
            // are left as copied.
            final FormFieldMetaEdit formFieldMetaEdit = (FormFieldMetaEdit)applicant;
            formFieldMetaEdit.setUserId(null);
        } else if (applicant instanceof FormFieldMetaView) {
            final FormFieldMetaView formFieldMetaView = (FormFieldMetaView)applicant;
            formFieldMetaView.setUserId(null);
        }
    }

    @Override
    public void cleanup() {
    }

}
