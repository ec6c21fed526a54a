/*
 * Fills a new Arrecbh record with defaults: the home organisation, location, user, employee and
 * department, the home currency at rate one, today's date, the default voucher type, and a debit
 * account with its bank currency. Values come from the ApplicationHomeVariable given to the
 * constructor, from app settings, and from DEFACC and ACCMAS lookups made through getBankcurrId.
 * The bank currency rate is looked up last, so the debit-account branch must run first to settle
 * bankcurrId.
 */
package com.solrolin.app.arrecbhn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Arrecbh;
import com.bririren.pst.entity.Defacc;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;

public class ArrecbhDefaultsApplier implements DefaultsApplier {
    /**
     * Supplies every home id and the app code used by the lookups below; it is set once, in the
     * constructor.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

public void applyDefaults(Object asg, ValueContext[] asgs) {
        Arrecbh ae = (Arrecbh) asg;
        ae.setOrgId(applicationHomeVariable.getHomeOrgId());
        ae.setLocId(applicationHomeVariable.getHomeLocId());
        ae.setUserId(applicationHomeVariable.getHomeUserId());
        ae.setEmpId(applicationHomeVariable.getHomeEmpId());
        ae.setDeptId(applicationHomeVariable.getHomeDeptId());
        ae.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        ae.setCurrRate(bigDecimalONE);
        ae.setStatusFlg(characterA);
        ae.setPayMode(characterA);
        ae.setCrAccType(characterC);
        ae.setDocDate(BusinessUtility.today());
        ae.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        ae.setCurrRate(bigDecimalONE);
        ae.setTotalHomeAmt(bigDecimalZERO);
        ae.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
        String drAccId = BusinessUtility.getAppSetting(applicationHomeVariable.getHomeAppCode(),applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(),"DEFDRACC");
        
        // Starts as the home currency, so the rate lookup at the end still has a currency when no
        // debit account is found or when the default row has an empty account id.
        String bankcurrId=EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()); 
        // When the DEFDRACC setting is null or empty, the RECEIPTBANK row of DEFACC for the home
        // organisation is used instead.
        if (drAccId==null|| drAccId.length()==0){
            Defacc defAccObject = (Defacc) (EpbApplicationUtility.getSingleEntityBeanResult(Defacc.class, "SELECT * FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ", Arrays.asList("RECEIPTBANK", applicationHomeVariable.getHomeOrgId())));
            if (defAccObject != null) {
                if (defAccObject.getAccId() != null && !"".equals(defAccObject.getAccId())) {
                    ae.setDrAccId(defAccObject.getAccId());
                    bankcurrId = getBankcurrId(defAccObject.getAccId());
                    ae.setBankCurrId(bankcurrId);
                }
            } else {
                // With no RECEIPTBANK row, the bank currency is the home currency; the rate set
                // here is replaced by the lookup at the end of the method.
                ae.setBankCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
                ae.setBankCurrRate(bigDecimalONE);
            }
        }else{
            ae.setDrAccId(drAccId);
            bankcurrId = getBankcurrId(drAccId);   
            ae.setBankCurrId(bankcurrId);
        }
        String type = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFTYPE");
        String payMode = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFPAYMODE");
        String crGLAccId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFCRGLACC");
        String bankcode = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFBANKID");
        String sumbankflg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SUMBANK");
        
        // Empty settings are stored as null rather than as empty strings. For payMode this
        // replaces the 'A' set above, and only the first character of a non-empty setting is kept.
        ae.setType(((type == null) || "".equals(type)) ? null : type); 
        ae.setPayMode(((payMode == null) || "".equals(payMode)) ? null : payMode.charAt(0)); 
        ae.setCrGlAccId(((crGLAccId == null) || "".equals(crGLAccId)) ? null : crGLAccId); 
        ae.setBankId(((bankcode == null) || "".equals(bankcode)) ? null : bankcode); 
        // SUMBANK falls back to 'N' when unset; otherwise its first character is used.
        ae.setSumbankFlg(((sumbankflg == null) || "".equals(sumbankflg)) ? characterN: sumbankflg.charAt(0)); 
        
        // Runs on every path, so bankCurrRate always ends as the rate for bankcurrId on today's
        // date, looked up with WILDCARD as the last argument.
        BigDecimal bankcurrRate = BusinessUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(), bankcurrId, BusinessUtility.today(), WILDCARD);
        ae.setBankCurrRate(bankcurrRate); 
    }

/**
 * Returns the ACCMAS currency of the account in the home organisation. It returns the home
 * currency when the id is null or empty, when no row matches, or when any Throwable is raised
 * during the lookup.
 */
private String getBankcurrId(String drAccId) {
        try { 
            if (drAccId != null && !"".equals(drAccId)) {
                Accmas accmas=(Accmas) (EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class, "SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", Arrays.asList(drAccId, applicationHomeVariable.getHomeOrgId())));
                if (accmas!=null) {
                    return     accmas.getCurrId();
                } 
            }
            return     EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        } catch (Throwable t) { 
            return     EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        }
    }

public void initialize(ValueContext[] vcs) {
    }

public void cleanup() {
    }

        private final Character characterA = new Character('A');
    private final Character characterC = new Character('C');
    private final Character characterN = new Character('N');
    private final Character CUSTOMER = new Character('C');
    private final Character SALES = new Character('S');
    private final Character WILDCARD = new Character('%');
    private static final String STRINGS = "S";
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    public ArrecbhDefaultsApplier( ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }


}
