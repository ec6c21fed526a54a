/*
 * Fills a new delivery note header with home settings and today's date. It also sets the org's
 * home currency, the default output tax and rate, the system discount defaults, and zero in every
 * amount field. It reads no value context, so initialize and cleanup are empty and the framework
 * may call them in any order.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.EpTax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Starting values of a new delivery note: home org, location, user, employee and department,
 * today's date, the home currency at rate one, the org's default output tax, the default
 * discount, status active and every total zero.
 */
public class DomasDefaultsApplier implements DefaultsApplier {

    /**
     * Source of the home org, location, user, employee and department used as defaults.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Status flag of a new header.
     */
    private final Character valueA = Character.valueOf('A');
    /**
     * Shared by the tax, print and completion flags, which all start at 'N'.
     */
    private final Character valueN = Character.valueOf('N');

    public DomasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Domas domas = (Domas) applicant;
        // Read once and reused for the currency, tax and rate lookups, so they all refer to the
        // same org.
        String orgId = applicationHomeVariable.getHomeOrgId();
        domas.setOrgId(orgId);
        domas.setLocId(applicationHomeVariable.getHomeLocId());
        domas.setUserId(applicationHomeVariable.getHomeUserId());
        domas.setEmpId(applicationHomeVariable.getHomeEmpId());
        domas.setDeptId(applicationHomeVariable.getHomeDeptId());
        domas.setStatusFlg(valueA);
        domas.setDocDate(BusinessUtility.today());
        domas.setDlyDate(BusinessUtility.today());
        domas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(orgId));
        // Rate one, since the currency set above is the org's own home currency.
        domas.setCurrRate(BigDecimal.ONE);
        // The org's default output tax, at its rate on today's date.
        EpTax epTax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
        if (epTax != null) {
            domas.setTaxId(epTax.getTaxId());
            // The rate is fetched for that tax id on today's date, the same day as the document
            // date.
            domas.setTaxRate(EpbCommonQueryUtility.getTaxRate(orgId, epTax.getTaxId(), BusinessUtility.today()));
        } else {
            // Without a default output tax, no tax id is set and the rate is zero, so an amount of
            // 100 carries 0 tax.
            domas.setTaxRate(BigDecimal.ZERO);
        }
        domas.setTaxFlg(valueN);
        domas.setPrintFlg(valueN);
        domas.setTtCompletFlg(valueN);
        // Discount character and number come from system-wide defaults, not from the org.
        domas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        domas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        domas.setLumpsumDisc(BigDecimal.ZERO);
        domas.setTotalQty(BigDecimal.ZERO);
        domas.setBeforeDisc(BigDecimal.ZERO);
        domas.setTotalDisc(BigDecimal.ZERO);
        domas.setTotalNet(BigDecimal.ZERO);
        domas.setTotalTax(BigDecimal.ZERO);
        domas.setGrantTotal(BigDecimal.ZERO);
        domas.setTotalCost(BigDecimal.ZERO);
        domas.setTotalProfit(BigDecimal.ZERO);
        domas.setTotalTrnCost(BigDecimal.ZERO);
        domas.setTotalTrnProfit(BigDecimal.ZERO);
        domas.setTotalRetail(BigDecimal.ZERO);
        domas.setHomeTotalNet(BigDecimal.ZERO);
        domas.setHomeTotalTax(BigDecimal.ZERO);
        domas.setHomeGrandTotal(BigDecimal.ZERO);
        domas.setInvAmt(BigDecimal.ZERO);
        domas.setPayAmt(BigDecimal.ZERO);
        domas.setBalAmt(BigDecimal.ZERO);
        // The creating user is the same home user that was set as userId above.
        domas.setCreateUserId(applicationHomeVariable.getHomeUserId());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
