/*
 * Fills a new BommatAlt with starting values: shrink rate and quantity of zero, a fix flag of 'N',
 * the current date and the home user id as creator. When initialize has found a Bommat value
 * context, it also copies that parent's stkId, matNo and stkIdMat. cleanup clears the context, so
 * calls made after it copy none of the three.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Bommat;
import com.bririren.pst.entity.BommatAlt;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Database defauts applier for Replacement Materials.
 */
public class BommatAltDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        // The superclass defaults are applied first, so the values set here override them.
        super.applyDefaults(applicant, contexts);
        BommatAlt bommatAlt = (BommatAlt) applicant;
        bommatAlt.setShrinkRate(BigDecimal.ZERO);
        bommatAlt.setMatQty(BigDecimal.ZERO);
        bommatAlt.setFixFlg(this.characterN);
        bommatAlt.setCreateDate(new Date());
        bommatAlt.setCreateUserId(this.applicationHomeVariable.getHomeUserId());
        if (bommatValueContext != null) {
            bommatAlt.setStkId((String) bommatValueContext.getContextValue(PROPERTY_STK_ID));
            // The matNo context value must be a BigDecimal or null; any other type throws
            // ClassCastException.
            bommatAlt.setMatNo((BigDecimal) bommatValueContext.getContextValue(PROPERTY_MAT_NO));
            bommatAlt.setStkIdMat((String) bommatValueContext.getContextValue(PROPERTY_STK_ID_MAT));
        }
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Looks up the context stored under the Bommat class name; the result is null if there is
        // none.
        bommatValueContext = ValueContextUtility.findValueContext(valueContexts, Bommat.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        bommatValueContext = null;
    }


    /**
     * The given applicationHomeVariable is dereferenced on each applyDefaults call.
     */
    public BommatAltDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterN = new Character('N');
    
    private ValueContext bommatValueContext;

    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_MAT_NO = "matNo";
    private static final String PROPERTY_STK_ID_MAT = "stkIdMat";
}
