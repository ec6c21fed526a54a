/*
 * Fills a new Doublepoint with its starting values when a record is created.
 */
package com.solrolin.app.doublepoint;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Doublepoint;

import java.math.BigDecimal;

/**
 * A new double-point period of the home organisation starts today at coefficient 1 and does not
 * recur.
 */
public class DoublepointDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a Doublepoint; any other type fails the cast.
        Doublepoint doublepoint = (Doublepoint) applicant;
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Without an application home among the contexts, orgId is left as it was.
        if (applicationHome != null) {
            doublepoint.setOrgId(applicationHome.getOrgId());
        }
        doublepoint.setPointCoef(bigDecimalONE);
        doublepoint.setRecureFlg(Character.valueOf('N'));
        doublepoint.setStartDate(BusinessUtility.today());
    }

    /**
     * No per-session setup or teardown is needed, so initialize and cleanup do nothing.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public DoublepointDefaultsApplier() {

    }

    /**
     * Shared coefficient value; BigDecimal is immutable, so one instance can serve every record.
     */
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
