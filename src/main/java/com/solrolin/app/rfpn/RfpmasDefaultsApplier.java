/*
 * Sets the starting values of each new Rfpmas header. applyDefaults overwrites every field it
 * touches without checking it, so calling it on a filled row replaces those values. The currency
 * lookup uses the same home organisation that becomes orgId, so the two always agree.
 */
package com.solrolin.app.rfpn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rfpmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new Rfpmas with its starting values: orgId the home organisation, locId the home
 * location, userId the current user, empId the user's employee, deptId the user's department,
 * currId the home currency, currRate 1, docDate today, statusFlg 'A'.
 */
public class RfpmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public RfpmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Rfpmas rfpmas = (Rfpmas) applicant;
        rfpmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        rfpmas.setLocId(applicationHomeVariable.getHomeLocId());
        rfpmas.setUserId(applicationHomeVariable.getHomeUserId());
        rfpmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        rfpmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        rfpmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // The rate is 1 because currId was just set to the home currency.
        rfpmas.setCurrRate(bigDecimalONE);
        // docDate takes the day the defaults are applied, and this class does not change it
        // afterwards.
        rfpmas.setDocDate(BusinessUtility.today());
        rfpmas.setStatusFlg(characterA);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
