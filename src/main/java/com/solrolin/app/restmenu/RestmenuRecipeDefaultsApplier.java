/*
 * Fills defaults into a new RestmenuRecipe line: zero stock quantity, menu type 'S', the parent
 * Restmenu's menuId as refMenuId along with its orgId, and a line number one past the current
 * maximum. The parent context is found in initialize and dropped in cleanup, so parent values are
 * copied only between those calls. The maximum comes from the Calculator given to the constructor.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Restmenu;
import com.bririren.pst.entity.RestmenuRecipe;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * &lt;RestmenuRecipeDefaultsApplier&gt; is the defaults applier for RestmenuRecipe.
 *
 */
public class RestmenuRecipeDefaultsApplier
        extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);
        RestmenuRecipe item = (RestmenuRecipe) applicant;

        // Stock quantity and menu type are set for every new line, before the parent values and
        // the line number.
        item.setStkQty(BigDecimal.ZERO);
        item.setMenuType(new Character('S'));
        
        if (restmenuValueContext != null){
            // The parent menu's menuId goes into refMenuId, which is the field the detail query in
            // RestmenuRecipeDBT filters on.
            item.setRefMenuId((String) restmenuValueContext.getContextValue(PROPERTY_MENU_ID));
            item.setOrgId((String) restmenuValueContext.getContextValue(PROPERTY_ORG_ID));
        }
       
        Object loadType = ValueContextUtility.findValueIn(contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // next line number, except for load types 0, 1 and 2
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            // A null maximum counts as zero, so the first line gets 1, and a maximum of 7 gives 8.
            // longValue drops any fraction, so 7.5 also gives 8.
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

   
    public RestmenuRecipeDefaultsApplier(ApplicationHomeVariable ahv, Calculator maxLineNoCalculator) {
        super();
        orgId = ahv.getHomeOrgId();
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final Character character1 = new Character('1');
    private final Character characterN = new Character('N');
    private static final BigDecimal ONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final Calculator maxLineNoCalculator;    
    private final String orgId;
    private ValueContext restmenuValueContext;
    
    private static final String PROPERTY_MENU_ID = "menuId";
    private static final String PROPERTY_ORG_ID = "orgId";

}
