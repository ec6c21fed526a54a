/*
 * Fills a new Appaybh record with defaults taken from the home organisation, location, user and
 * app settings. applyDefaults first sets identity fields, home currency at a rate of one, status
 * flags, today's date and the voucher type. It then picks the credit account, either from the
 * DEFCRACC setting or from the PAYMENTBANK default-account row, and takes the bank currency from
 * that account through getBankcurrId. Later steps apply the settings overrides and finally
 * recompute the bank currency rate for today. The home context given to the constructor is the
 * only state these methods share.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Defacc;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Its only state is the home context fixed at construction; every other field is a constant.
 */
public class AppaybhDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Throws ClassCastException if the applicant is not an Appaybh.
        Appaybh appaybh = (Appaybh) applicant;
        
        appaybh.setOrgId(applicationHomeVariable.getHomeOrgId());
        appaybh.setLocId(applicationHomeVariable.getHomeLocId());
        appaybh.setUserId(applicationHomeVariable.getHomeUserId());
        appaybh.setEmpId(applicationHomeVariable.getHomeEmpId());
        appaybh.setDeptId(applicationHomeVariable.getHomeDeptId());
        // Home currency at rate one is only a starting point; the bank currency and bank rate are
        // revised below once a credit account is found.
        appaybh.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        appaybh.setCurrRate(ONE);
        appaybh.setBankCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        appaybh.setBankCurrRate(ONE);
        appaybh.setStatusFlg(FLAG_A);
		// The DEFTYPE and DEFPAYMODE settings read further down replace both values, with null
		// when a setting is empty, so the 'A' set here does not survive.
		appaybh.setType(String.valueOf(FLAG_A));
		appaybh.setPayMode(FLAG_A);
                
		appaybh.setDrAccType(FLAG_S);
		appaybh.setDocDate(BusinessUtility.today());
		
                String vouType = EpbCommonQueryUtility.getDefVouType(applicationHomeVariable);
                appaybh.setVouType(vouType);
		
		String defCrAccId = BusinessUtility.getAppSetting(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "DEFCRACC");
		// bankCurrId stays the home currency unless a credit account is found, and it feeds the
		// rate lookup at the end.
		String bankCurrId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
                // A non-empty DEFCRACC setting wins over the PAYMENTBANK default-account row, and
                // an empty string counts as no setting.
                if (defCrAccId != null && defCrAccId.length() != 0){
                    appaybh.setCrAccId(defCrAccId);
                    bankCurrId = getBankcurrId(defCrAccId);
		    appaybh.setBankCurrId(bankCurrId);
                }else {
                    Defacc defacc = (Defacc) EpbApplicationUtility.getSingleEntityBeanResult(Defacc.class,
                            "SELECT * FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ",
                            Arrays.asList(new Object[]{"PAYMENTBANK",applicationHomeVariable.getHomeOrgId()}));
                    // With no PAYMENTBANK row, the credit account stays unset and the bank
                    // currency keeps the home currency set earlier.
                    if (defacc != null){
                        if (defacc.getAccId() != null && !"".equals(defacc.getAccId())){
                            appaybh.setCrAccId(defacc.getAccId());
                            bankCurrId = getBankcurrId(defacc.getAccId());
                            appaybh.setBankCurrId(bankCurrId);
                        }else {
                            appaybh.setBankCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
                            appaybh.setBankCurrRate(ONE);
                        }
                    }
                }
		
		String defTypeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFTYPE");
		String defPayModeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFPAYMODE");
		// Only the first character of each setting is kept, e.g. a DEFTYPE of "XY" gives type "X".
		appaybh.setType(defTypeSetId != null && !"".equals(defTypeSetId) ? defTypeSetId.substring(0, 1) : null);
		appaybh.setPayMode(defPayModeSetId != null && !"".equals(defPayModeSetId) ? defPayModeSetId.charAt(0) : null);
                                
		String defDrGlAccSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFDRGLACC");
		appaybh.setDrGlAccId(defDrGlAccSetId != null && !"".equals(defDrGlAccSetId) ? defDrGlAccSetId : null);
                
		String defBankSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFBANKID");
		appaybh.setBankId(defBankSetId != null && !"".equals(defBankSetId) ? defBankSetId : null);
		
                appaybh.setCrAccBal(ZERO);
                
		String defSumbank = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SUMBANK");
		// The sumbank flag falls back to 'N' when the SUMBANK setting is missing or empty.
		appaybh.setSumbankFlg(defSumbank != null && !"".equals(defSumbank) ? defSumbank.charAt(0) : FLAG_N);
		appaybh.setGenerateType(FLAG_A);
		
		//Get the default currency type from the app setting
		String defcurrTypeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFCURRTYPE");
		// Get the default rate with the default currency type of the organization 
		BigDecimal currRate = BusinessUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(),bankCurrId,BusinessUtility.today(),"P".equals(defcurrTypeSetId)?PURCHASE:WILDCARD);
		appaybh.setBankCurrRate(currRate);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
    
    /**
     * Returns the ACCMAS currency of the account within the home organisation. It falls back to
     * the home currency when the id is null or empty, when no row matches, or when anything
     * throws.
     */
    private String getBankcurrId(String drAccId){
        try{
            if (drAccId != null && !"".equals(drAccId)){
                Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(
                        Accmas.class,
                        "SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?",
                        Arrays.asList(new Object[]{drAccId,applicationHomeVariable.getHomeOrgId()}));
                if (accmas != null){
                    return accmas.getCurrId();
                }
            }
            return EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        }catch(Throwable th){
            return EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        }
    }

    public AppaybhDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    /**
     * Boxed constants passed to the setters; FLAG_N is the sumbank fallback.
     */
    private final Character FLAG_A = new Character('A');
    private final Character FLAG_S = new Character('S');
    private final Character FLAG_N = new Character('N');
    private final BigDecimal ONE = BigDecimal.ONE;
    private final BigDecimal ZERO = BigDecimal.ZERO;	
    private static final String PURCHASE_CODE = "P"; 
    /**
     * These select the rate type passed to getCurrRate: the purchase rate or any type.
     */
    private final Character PURCHASE = new Character('P');
    private final Character WILDCARD = new Character('%');
}
