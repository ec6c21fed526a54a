/*
 * Prepares a new supplier note by setting its post, print and validate prompt flags to 'Y' on
 * every call. When a supplier value context was found during initialize, it also copies the
 * supplier and organization IDs from that context. The context is held in a field between
 * initialize and cleanup, so applyDefaults must run inside that window to link the note to its
 * supplier.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierNote;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class SupplierNoteDefaultsAppliere extends DatabaseDefaultsApplier {
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private final Character characterY = new Character('Y');
    private ValueContext supplierValueContext;
    public SupplierNoteDefaultsAppliere(final ApplicationHomeVariable ahv) {
    }
    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] context) {
        super.applyDefaults(applicant, context);
        final SupplierNote supplierNote = (SupplierNote) applicant;
        // These flags are set after the base class defaults, so they override any value the base
        // class gave the same properties.
        supplierNote.setPromptOnPost(characterY);
        supplierNote.setPromptOnPrint(characterY);
        supplierNote.setPromptOnValidate(characterY);
        if (supplierValueContext != null) {
            supplierNote.setSuppId((String) supplierValueContext.getContextValue(PROPERTY_SUPP_ID));
            supplierNote.setOrgId((String) supplierValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(final ValueContext[] context) {
        super.initialize(context);
        supplierValueContext = ValueContextUtility.findValueContext(context, Supplier.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        supplierValueContext = null;
    }
}
