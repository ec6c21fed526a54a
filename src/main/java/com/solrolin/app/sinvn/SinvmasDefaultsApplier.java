/*
 * Fills a freshly created Sinvmas header with starting values: org, location, user, employee and
 * department from the ApplicationHomeVariable given to the constructor, today's date for the
 * document, delivery and check dates, and the org's home currency at rate 1. The discount defaults
 * follow the "DiscFormat" setting, and the transaction flag follows the "TRANSACTIONFLG" app
 * setting. initialize and cleanup do nothing. The applicant must be a Sinvmas, or the cast fails.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sinvmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class SinvmasDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable ahVariable;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Sinvmas bean = (Sinvmas) applicant;
        bean.setOrgId(ahVariable.getHomeOrgId());
        bean.setLocId(ahVariable.getHomeLocId());
        bean.setStatusFlg(new Character('A'));
        bean.setUserId(ahVariable.getHomeUserId());
        bean.setDocDate(BusinessUtility.today());
        bean.setDlyDate(BusinessUtility.today());
        bean.setChkDate(BusinessUtility.today());
        bean.setCurrId(EpbCommonQueryUtility.getHomeCurrId(this.ahVariable.getHomeOrgId()));
        // The rate is 1 because the currency chosen just above is the org's home currency.
        bean.setCurrRate(new BigDecimal("1"));

        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");

        // Only the value "B" starts the discount at "100%" and 100. Any other value, including
        // null, gives "0%" and 0.
        if (setId != null && !"".equals(setId) && "B".equals(setId)) {
            bean.setDiscChr("100%");
            bean.setDiscNum(new BigDecimal("100"));
        } else {
            bean.setDiscChr("0%");
            bean.setDiscNum(new BigDecimal("0"));
        }

        bean.setLumpsumDisc(new BigDecimal("0"));

        bean.setEmpId(ahVariable.getHomeEmpId());
        bean.setDeptId(ahVariable.getHomeDeptId());

        String defTransactSetId = EpbCommonQueryUtility.getAppSetting(this.ahVariable, "TRANSACTIONFLG");
        
        // A value other than "N" or "Y", including null, leaves transactionFlg as the bean already
        // had it.
        if ("N".equals(defTransactSetId)) {
            bean.setTransactionFlg(new Character('N'));
        } else if ("Y".equals(defTransactSetId)) {
            bean.setTransactionFlg(new Character('Y'));
        }

        bean.setTaxOnlyFlg(new Character('N'));
        
        bean.setTaxFlg(new Character('N'));
        bean.setConsignmentFlg(new Character('N'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public SinvmasDefaultsApplier(final ApplicationHomeVariable ahVariable) {
        this.ahVariable = ahVariable;
    }
}
