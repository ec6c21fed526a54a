/*
 * Fills a new PosShopEmp with defaults. The superclass defaults come first, then the home
 * organisation id, a supervisor flag of 'N', and the shopId of the enclosing PosShopMas.
 * initialize finds that PosShopMas value context and cleanup clears it. Because shopId depends on
 * that stored context, applyDefaults relies on initialize having run first.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosShopEmp;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class PosShopEmpDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_SHOP_ID = "shopId";
    /*
     * Other Properties
     */
    private final Character characterN = new Character('N');
    /*
     * Value Contexts
     */
    private ValueContext posshopValueContext;
    /*
     * Service
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object model, ValueContext[] valueContextArray) {
        // The superclass runs first, so orgId, the supervisor flag and shopId set below take
        // precedence over its values.
        super.applyDefaults(model, valueContextArray);
        // The model must be a PosShopEmp, or this cast throws ClassCastException.
        PosShopEmp posShopEmp = (PosShopEmp) model;
        posShopEmp.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        posShopEmp.setSuppervisorFlg(characterN);
        // If no PosShopMas context was found in initialize, shopId keeps whatever the superclass
        // set.
        if (posshopValueContext != null) {
            posShopEmp.setShopId((String) posshopValueContext.getContextValue(PROPERTY_SHOP_ID));
        }

    }

    @Override
    public void initialize(ValueContext[] valueContextArray) {
        super.initialize(valueContextArray);
        // The enclosing shop is found by the PosShopMas class name among the supplied value
        // contexts.
        this.posshopValueContext = ValueContextUtility.findValueContext(valueContextArray, PosShopMas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing the context means no shopId is copied until initialize runs again.
        this.posshopValueContext = null;
    }
    /*
     * Constructor
     */

    public PosShopEmpDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

}
