/*
 * Supplies defaults for a new STKMAS_LOC row during import. After the base class applies its own
 * defaults, applyDefaults sets zero costs and prices, a minimum order quantity of one and fixed
 * flag characters. When a stock master context exists, it also sets the stock id taken from that
 * context. initialize must run first to locate the context, and cleanup drops it again.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLoc;

import java.math.BigDecimal;

public class StkmasLocDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";
    /**
     * Character instances that are reused for the A and Y flags on every bean.
     */
    private final Character characterA;
    private final Character characterY;
    private ValueContext stkmasValueContext;

    public StkmasLocDefaultsApplier() {
        this.characterA = new Character('A');
        this.characterY = new Character('Y');
    }

    @Override
    public void applyDefaults(Object bean, ValueContext[] valueContexts) {
        // The base defaults run first, so the fixed values below replace any that the base class
        // set for the same fields.
        super.applyDefaults(bean, valueContexts);
        final StkmasLoc stkmasLoc = (StkmasLoc) bean;

        //set value of NUMBER type to non-zero value or BigDecimal.ZERO
        stkmasLoc.setStdCost(BigDecimal.ZERO);
        stkmasLoc.setLastGrCost(BigDecimal.ZERO);
        stkmasLoc.setMoq(BigDecimal.ONE);
        stkmasLoc.setBoContFlg(this.characterA);
        stkmasLoc.setStatusFlg('A');
        stkmasLoc.setAutoRepFlg(this.characterY);
        stkmasLoc.setRetailNetPrice(BigDecimal.ZERO);
        stkmasLoc.setRetailMaxPrice(BigDecimal.ZERO);
        stkmasLoc.setRetailMinPrice(BigDecimal.ZERO);
        stkmasLoc.setEtagFlg(this.characterA);
        stkmasLoc.setRetailVipPrice(BigDecimal.ZERO);
        stkmasLoc.setPurPrice(BigDecimal.ZERO);
        stkmasLoc.setMaxDisplayQty(BigDecimal.ZERO);
        stkmasLoc.setMinDisplayQty(BigDecimal.ZERO);

        // With no stock master context, stkId is left as the base class set it.
        if (this.stkmasValueContext != null) {
            stkmasLoc.setStkId((String) this.stkmasValueContext.getContextValue(StkmasLocDefaultsApplier.PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Looks up the context registered under the Stkmas class name; the result may be null.
        this.stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.stkmasValueContext = null;
    }
}
