/*
 * Fills a new restaurant menu record with its starting values: home organisation, status 'A', a
 * zero list price, a set of Y/N flags, menu type 'R', a recipe quantity of one and no kitchen
 * order type. The base defaults run first, so each value set here replaces whatever the base
 * applier gave that field. When the applier is built with autoGenerateMenuId, it also takes a menu
 * id from the injected generator, unless the importer context reports a load type of 0, 1 or 2.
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

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Restmenu restmenu = (Restmenu) applicant;
        restmenu.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        restmenu.setStatusFlg(this.characterA);
        // A new BigDecimal with scale 0 is made on each call, so records never share one list
        // price instance.
        restmenu.setListPrice(new BigDecimal("0"));
        restmenu.setPopularFlg(this.characterN);
        restmenu.setNewFlg(this.characterN);
        restmenu.setRecommendFlg(this.characterN);
        restmenu.setDiscFlg(this.characterY);
        restmenu.setServiceFlg(this.characterY);
        restmenu.setKotType(null);
        restmenu.setMenuType(this.characterR);
        restmenu.setRecipeQty(BigDecimal.ONE);
        restmenu.setSpicyFlg(this.characterN);
        restmenu.setTimingControl(this.characterN);
        restmenu.setPrintOnReceipt(this.characterY);
        if (autoGenerateMenuId) {
            // A null result is treated below as "not one of the known load types", which leads to
            // a generated id.
            Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
            // && binds tighter than ||, so this reads: loadType is null, or it is none of the
            // boxed values 0, 1 and 2. Example: loadType 1 skips generation and leaves menuId as
            // it was; loadType 3, or no value at all, gets a new id.
            if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
                restmenu.setMenuId(this.menuIdGenerator.generateMenuId());
            }
        }
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
    private final Character characterN = new Character('N');
    private final Character characterR = new Character('R');
    private final Character characterA = new Character('A');
    private final Character characterY = new Character('Y');
    private final Character RESTMENU_KOT_TYPE = new Character('A');
    private final ApplicationHomeVariable applicationHomeVariable;
    private final boolean autoGenerateMenuId;
    private final MenuIdGenerator menuIdGenerator;

    /**
     * autoGenerateMenuId fixes at construction whether applyDefaults asks menuIdGenerator for ids;
     * applicationHomeVariable is read on each applyDefaults call, not once here.
     */
    public RestmenuDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final boolean autoGenerateMenuId, final MenuIdGenerator menuIdGenerator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.autoGenerateMenuId = autoGenerateMenuId;
        this.menuIdGenerator = menuIdGenerator;
    }
}
