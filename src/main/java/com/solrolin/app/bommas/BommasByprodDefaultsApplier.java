/*
 * Fills in defaults for a new BommasByprod row. It applies the inherited defaults first, then sets
 * a zero cost distribution, the parent BOMMAS stock ID as bomStkId when a BOMMAS context exists,
 * and the creation date and home user ID. initialize finds the BOMMAS context and cleanup drops
 * it, so each applyDefaults relies on the latest initialize.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.BommasByprod;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;
import java.util.Date;

public class BommasByprodDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        BommasByprod bommasByprod = (BommasByprod) applicant;

        // Cost distribution always starts at zero, replacing any inherited default.
        bommasByprod.setCostDist(BigDecimal.ZERO);
        if (bommasValueContext != null) {
            // The parent's stkId goes into bomStkId, the field the detail query filters
            // by-products on. Without a context, the inherited value is kept.
            bommasByprod.setBomStkId((String) bommasValueContext.getContextValue(PROPERTY_STK_ID));
        }
        bommasByprod.setCreateDate(new Date());
        bommasByprod.setCreateUserId(applicationHomeVariable.getHomeUserId());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        this.bommasValueContext = ValueContextUtility.findValueContext(valueContexts, Bommas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.bommasValueContext = null;
    }

    public BommasByprodDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    
    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext bommasValueContext;
    private final ApplicationHomeVariable applicationHomeVariable;
}
