/*
 * Fills the starting values of a new expense distribution header from the session's home
 * variables. Each call is self-contained: initialize and cleanup do nothing, and applyDefaults
 * ignores the value contexts.
 */
package com.solrolin.app.expdistmas;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Expdistmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * A new expense distribution belongs to the home organisation, employee and department, in the
 * home currency at rate 1 with no amount yet, active and dated today.
 */
public class ExpdistmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Expdistmas expdistmas = (Expdistmas) applicant;
        // An amount of zero with a rate of one means the header starts in home currency with
        // nothing to spread yet.
        expdistmas.setExpAmt(bigDecimalZERO);
        expdistmas.setCurrRate(bigDecimalONE);
        // 'A' is the status ExpCreateExpdistDetailAction needs, so a saved new header can have its
        // detail rows generated.
        expdistmas.setStatusFlg(Character.valueOf('A'));
        expdistmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        expdistmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        expdistmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        expdistmas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        expdistmas.setLastupdateUserId(applicationHomeVariable.getHomeUserId());
        // The home currency is queried for the home organisation each time a header is created.
        expdistmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // The expense date is set to today through BusinessUtility.
        expdistmas.setExpDate(BusinessUtility.today());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public ExpdistmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
