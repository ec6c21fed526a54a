/*
 * Gives a new header the home org, location, user, employee and department from a shared
 * ApplicationHomeVariable, along with today's date, status 'A', the org's home currency and a rate
 * of 1. The variable is held by reference, so values written into it later are used for later
 * headers.
 */
package com.solrolin.app.xdocn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Xdocmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Xdocmas header: orgId, locId, userId, empId, deptId, docDate, statusFlg "A", home currency.
 */
public class XdocmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public XdocmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Xdocmas xdocmas = (Xdocmas) applicant;
        xdocmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        xdocmas.setLocId(applicationHomeVariable.getHomeLocId());
        xdocmas.setUserId(applicationHomeVariable.getHomeUserId());
        xdocmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        xdocmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        xdocmas.setDocDate(BusinessUtility.today());
        xdocmas.setStatusFlg(Character.valueOf('A'));
        xdocmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // The rate is 1 because the currency set just above is the org's own home currency.
        xdocmas.setCurrRate(BigDecimal.ONE);
    }

    @Override
    public void cleanup() {
    }
}
