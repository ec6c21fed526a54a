/*
 * Clears copied values on a duplicated stock master record or on one of its detail rows, choosing
 * what to clear by the applicant's runtime type. A Stkmas loses its stock id and both bar codes
 * and starts with status 'A' and haveTransactions 'N'. Detail rows lose their organisation,
 * location, supplier or alternate-id fields. Supplier prices restart at zero list and net price
 * with the system default discount. initialize and cleanup do nothing.
 */
package com.solrolin.app.nonstkmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAlt;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasLocsupp;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.StkmasPrice;
import com.bririren.pst.entity.StkmasRet;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.StkmasSuppPrice;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Resets copied values when a stock master record or one of its details is duplicated.
 */
public class StkmasDuplicateResetter implements DuplicateResetter {
    public StkmasDuplicateResetter() {
    }

    @Override
    public void initialize(final ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] contexts) {
        // The ApplicationHome is only used as a guard; without one the applicant is left
        // untouched.
        ApplicationHome ah = ValueContextUtility.findApplicationHome(contexts);
        if (ah == null) {
            return;
        }

        // The first matching instanceof branch applies; any type not listed here is left
        // unchanged.
        if (applicant instanceof Stkmas) {
            Stkmas main = (Stkmas) applicant;
            // The copy starts with no stock id or bar codes, status 'A' and haveTransactions 'N',
            // whatever the source held.
            main.setStkId(null);
            main.setBarCode1(null);
            main.setBarCode2(null);
            main.setStatusFlg(new Character('A'));
            main.setHaveTransactions(new Character('N'));
        } else if (applicant instanceof StkmasSupp) {
            StkmasSupp supp = (StkmasSupp) applicant;
            // Supplier rows lose organisation, supplier stock id, location, supplier group and
            // sort number, and their status is reset to 'A'.
            supp.setOrgId(null);
            supp.setStkIdSupp(null);
            supp.setLocId(null);
            supp.setSuppliergroupId(null);
            supp.setSortNum(null);
            supp.setStatusFlg(new Character('A'));
        } else if (applicant instanceof StkmasAlt) {
            StkmasAlt alt = (StkmasAlt) applicant;
            // Alternate-id rows lose organisation, the alternate stock id and sort number.
            alt.setOrgId(null);
            alt.setStkIdAlt(null);
            alt.setSortNum(null);
        } else if (applicant instanceof StkmasRet) {
            StkmasRet ret = (StkmasRet) applicant;
            ret.setStkIdRet(null);
            ret.setOrgId(null);
        } else if (applicant instanceof StkmasOrg) {
            StkmasOrg org = (StkmasOrg) applicant;
            org.setOrgId(null);
        } else if (applicant instanceof StkmasLoc) {
            StkmasLoc loc = (StkmasLoc) applicant;

            // Location rows lose both organisation and location, leaving the other copied values
            // in place.
            loc.setOrgId(null);
            loc.setLocId(null);
        } else if (applicant instanceof StkmasPrice) {
            StkmasPrice price = (StkmasPrice) applicant;

            // Price rows lose organisation and effective date.
            price.setOrgId(null);
            price.setEftDate(null);
        } else if (applicant instanceof StkmasLocsupp) {
            StkmasLocsupp locsupp = (StkmasLocsupp) applicant;
            locsupp.setSuppId(null);
        } else if (applicant instanceof StkmasSuppPrice) {
            StkmasSuppPrice sp = (StkmasSuppPrice) applicant;
            sp.setSuppId(null);
            // List and net price restart at zero, and both discount fields take the system
            // defaults from EpbCommonSysUtility.
            sp.setListPrice(BigDecimal.ZERO);
            sp.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
            sp.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
            sp.setNetPrice(BigDecimal.ZERO);
        }
    }

    @Override
    public void cleanup() {
    }
}
