/*
 * Pre-fills a new division-department link from the division that is currently selected.
 * initialize looks up the EpDivision value context by class name and keeps it until cleanup.
 * applyDefaults runs the base defaults, then copies divId and orgId from that context into the new
 * row.
 */
package com.solrolin.app.division;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpDivDept;
import com.bririren.pst.entity.EpDivision;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

@SuppressWarnings("ClassWithoutLogger")
public class EpDivDeptDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * {@inheritDoc }
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // If initialize found no division context, or cleanup has already run, only the base
        // defaults apply and divId and orgId stay as the base left them.
        if(epDivisionValueContext!=null){
            EpDivDept epDivDept = (EpDivDept)applicant;
            // These values fill the fields that DIVISION makes read-only, and they form part of
            // the uniqueness key checked there.
            epDivDept.setDivId((String)epDivisionValueContext.getContextValue(PROPERTY_DIV_ID));
            epDivDept.setOrgId((String)epDivisionValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        epDivisionValueContext = ValueContextUtility.findValueContext(valueContexts, EpDivision.class.getName());
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void cleanup() {
        super.cleanup();
        epDivisionValueContext = null;
    }

    private static final String PROPERTY_DIV_ID = "divId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private ValueContext epDivisionValueContext;
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * Constructs an instance of EpDivDeptDefaultsApplier.
     * @param applicationHomeVariable an instance of ApplicationHomeVariable.
     */
    public EpDivDeptDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
