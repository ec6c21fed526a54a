/*
 * Fills a SalepbMas record with starting values. Owner fields come from the
 * ApplicationHomeVariable passed to the constructor, and the currency and no-discount flag are
 * looked up through EpbCommonQueryUtility. The four date fields are set to today. The framework
 * hands the record to applyDefaults; initialize and cleanup do nothing.
 */
package com.solrolin.app.spbstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SalepbMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class SpbstkmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The same flag and zero instances are reused for every record this applier fills.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final Short shortZero = new Short("0");

    public SpbstkmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast fails with ClassCastException if the applicant is not a SalepbMas.
        SalepbMas salepbMas = (SalepbMas) applicant;
        salepbMas.setOrgId(applicationHomeVariable.getHomeOrgId());
        salepbMas.setLocId(applicationHomeVariable.getHomeLocId());
        salepbMas.setUserId(applicationHomeVariable.getHomeUserId());
        salepbMas.setEmpId(applicationHomeVariable.getHomeEmpId());
        salepbMas.setAppCode(applicationHomeVariable.getHomeAppCode());
        // The currency is resolved from the home organisation, so it follows the org id set just
        // above.
        salepbMas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        salepbMas.setStatusFlg(characterA);
        salepbMas.setDocDate(BusinessUtility.today());
        salepbMas.setRecureStopDate(BusinessUtility.today());
        salepbMas.setRecureDaysAftExp(shortZero);
        salepbMas.setRecureFlg(characterN);
        salepbMas.setHeadFlg(characterY);
        salepbMas.setPtsFlg(characterY);
        salepbMas.setVipDiscFlg(characterY);
        
        // Only the setting values N and Y change the flag; any other value, or none, leaves
        // NoDiscFlg as the record already had it.
        String nodiscSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFNODISC");
        if ("N".equals(nodiscSet)) {
            salepbMas.setNoDiscFlg(characterN);
        } else if ("Y".equals(nodiscSet)) {
            salepbMas.setNoDiscFlg(characterY);
        }
        
        salepbMas.setStartDate(BusinessUtility.today());
        salepbMas.setEndDate(BusinessUtility.today());
    }

    /**
     * No per-session setup or teardown is needed, so both hooks are empty.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
