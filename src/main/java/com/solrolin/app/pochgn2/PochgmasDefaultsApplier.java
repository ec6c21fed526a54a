/*
 * Sets the starting values of a new Pochgmas from applicationHomeVariable and shared helpers;
 * apart from that holder it keeps no state and does not look at the order itself. Currency, rate,
 * employee, department, delivery date and discount set here are among the fields PoDocIdAutomator
 * copies from the order, so a matched order id replaces them.
 */
package com.solrolin.app.pochgn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Pochgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Pochgmas (a purchase order change) with defaults taken from the home context: the
 * home organisation, location, user, employee and department, the home currency at rate 1,
 * today's date and status 'A'. The order it changes (poDocId) is chosen by the user; the
 * PoDocIdAutomator then copies the order's header onto the change.
 */
public class PochgmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');

    public PochgmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Pochgmas pochgmas = (Pochgmas) applicant;
        pochgmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        pochgmas.setLocId(applicationHomeVariable.getHomeLocId());
        pochgmas.setUserId(applicationHomeVariable.getHomeUserId());
        pochgmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        pochgmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The home currency is looked up for the home organisation, and its rate is fixed at 1.
        pochgmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        pochgmas.setCurrRate(BigDecimal.ONE);
        // docDate and dlyDate both start as today, each taken from BusinessUtility.
        pochgmas.setDocDate(BusinessUtility.today());
        pochgmas.setDlyDate(BusinessUtility.today());
        pochgmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        pochgmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // Lump-sum discount and prepayment start at zero rather than null.
        pochgmas.setLumpsumDisc(BigDecimal.ZERO);
        pochgmas.setPrepayAmt(BigDecimal.ZERO);
        // A new change starts at 'A', while PoDocIdAutomator accepts only orders whose status is E
        // or F as the order being changed.
        pochgmas.setStatusFlg(characterA);
        pochgmas.setTtCompletFlg(characterN);
        pochgmas.setPrintFlg(characterN);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
