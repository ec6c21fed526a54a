/*
 * Copies the home organisation, location, user, employee and department from the
 * ApplicationHomeVariable given at construction onto every new Quotmas. It then looks up the home
 * currency for that organisation and the default discount from system settings. No value context
 * is read, and initialize and cleanup do nothing, so each call depends only on the home variables
 * and the current settings.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Quotmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Quotmas with its starting values: orgId the home organisation, locId the home
 * location, userId the current user, empId the user's employee, deptId the user's department,
 * currId the home currency, currRate 1, docDate today, dlyDate today, discChr the default discount,
 * discNum the default discount, lumpsumDisc 0, statusFlg 'A', printFlg 'N'.
 */
public class QuotmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Shared constants reused for every new header instead of creating objects per call.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public QuotmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Quotmas quotmas = (Quotmas) applicant;
        quotmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        quotmas.setLocId(applicationHomeVariable.getHomeLocId());
        quotmas.setUserId(applicationHomeVariable.getHomeUserId());
        quotmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        quotmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The currency is looked up on each call rather than cached, using the same home
        // organisation that was set on the header above.
        quotmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        quotmas.setCurrRate(bigDecimalONE);
        quotmas.setDocDate(BusinessUtility.today());
        // The delivery date starts on the same day as the document date.
        quotmas.setDlyDate(BusinessUtility.today());
        // Both discount fields come from system settings through separate getters. The discount
        // dialog elsewhere in this package also starts from getDefDiscNum.
        quotmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        quotmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        quotmas.setLumpsumDisc(bigDecimalZERO);
        quotmas.setStatusFlg(characterA);
        quotmas.setPrintFlg(characterN);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
