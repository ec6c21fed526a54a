/*
 * Fills a new StkmasUom with a ratio of 1 and type 'A', after the base applier has run. The stock
 * id is copied from the Stkmas value context that initialize finds and cleanup clears.
 */
package com.solrolin.app.purcharge;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasUom;

import java.math.BigDecimal;

public class StkmasUomDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);

        StkmasUom stkmasUom = (StkmasUom) applicant;
        
        // A ratio of one means the new unit starts out equal to the base unit until it is edited.
        stkmasUom.setUomRatio(BigDecimal.ONE);
        stkmasUom.setUomType(new Character('A'));
        
        // Skipped when initialize found no Stkmas context, leaving the stock id unset here.
        if (stkmasValueContext != null) {
            stkmasUom.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }
    
    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        stkmasValueContext = ValueContextUtility.findValueContext(contexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Cleared so that a stock id from an earlier run is not carried over.
        stkmasValueContext = null;
    }

    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext stkmasValueContext;
}
