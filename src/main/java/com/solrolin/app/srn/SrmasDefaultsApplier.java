/*
 * Fills a new Srmas header from the session values in ApplicationHomeVariable and from fixed
 * starting values. The applicant must be an Srmas, because the cast throws ClassCastException
 * otherwise. The currency is looked up for the home organization through EpbCommonQueryUtility,
 * and the rate is set to exactly one alongside it.
 */
package com.solrolin.app.srn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Srmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Srmas header: orgId, locId, userId, empId, deptId, docDate, home currency, accType, taxFlg.
 */
public class SrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SrmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Srmas srmas = (Srmas) applicant;
        srmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        srmas.setLocId(applicationHomeVariable.getHomeLocId());
        srmas.setUserId(applicationHomeVariable.getHomeUserId());
        srmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        srmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        srmas.setDocDate(BusinessUtility.today());
        // Beyond the fields named above, statusFlg starts as 'A'; accType 'C' and taxFlg 'N'
        // follow, all stored as Character objects.
        srmas.setStatusFlg(Character.valueOf('A'));
        // This is a query per new header; it uses the same home org id that was written to orgId
        // above.
        srmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        srmas.setCurrRate(BigDecimal.ONE);
        srmas.setAccType(Character.valueOf('C'));
        srmas.setTaxFlg(Character.valueOf('N'));
    }

    @Override
    public void cleanup() {
    }
}
