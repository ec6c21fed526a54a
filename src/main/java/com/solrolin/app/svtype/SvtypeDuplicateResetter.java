/*
 * Clears identifying values on a copied row before the user edits it. A Svtype loses its svtypeId
 * and gets status 'A'. Any other bean is handled by reflection through commons-beanutils: a
 * writable lineNo property is cleared, and a bean without one is left unchanged.
 */
package com.solrolin.app.svtype;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Svtype;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Duplicate resetter shared by the voucher type and its detail rows: a copied voucher type needs a
 * new id and starts active again; a copied detail row gets the next line number where it has one.
 */
public class SvtypeDuplicateResetter implements DuplicateResetter {

    private static final Log LOG = LogFactory.getLog(SvtypeDuplicateResetter.class);
    private static final String LINE_NO = "lineNo";

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        if (applicant instanceof Svtype) {
            final Svtype svtype = (Svtype) applicant;
            // Cleared so the copy does not carry the source row's key.
            svtype.setSvtypeId(null);
            svtype.setStatusFlg(Character.valueOf('A'));
            // Returning here keeps the reflective lineNo handling away from the voucher type
            // itself.
            return;
        }
        try {
            // The null check keeps a null applicant out of the reflective calls; a bean whose
            // lineNo is read-only or missing is skipped.
            if (applicant != null && PropertyUtils.isWriteable(applicant, LINE_NO)) {
                PropertyUtils.setProperty(applicant, LINE_NO, null);
            }
        } catch (Exception ex) {
            LOG.error("error resetting duplicate", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
