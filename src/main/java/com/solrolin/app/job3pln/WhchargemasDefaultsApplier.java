/*
 * Fills a new Whchargemas with defaults: the home organisation, location, user, employee and
 * department ids, that organisation's home currency at rate one, status A, and today as document
 * and due date.
 */
package com.solrolin.app.job3pln;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Whchargemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class WhchargemasDefaultsApplier implements DefaultsApplier {
    /**
     * Source of every home id used in applyDefaults; fixed at construction.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException if any other entity type is passed.
        final Whchargemas whchargemas = (Whchargemas) applicant;
        whchargemas.setOrgId(applicationHomeVariable.getHomeOrgId());
        whchargemas.setLocId(applicationHomeVariable.getHomeLocId());
        whchargemas.setUserId(applicationHomeVariable.getHomeUserId());
        whchargemas.setEmpId(applicationHomeVariable.getHomeEmpId());
        whchargemas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The currency is queried on each call from the home organisation id.
        whchargemas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        whchargemas.setStatusFlg(characterA);
        whchargemas.setCurrRate(bigDecimalONE);
        whchargemas.setDocDate(BusinessUtility.today());
        whchargemas.setDueDate(BusinessUtility.today());
    }

    /**
     * Both hooks do nothing; all state comes from the constructor.
     */
    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    public WhchargemasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    private final Character characterA = new Character('A');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
