/*
 * Gives a new Statmas its starting values from the session's home settings. Org, location, user,
 * employee and department come from the ApplicationHomeVariable passed to the constructor, and the
 * currency is looked up for the home org. Both dates are today, every total and commission rate is
 * zero, and the account types and default account ids are filled in. initialize and cleanup do
 * nothing, so applyDefaults can be called at any time after construction.
 */
package com.solrolin.app.custstatn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Statmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class StatmasDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character statusFlgActive = new Character('A');
    private final Character crAccTypeCredit = new Character('C');
    private final Character drAccTypeG = new Character('G');
    private final BigDecimal zero = BigDecimal.ZERO;
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Statmas statmas = (Statmas)applicant;
        // Both settings are read on every call, so a change to them affects the next record
        // defaulted.
        final String defDrAacc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFDRACC");
        final String defCrAacc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFCRACC");
        statmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        statmas.setLocId(applicationHomeVariable.getHomeLocId());
        statmas.setUserId(applicationHomeVariable.getHomeUserId());
        statmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        statmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        statmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        statmas.setStatusFlg(statusFlgActive);
        statmas.setDocDate(BusinessUtility.today());
        statmas.setDueDate(BusinessUtility.today());
        statmas.setTotalInv(zero);
        statmas.setTotalComm(zero);
        statmas.setTotalComm2(zero);
        statmas.setTotalComm3(zero);
        statmas.setTotalCrn(zero);
        statmas.setCommRate(zero);
        statmas.setCommRate2(zero);
        statmas.setCommRate3(zero);
        statmas.setTotalNet(zero);
        statmas.setTotalDrn(zero);
        // All three credit/debit type pairs receive the same 'C' credit type and 'G' debit type.
        statmas.setCrAccType(crAccTypeCredit);
        statmas.setDrAccType(drAccTypeG);
        statmas.setCrAccType2(crAccTypeCredit);
        statmas.setDrAccType2(drAccTypeG);
        statmas.setCrAccType3(crAccTypeCredit);
        statmas.setDrAccType3(drAccTypeG);
        // A setting that is missing or holds just "Y" or "N" leaves the account id null; any other
        // value, such as an account code, is stored as is.
        statmas.setCrAccId(defCrAacc == null || "Y".equals(defCrAacc) || "N".equals(defCrAacc) ? null : defCrAacc);
        statmas.setDrAccId(defDrAacc == null || "Y".equals(defDrAacc) || "N".equals(defDrAacc) ? null : defDrAacc);
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void cleanup() {
    }
    
    /**
     * Creates a new instance of StatmasDefaultsApplier
     */
    public StatmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
}
