/*
 * Sets a new StkmasUom to a unit ratio of one and type 'A', after the base defaults. It copies
 * stkId from the Stkmas value context, which initialize finds and cleanup clears.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasUom;

import java.math.BigDecimal;

public class StkmasUomDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext stkmasValueContext;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        StkmasUom stkmasUom = (StkmasUom) applicant;

        stkmasUom.setUomRatio(BigDecimal.ONE);
        stkmasUom.setUomType(new Character('A'));

        // Null before initialize, after cleanup or when no Stkmas context exists; stkId then stays
        // unset by this class.
        if (this.stkmasValueContext != null) {
            stkmasUom.setStkId((String) this.stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        this.stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.stkmasValueContext = null;
    }

}
