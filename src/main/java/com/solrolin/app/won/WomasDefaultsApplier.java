/*
 * Sets the starting values of a newly created Womas header from the session's home variables and
 * today's date, and takes the store from the common query utility's default for the home location.
 * The applier keeps only the home variables given to its constructor, and initialize and cleanup
 * do nothing, so applyDefaults may be called for any number of new headers.
 */
package com.solrolin.app.won;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Womas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Fills in the defaults of a new Womas header: orgId, locId, userId, empId, deptId, docDate, statusFlg "A", startDate, dueDate, planQty, finishQty, badQty.
 */
public class WomasDefaultsApplier implements DefaultsApplier {

    /**
     * Source of the organisation, location, user, employee and department ids written into every
     * new header.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    public WomasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Womas womas = (Womas) applicant;
        womas.setOrgId(applicationHomeVariable.getHomeOrgId());
        womas.setLocId(applicationHomeVariable.getHomeLocId());
        womas.setUserId(applicationHomeVariable.getHomeUserId());
        womas.setEmpId(applicationHomeVariable.getHomeEmpId());
        womas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The creating user is the home user, the same value that userId receives.
        womas.setCreateUserId(applicationHomeVariable.getHomeUserId());
        womas.setDocDate(BusinessUtility.today());
        womas.setStatusFlg(Character.valueOf('A'));
        // Start and due dates both begin as today, so a new order has no span until the user sets
        // one.
        womas.setStartDate(BusinessUtility.today());
        womas.setDueDate(BusinessUtility.today());
        womas.setPlanQty(BigDecimal.ONE);
        womas.setFinishQty(BigDecimal.ZERO);
        womas.setBadQty(BigDecimal.ZERO);
        // The old face's lead time when the product has no bill of materials, and the location's store.
        womas.setLeadTime(BigInteger.ZERO);
        womas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override
    public void cleanup() {
    }
}
