/*
 * Fills defaults into a new RestmenuSet line: a stock quantity of one, the parent Restmenu's
 * menuId as refMenuId with its orgId, and the next line number after the current maximum.
 * initialize looks up the parent context and cleanup drops it, so parent values are copied only
 * between those calls. The current maximum comes from the Calculator passed to the constructor.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Restmenu;
import com.bririren.pst.entity.RestmenuSet;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * &lt;RestmenuSetDefaultsApplier&gt; is the defaults applier for RestmenuSet.
 *
 */
public class RestmenuSetDefaultsApplier
        extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);
        RestmenuSet item = (RestmenuSet) applicant;

        // Every new set line starts with a quantity of one, set after the superclass defaults so
        // it replaces any value they gave.
        item.setStkQty(BigDecimal.ONE);
        
        if (restmenuValueContext != null){
            // Copying the parent's menuId into refMenuId links the line to the menu that
            // RestmenuSetDBT filters on in detail mode.
            item.setRefMenuId((String) restmenuValueContext.getContextValue(PROPERTY_MENU_ID));
            item.setOrgId((String) restmenuValueContext.getContextValue(PROPERTY_ORG_ID));
        }
       
        Object loadType = ValueContextUtility.findValueIn(contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // next line number, except for load types 0, 1 and 2
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxCurrentLineNo = maxLineNoCalculator.getCurrentValue();
            BigDecimal maxLineNo = (maxCurrentLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxCurrentLineNo).longValue()));
            item.setLineNo(maxLineNo.add(ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        restmenuValueContext = ValueContextUtility.findValueContext(contexts, Restmenu.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        restmenuValueContext = null;
    }

   
    public RestmenuSetDefaultsApplier(ApplicationHomeVariable ahv, Calculator maxLineNoCalculator) {
        super();
        orgId = ahv.getHomeOrgId();
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private static final BigDecimal ONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final Calculator maxLineNoCalculator;    
    private final String orgId;
    private ValueContext restmenuValueContext;
    
    private static final String PROPERTY_MENU_ID = "menuId";
    private static final String PROPERTY_ORG_ID = "orgId";

}
