/*
 * Fills defaults into a new alternate stock record during import. After the database defaults, it
 * sets the MRP flag to 'Y' and copies stkId from the parent stock record's value context.
 * initialize must run first to find that context; without it, stkId keeps whatever the database
 * defaults set.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAlt;

public class StkmasAltDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object obj, ValueContext[] valueContexts) {
        super.applyDefaults(obj, valueContexts);
        StkmasAlt stkmasAlt = (StkmasAlt) obj;        
        stkmasAlt.setMrpFlg(characterY);
        
        if (stkmasValueContext != null) {
            stkmasAlt.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is looked up by the Stkmas class name and may be null.
        stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        stkmasValueContext = null;
    }
    private static final String PROPERTY_STK_ID = "stkId";
    private final Character characterY = new Character('Y');    
    private ValueContext stkmasValueContext;
}
