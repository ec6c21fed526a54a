/*
 * Runs on the duplicate of a line row and blanks the fields listed above. Any applicant that is
 * not a Scrnrline is returned untouched, and initialize and cleanup keep no state.
 */
package com.solrolin.app.scrnrn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Scrnrline;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Clears on a copied Scrnrline row the fields a copy must not keep (lineNo and the source
 * document keys), so it is renumbered and points to no source document.
 */
public class ScrnrlineDuplicateResetter implements DuplicateResetter {

    private static final Log LOG = LogFactory.getLog(ScrnrlineDuplicateResetter.class);
    /**
     * These fields are cleared by reflection, so a name the bean has no writable property for is
     * simply skipped.
     */
    private static final String[] SOURCE_FIELD_NAMES = new String[]{
        "oriRecKey", "srcCode", "srcDocId", "srcRecKey", "srcLineRecKey", "srcLocId"
    };

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        if (!(applicant instanceof Scrnrline)) {
            return;
        }
        final Scrnrline scrnrline = (Scrnrline) applicant;
        // lineNo is cleared through its typed setter, so it is always reset, unlike the source
        // fields below, which depend on the bean having them.
        scrnrline.setLineNo(null);
        for (String fieldName : SOURCE_FIELD_NAMES) {
            try {
                // A failure clearing one field is logged and the loop goes on to the next, so the
                // other fields are still cleared.
                if (PropertyUtils.isWriteable(scrnrline, fieldName)) {
                    PropertyUtils.setProperty(scrnrline, fieldName, null);
                }
            } catch (Throwable throwable) {
                LOG.error("error clearing " + fieldName, throwable);
            }
        }
    }

    @Override
    public void cleanup() {
    }
}
