/*
 * Sets a new Costitem's costId and orgId from the enclosing Costmas row. That row's value context
 * is looked up by class name at initialize and released at cleanup. Beyond these two keys and the
 * inherited defaults, nothing is set.
 */
package com.solrolin.app.costmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Costitem;
import com.bririren.pst.entity.Costmas;

public class CostitemDefaultsApplier extends DatabaseDefaultsApplier {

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
        Costitem costitem = (Costitem) applicant;
        // If initialize found no Costmas context, or has not yet run, both keys keep whatever the
        // inherited defaults left.
        if (costmasValueContext != null) {
            costitem.setCostId((String) costmasValueContext.getContextValue(PROPERTY_COST_ID));
            costitem.setOrgId((String) costmasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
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

}
