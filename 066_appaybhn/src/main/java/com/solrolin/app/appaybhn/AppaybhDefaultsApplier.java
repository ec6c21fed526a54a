/*
 * Fills a newly created Appaybh record with starting values before it is edited. applyDefaults
 * casts the applicant to Appaybh and sets fields in three passes. The first pass takes identity
 * and currency from the home variables given at construction, the second sets fixed codes and
 * today's dates, and the third applies overrides from the DEFACC table and from application
 * settings. Later passes overwrite earlier ones, so the order of the steps decides each final
 * value. initialize and cleanup do nothing, and the only state kept is the home variables.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Defacc;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;

public class AppaybhDefaultsApplier implements DefaultsApplier {
    
    /**
     * Shared constant codes: 'A' seeds status, type and pay mode, and 'S' seeds the debit account
     * type.
     */
    private final Character characterA = new Character('A');
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;

    private final ApplicationHomeVariable applicationHomeVariable;
    
    public AppaybhDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {        
        // Any other applicant type fails here with a ClassCastException before a field is set.
        Appaybh appaybh = (Appaybh) applicant;

        appaybh.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        appaybh.setLocId(this.applicationHomeVariable.getHomeLocId());
        appaybh.setUserId(this.applicationHomeVariable.getHomeUserId());
        appaybh.setEmpId(this.applicationHomeVariable.getHomeEmpId());
        appaybh.setDeptId(this.applicationHomeVariable.getHomeDeptId());                
        // Document currency and bank currency both take the home organisation's currency, so a
        // rate of one fits each of them.
        appaybh.setCurrId(EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId()));
        appaybh.setCurrRate(bigDecimalONE);
        appaybh.setBankCurrId(EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId()));
        appaybh.setBankCurrRate(bigDecimalONE);
        appaybh.setStatusFlg(characterA);
        // The type and pay mode set here are always replaced further down by DEFTYPE and
        // DEFPAYMODE, and they become null when those settings are missing or empty.
        appaybh.setType(characterA);
        appaybh.setPayMode(characterA);
        appaybh.setDrAccType(characterS);
        appaybh.setDocDate(BusinessUtility.today());
        appaybh.setDueDate(BusinessUtility.today());
        appaybh.setChkDate(BusinessUtility.today());
        appaybh.setVouType(EpbCommonQueryUtility.getDefVouType(this.applicationHomeVariable));
        
        // The default credit account comes from the PAYMENTBANK row of DEFACC for the home
        // organisation; a missing row, or a null or empty account, leaves crAccId untouched.
        Defacc defacc = EpbApplicationUtility.getSingleEntityBeanResult(Defacc.class, "SELECT * FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ", Arrays.asList("PAYMENTBANK", this.applicationHomeVariable.getHomeOrgId()));
        if (defacc != null && defacc.getAccId() != null && !"".equals(defacc.getAccId())) {
            appaybh.setCrAccId(defacc.getAccId());
        }
        
        String defTypeSetId = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTYPE");
        String defPayModeSetId = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFPAYMODE");        
        // Only the first character of each setting is kept; for example, a DEFTYPE of "BX" gives
        // type 'B'.
        appaybh.setType(defTypeSetId != null && !"".equals(defTypeSetId) ? Character.valueOf(defTypeSetId.charAt(0)) : null);
        appaybh.setPayMode(defPayModeSetId != null && !"".equals(defPayModeSetId) ? Character.valueOf(defPayModeSetId.charAt(0)) : null);
        
        String defDrGlAccSetId = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFDRGLACC");
        // DEFCRACC runs after the PAYMENTBANK lookup, so a non-empty value replaces that account;
        // a missing or empty setting keeps it.
        String defCrAccSetId = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFCRACC");
        String defBankSetId = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFBANKID");
        // Empty settings are stored as null rather than as empty strings.
        appaybh.setDrGlAccId(defDrGlAccSetId != null && !"".equals(defDrGlAccSetId) ? defDrGlAccSetId : null);
        if (defCrAccSetId != null && !"".equals(defCrAccSetId)) {
            appaybh.setCrAccId(defCrAccSetId);
        }
        appaybh.setBankId(defBankSetId != null && !"".equals(defBankSetId) ? defBankSetId : null);
        // The balance starts at zero whichever credit account was chosen.
        appaybh.setCrAccBal(bigDecimalZERO);
    }

    @Override
    public void cleanup() {    
    }
}
