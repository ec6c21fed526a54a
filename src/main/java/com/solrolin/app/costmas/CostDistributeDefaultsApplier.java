/*
 * Fills a new CostDistribute row with defaults. After the inherited defaults are applied, it
 * copies costId and orgId from the Costmas value context captured in initialize, then sets the
 * distribution type and a ratio of 100. initialize must run before applyDefaults for the keys to
 * be copied, and cleanup drops the context again.
 */
package com.solrolin.app.costmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.CostDistribute;
import com.bririren.pst.entity.Costmas;

import java.math.BigDecimal;

public class CostDistributeDefaultsApplier extends DatabaseDefaultsApplier {

    //<editor-fold defaultstate="collapsed" desc=" Generated Constants ">

    private static final String PROPERTY_COST_ID = "costId";
    private static final String PROPERTY_ORG_ID = "orgId";

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc=" Generated Attributes ">
    private ValueContext costmasValueContext;

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc=" Generated Codes ">

    @Override
    public void applyDefaults(Object applicant, ValueContext[] context) {
        super.applyDefaults(applicant, context);
        CostDistribute costDistribute = (CostDistribute) applicant;
        // Before initialize, after cleanup, or when no Costmas context was found, the two keys
        // keep whatever the inherited defaults left.
        if (costmasValueContext != null) {
            costDistribute.setCostId((String) costmasValueContext.getContextValue(PROPERTY_COST_ID));
            costDistribute.setOrgId((String) costmasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
        // The type and the ratio are set on every call, overwriting anything the inherited
        // defaults assigned to them.
        costDistribute.setDistType(defaultDistType);
        costDistribute.setDistRatio(new BigDecimal("100"));
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        costmasValueContext = ValueContextUtility.findValueContext(contexts, Costmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        costmasValueContext = null;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" Configurables ">
    private final Character defaultDistType = 'A';
    //</editor-fold>
}
