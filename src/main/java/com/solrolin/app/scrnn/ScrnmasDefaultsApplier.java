/*
 * Fills a new Scrnmas header with values taken from the signed-in session and from system
 * defaults. Every call reads ApplicationHomeVariable afresh, so a change there affects the next
 * new document. The home currency is looked up through the home organisation. Each header starts
 * with rate 1, no lump-sum discount and status 'A'.
 */
package com.solrolin.app.scrnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Scrnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Scrnmas with its starting values: orgId the home organisation, locId the home
 * location, userId the current user, empId the user's employee, deptId the user's department,
 * currId the home currency, currRate 1, docDate today, dlyDate today, discChr the default discount,
 * discNum the default discount, lumpsumDisc 0, statusFlg 'A'.
 */
public class ScrnmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * A single 'A' instance is assigned to every new header's statusFlg.
     */
    private final Character characterA = new Character('A');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    /**
     * BigDecimal is immutable, so these shared constants can be handed to many headers.
     */
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public ScrnmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any applicant that is not a Scrnmas.
        final Scrnmas scrnmas = (Scrnmas) applicant;
        scrnmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        scrnmas.setLocId(applicationHomeVariable.getHomeLocId());
        scrnmas.setUserId(applicationHomeVariable.getHomeUserId());
        scrnmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        scrnmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The currency depends on the home organisation, so getHomeOrgId must already be set.
        scrnmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        scrnmas.setCurrRate(bigDecimalONE);
        // today() is called once for docDate and again for dlyDate, so both start as the current
        // business date.
        scrnmas.setDocDate(BusinessUtility.today());
        scrnmas.setDlyDate(BusinessUtility.today());
        scrnmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        scrnmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        scrnmas.setLumpsumDisc(bigDecimalZERO);
        scrnmas.setStatusFlg(characterA);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
