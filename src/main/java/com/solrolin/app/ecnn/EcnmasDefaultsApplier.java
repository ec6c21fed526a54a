/*
 * Fills a new Ecnmas header from the ApplicationHomeVariable given at construction, using its org,
 * location, user, employee and department ids. It also sets a fixed quantity and fixed rates, and
 * the current business date. It keeps no state between rows, so initialize and cleanup are empty
 * and one instance serves every new header.
 */
package com.solrolin.app.ecnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ecnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills a new engineering change notice with the home organisation, location, user, employee and
 * department, quantity 1 with no shrink or over-issue, and today's date.
 */
public class EcnmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Ecnmas ecnmas = (Ecnmas) applicant;
        // The rates start at zero and the quantity at one, independent of any item.
        ecnmas.setShrinkRate(bigDecimalZERO);
        ecnmas.setOverIssueRate(bigDecimalZERO);
        ecnmas.setMatQty(bigDecimalONE);
        ecnmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        ecnmas.setLocId(applicationHomeVariable.getHomeLocId());
        ecnmas.setUserId(applicationHomeVariable.getHomeUserId());
        ecnmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        ecnmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The date is taken when the row is created, through BusinessUtility.today().
        ecnmas.setDocDate(BusinessUtility.today());
        ecnmas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public EcnmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
