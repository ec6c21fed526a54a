/*
 * Fills a new price book change header from the application home variable and the organisation's
 * settings. The home currency is looked up for the same home organisation that becomes the
 * header's orgId. The no-discount flag is only set when the DEFNODISC app setting is a plain "N"
 * or "Y".
 */
package com.solrolin.app.spbstkchgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SalepbchgMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * A new price book change: the home organisation, location, user and employee, the home currency
 * at rate 1, status A, today as its document, start and end date, and the price book flags of a
 * new price book (head, points and VIP discount on, no recurrence).
 */
public class SalepbchgMasDefaultsApplier implements DefaultsApplier {

    private static final Character CHARACTER_A = Character.valueOf('A');
    private static final Character CHARACTER_N = Character.valueOf('N');
    private static final Character CHARACTER_Y = Character.valueOf('Y');
    private final ApplicationHomeVariable applicationHomeVariable;

    public SalepbchgMasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final SalepbchgMas salepbchgMas = (SalepbchgMas) applicant;
        salepbchgMas.setOrgId(applicationHomeVariable.getHomeOrgId());
        salepbchgMas.setLocId(applicationHomeVariable.getHomeLocId());
        salepbchgMas.setUserId(applicationHomeVariable.getHomeUserId());
        salepbchgMas.setEmpId(applicationHomeVariable.getHomeEmpId());
        salepbchgMas.setAppCode(applicationHomeVariable.getHomeAppCode());
        // The currency comes from the home organisation, which matches the org and currency pair
        // the header validator checks.
        salepbchgMas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        salepbchgMas.setCurrRate(BigDecimal.ONE);
        salepbchgMas.setStatusFlg(CHARACTER_A);
        salepbchgMas.setDocDate(BusinessUtility.today());
        salepbchgMas.setStartDate(BusinessUtility.today());
        salepbchgMas.setEndDate(BusinessUtility.today());
        salepbchgMas.setRecureStopDate(BusinessUtility.today());
        // Recurrence is off (N) with zero days after expiry, and its stop date is set to today
        // anyway.
        salepbchgMas.setRecureDaysAftExp(Short.valueOf((short) 0));
        salepbchgMas.setRecureFlg(CHARACTER_N);
        salepbchgMas.setHeadFlg(CHARACTER_Y);
        salepbchgMas.setPtsFlg(CHARACTER_Y);
        salepbchgMas.setVipDiscFlg(CHARACTER_Y);
        final String noDiscSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFNODISC");
        // Only an exact "N" or "Y" is copied, as its first character; null, "y" or any other value
        // leaves noDiscFlg as the entity already holds it.
        if ("N".equals(noDiscSetting) || "Y".equals(noDiscSetting)) {
            salepbchgMas.setNoDiscFlg(noDiscSetting.charAt(0));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
