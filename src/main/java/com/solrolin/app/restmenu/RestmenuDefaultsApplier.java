/*
 * Fills a newly created restaurant menu entity with starting values once the base database
 * defaults have been applied. The entity gets the home organisation id, fixed flag characters and
 * quantities of one. It then gets a generated menu id, but only when auto-generation is enabled
 * and the importer context does not mark the load as one that keeps its own id.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Restmenu;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class RestmenuDefaultsApplier extends DatabaseDefaultsApplier {
    
    private final Character characterN = new Character('N');
    private final Character characterR = new Character('R');
    private final Character characterA = new Character('A');
    private final Character characterY = new Character('Y');
    private final Character RESTMENU_KOT_TYPE = new Character('A');
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final boolean autoGenerateMenuId;
    private final MenuIdGenerator menuIdGenerator;
    
    /**
     * The auto-generate flag and the generator are fixed for the life of the instance, and the
     * generator is only used when that flag is true.
     */
    public RestmenuDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final boolean autoGenerateMenuId, final MenuIdGenerator menuIdGenerator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.autoGenerateMenuId = autoGenerateMenuId;
        this.menuIdGenerator = menuIdGenerator;
    }

    @Override
    public void applyDefaults(final Object EO, final ValueContext[] initContexts) {
        // The base defaults run first, so every value set below overrides whatever the superclass
        // assigned.
        super.applyDefaults(EO, initContexts);
        
        // A non-Restmenu argument fails here with a ClassCastException before any field is set.
        final Restmenu restmenu = (Restmenu)EO;
        restmenu.setOrgId(applicationHomeVariable.getHomeOrgId());
        restmenu.setStatusFlg(characterA);
        restmenu.setListPrice(new BigDecimal("0"));
        restmenu.setPopularFlg(characterN);
        restmenu.setNewFlg(characterN);
        restmenu.setRecommendFlg(characterN);
        restmenu.setDiscFlg(characterY);
        restmenu.setServiceFlg(characterY);
        // The kitchen order type is explicitly cleared, not left at any superclass value.
        restmenu.setKotType(null);
        restmenu.setMenuType(characterR);
        restmenu.setRecipeQty(BigDecimal.ONE);
        restmenu.setSpicyFlg(characterN);
        restmenu.setTimingControl(characterN);
        restmenu.setPrintOnReceipt(characterY);
        restmenu.setMinOrderQty(BigDecimal.ONE);
        restmenu.setTotalCourse(BigDecimal.ONE);
        
        if (this.autoGenerateMenuId) {
            // Load types 0, 1 and 2 from the importer context keep their own menu id
            final Object loadType = ValueContextUtility.findValueIn(initContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
            // When no load type is found, the value is null, so a new menu id is generated.
            final boolean loadFromClipboard = loadType == null ? false : Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType;
            if (!loadFromClipboard) {
                // Each applied entity calls the generator once.
                restmenu.setMenuId(menuIdGenerator.generateMenuId());
            }
        }
    }

    @Override
    public void initialize(final ValueContext[] contexts) {
        super.initialize(contexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

}
