/*
 * Fills a new order header from the session's home org, location, user, employee and department,
 * sets today's date and status A, and uses the org's home currency, which is why the rate is fixed
 * at 1.
 */
package com.solrolin.app.fon;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fomas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class FomasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character activeStatusFlg = new Character('A');
    private final Character noFlg = new Character('N');
    private final BigDecimal one = BigDecimal.ONE;
    private final Character yesFlg = new Character('Y');

    public FomasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, final ValueContext[] otherValueContexts) {
        Fomas applicantEntity = (Fomas) applicant;

        applicantEntity.setOrgId(applicationHomeVariable.getHomeOrgId());
        applicantEntity.setLocId(applicationHomeVariable.getHomeLocId());
        applicantEntity.setUserId(applicationHomeVariable.getHomeUserId());
        applicantEntity.setEmpId(applicationHomeVariable.getHomeEmpId());        
        applicantEntity.setDeptId(applicationHomeVariable.getHomeDeptId());
        applicantEntity.setDocDate(BusinessUtility.today());
        // The home currency converts at 1 by definition, so the rate set next needs no lookup.
        applicantEntity.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        applicantEntity.setCurrRate(one);
        applicantEntity.setStatusFlg(activeStatusFlg);
    }

    public void initialize(ValueContext[] otherValueContexts) {
    }

    public void cleanup() {
    }
}
