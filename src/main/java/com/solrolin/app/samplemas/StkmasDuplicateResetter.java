/*
 * Resets a duplicated record: a Stkmas loses its stock id and goes back to status 'A', while the
 * attribute records lose their sort number and attribute value. Nothing is changed unless the
 * contexts hold an application home.
 */
package com.solrolin.app.samplemas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;

/**
 * Clears key fields of duplicated Stkmas, StkmasAttr1 and StkmasAttr2 records.
 *
 */
public class StkmasDuplicateResetter implements DuplicateResetter {

    /**
     * Nothing to prepare, since resetting needs only the applicant and the contexts passed with
     * each call.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {

    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome == null) {
            return;
        }
        // An applicant of any other type passes through unchanged.
        if (applicant instanceof Stkmas) {
            Stkmas stkmas = (Stkmas) applicant;
            stkmas.setStkId(null);
            stkmas.setStatusFlg(new Character('A'));
        } else if (applicant instanceof StkmasAttr1) {
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) applicant;
            stkmasAttr1.setSortNum(null);
            stkmasAttr1.setStkattr1(null);
        } else if (applicant instanceof StkmasAttr2) {
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) applicant;
            stkmasAttr2.setSortNum(null);
            stkmasAttr2.setStkattr2(null);
        }
    }

    @Override
    public void cleanup() {

    }
}
