/*
 * Clears identity fields when a project note or certificate is duplicated. A copied Projnote loses
 * its project ID and goes back to status 'A'. A copied certificate loses its certificate number
 * and gets print flag 'N'. Any other applicant, or a missing application home, leaves the copy
 * unchanged.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Projnote;
import com.bririren.pst.entity.ProjnoteCertificate;

public class ProjnoteDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        // check applicationHome
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Without an application home, the duplicate keeps every field it was copied with.
        if (applicationHome == null) {
            return;
        }
        // begin to duplicate
        if (applicant instanceof Projnote) {
            Projnote projnote = (Projnote) applicant;
            projnote.setProjId(null);
            projnote.setStatusFlg(new Character('A'));
        } else if (applicant instanceof ProjnoteCertificate) {
            ProjnoteCertificate projnoteCertificate = (ProjnoteCertificate) applicant;
            projnoteCertificate.setCertiificateNo(null);
            projnoteCertificate.setPrintFlg(new Character('N'));
        }
    }

    public void cleanup() {
    }
}
