/*
 * Every value comes from the ApplicationHomeVariable given at construction, from lookups keyed by
 * its organisation, from the system defaults or from today's date. The value contexts passed in
 * are not used. Status 'A' and print flag 'N' are fixed characters shared by every new header.
 */
package com.solrolin.app.san;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Samas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Samas with its starting values: orgId the home organisation, locId the home location,
 * userId the current user, empId the user's employee, deptId the user's department, currId the home
 * currency, currRate 1, docDate today, dlyDate today, discChr the default discount, discNum the
 * default discount, lumpsumDisc 0, statusFlg 'A', printFlg 'N'.
 */
public class SamasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public SamasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Samas samas = (Samas) applicant;
        samas.setOrgId(applicationHomeVariable.getHomeOrgId());
        samas.setLocId(applicationHomeVariable.getHomeLocId());
        samas.setUserId(applicationHomeVariable.getHomeUserId());
        samas.setEmpId(applicationHomeVariable.getHomeEmpId());
        samas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The currency is the home currency of the home organisation, which the currency rate of
        // one below goes with.
        samas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        samas.setCurrRate(bigDecimalONE);
        samas.setDocDate(BusinessUtility.today());
        // The delivery date starts equal to the document date, both today.
        samas.setDlyDate(BusinessUtility.today());
        samas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        samas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        samas.setLumpsumDisc(bigDecimalZERO);
        samas.setStatusFlg(characterA);
        samas.setPrintFlg(characterN);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
