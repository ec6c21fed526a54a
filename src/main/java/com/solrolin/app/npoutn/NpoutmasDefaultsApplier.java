/*
 * Fills a new Npoutmas record with starting values taken from the home session variables and from
 * application settings. applyDefaults copies the home organisation, location, user, employee and
 * department ids, then sets fixed flags and zero amounts. It reads the settings DEFSUMAPFLG,
 * DEFCHKDATE, DEFCRACC, DEFTYPE, DEFPAYMODE and DEFCURRTYPE. The credit account comes from
 * DEFCRACC or else from the PAYMENTBANK row of DEFACC, and getBankcurrId maps that account to the
 * bank currency used for today's rate lookup. initialize and cleanup do nothing.
 */
package com.solrolin.app.npoutn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Defacc;
import com.bririren.pst.entity.Npoutmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;

public class NpoutmasDefaultsApplier
  implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final Character SUPPLIER = new Character('S');
    private final Character CUSTOMER = new Character('C');
    private final Character PURCHASE = new Character('P');
    private final Character SALES = new Character('S');
    private final Character WILDCARD = new Character('%');
    private static final String STRINGP = "P";
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;

    /**
     * The home variables are read again on every applyDefaults call, so later changes to them show
     * up in later defaults.
     */
    public NpoutmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] contexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] refs) {
        // Throws ClassCastException if the applicant is not an Npoutmas.
        final Npoutmas npoutmas = (Npoutmas) applicant;

        npoutmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        npoutmas.setLocId(applicationHomeVariable.getHomeLocId());
        npoutmas.setUserId(applicationHomeVariable.getHomeUserId());
        npoutmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        npoutmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        npoutmas.setStatusFlg(characterA);
        // Type and pay mode are set to 'A' here, but the DEFTYPE and DEFPAYMODE steps below
        // replace both, with null when a setting is missing or empty.
        npoutmas.setType(characterA);
        npoutmas.setPayMode(characterA);
        npoutmas.setDrAccType(characterS);
        npoutmas.setBlockFlg(characterN);
        String defsumapflgSetting = BusinessUtility.getAppSetting(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "DEFSUMAPFLG");
        // Only the first character of the setting is stored, so a value of "No" gives 'N'.
        if (defsumapflgSetting != null && defsumapflgSetting.length() != 0) {
            // A missing or empty DEFSUMAPFLG setting falls back to 'Y'.
            npoutmas.setSumApFlg(defsumapflgSetting.charAt(0));
        } else {
            npoutmas.setSumApFlg(characterY);
        }

        npoutmas.setDocDate(BusinessUtility.today());
        String defChkDate = BusinessUtility.getAppSetting(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "DEFCHKDATE");
        // Only the exact string "Y" sets the check date; "y" or "YES" leave it unset.
        if (defChkDate != null && defChkDate.equals("Y")) {
            npoutmas.setChkDate(BusinessUtility.today());
        }
        npoutmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        npoutmas.setCurrRate(bigDecimalONE);
        npoutmas.setCurrAmt(bigDecimalZERO);
        npoutmas.setHomeAmt(bigDecimalZERO);
        npoutmas.setBankCurrAmt(bigDecimalZERO);
        npoutmas.setBankHomeAmt(bigDecimalZERO);
        npoutmas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
        String defCrAccId = BusinessUtility.getAppSetting(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "DEFCRACC");

        // Starting from the home currency means the rate lookup below still has a currency when no
        // credit account is found.
        String bankCurrId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        if(defCrAccId!=null&&defCrAccId.length()!=0) {
            npoutmas.setCrAccId(defCrAccId);
            // The bank currency follows the chosen credit account's currency, not the document
            // currency.
            bankCurrId = getBankcurrId(defCrAccId);
            npoutmas.setBankCurrId(bankCurrId);
        } else {
            // Used only when DEFCRACC is missing or empty; at most one DEFACC row is expected for
            // the PAYMENTBANK id in this organisation.
            Defacc defacc = (Defacc) EpbApplicationUtility.getSingleEntityBeanResult(Defacc.class, "SELECT * FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{"PAYMENTBANK", applicationHomeVariable.getHomeOrgId()}));
            if (defacc != null && defacc.getAccId() != null && !"".equals(defacc.getAccId())) {
                npoutmas.setCrAccId(defacc.getAccId());
                bankCurrId = getBankcurrId(defacc.getAccId());
                npoutmas.setBankCurrId(bankCurrId);
            } else {
                // With no account at all, the bank currency is the home currency.
                npoutmas.setBankCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
                // This rate of one is overwritten by the rate lookup at the end of the method.
                npoutmas.setBankCurrRate(bigDecimalONE);
            }
        }

        final String defTypeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFTYPE");

        final String defPayModeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFPAYMODE");

        //set type
        npoutmas.setType(defTypeSetId != null && !"".equals(defTypeSetId) ? defTypeSetId.charAt(0) : null);

        npoutmas.setPayMode(defPayModeSetId != null && !"".equals(defPayModeSetId) ? defPayModeSetId.charAt(0) : null);

        //setting balance
        npoutmas.setCrAccBal(bigDecimalZERO);

         final String defcurrTypeSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFCURRTYPE");
        // If DEFCURRTYPE is "P", the purchase rate type is requested; any other value, including
        // null, passes the '%' wildcard. For example, with a bank currency of USD and DEFCURRTYPE
        // "P", the purchase rate for USD for today is stored.
        BigDecimal currRate = BusinessUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(),bankCurrId,BusinessUtility.today(), (STRINGP.equals(defcurrTypeSetId) ? this.PURCHASE : WILDCARD));
        npoutmas.setBankCurrRate(currRate);
    }

    @Override
    public void cleanup() {

    }

    // Currency of the given account, falling back to the home currency
    private String getBankcurrId(String drAccId) {
        // Any Throwable from the account lookup is swallowed, and the home currency is returned
        // instead.
        try {
            Accmas accmas = null;
            if (drAccId != null && !"".equals(drAccId)) {
                accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,
                        "SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{drAccId, applicationHomeVariable.getHomeOrgId()}));
                // A found account's currency is returned as stored, even if it is null; only a
                // missing account falls through to the home currency.
                if (accmas != null) {
                    return accmas.getCurrId();
                }
            }
            return EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        } catch (Throwable th) {
            return EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        }

    }
}
