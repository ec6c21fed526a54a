/*
 * Fills defaults into a new stock attribute-2 record during import. After the database defaults,
 * it sets all four reference flags to 'N' and takes stkId from the parent stock record's context.
 * The context is found in initialize and dropped in cleanup, so stkId is copied only when
 * applyDefaults runs between those two calls.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr2;

public class StkmasAttr2DefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object obj, ValueContext[] valueContexts) {
        // Calling super first lets the fixed values set below override any database default for
        // the same fields.
        super.applyDefaults(obj, valueContexts);
        StkmasAttr2 stkmasAttr2 = (StkmasAttr2) obj;
        stkmasAttr2.setStkattr2RefFlg1(characterN);
        stkmasAttr2.setStkattr2RefFlg2(characterN);
        stkmasAttr2.setStkattr2RefFlg3(characterN);
        stkmasAttr2.setStkattr2RefFlg4(characterN);
        
        if (stkmasValueContext != null) {
            stkmasAttr2.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        stkmasValueContext = null;
    }
    
    private static final String PROPERTY_STK_ID = "stkId";

    private final Character characterN = new Character('N');
    private ValueContext stkmasValueContext;
    
}
