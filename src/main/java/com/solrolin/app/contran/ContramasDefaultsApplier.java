/*
 * Fills a newly created Contramas with starting values. The home organisation, location, user,
 * employee and department come from the ApplicationHomeVariable given to the constructor.
 * EpbCommonQueryUtility supplies the currency and voucher type, and the status is set to 'A' with
 * today as the document date. initialize and cleanup do nothing, so applyDefaults does all the
 * work.
 */
package com.solrolin.app.contran;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Contramas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class ContramasDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast fails with a ClassCastException for anything other than a Contramas, and
        // valueContexts is never read.
        Contramas contramas = (Contramas) applicant;

        contramas.setOrgId(applicationHomeVariable.getHomeOrgId());
        contramas.setLocId(applicationHomeVariable.getHomeLocId());
        contramas.setUserId(applicationHomeVariable.getHomeUserId());
        contramas.setEmpId(applicationHomeVariable.getHomeEmpId());
        contramas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The currency is looked up from the same home organisation set above, so the two stay
        // consistent.
        contramas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        contramas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
        contramas.setStatusFlg(activeStatus);
        contramas.setDocDate(BusinessUtility.today());
        
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    public ContramasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;

    private Character activeStatus = new Character('A');
}
