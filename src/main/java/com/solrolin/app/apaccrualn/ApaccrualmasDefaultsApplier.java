/*
 * Stateless defaults for a new accrual header. Every value is read at applyDefaults time from the
 * ApplicationHomeVariable given to the constructor or from the common query utilities, so
 * initialize and cleanup have nothing to do.
 */
package com.solrolin.app.apaccrualn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Apaccrualmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

/**
 * Fills a new accrual header with the home organisation, location, user, employee and department,
 * the organisation's home currency and default voucher type, status 'A' and today's date.
 */
public class ApaccrualmasDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Apaccrualmas apaccrualmas = (Apaccrualmas) applicant;
        apaccrualmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        apaccrualmas.setLocId(applicationHomeVariable.getHomeLocId());
        apaccrualmas.setUserId(applicationHomeVariable.getHomeUserId());
        apaccrualmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        apaccrualmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // Currency and voucher type are queried on every call with the current home organisation
        // rather than cached in this class.
        apaccrualmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        apaccrualmas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
        // Status 'A' is also the only status under which ApaccualGenerateLineAction is enabled.
        apaccrualmas.setStatusFlg(characterA);
        apaccrualmas.setDocDate(BusinessUtility.today());
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    public ApaccrualmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
}
