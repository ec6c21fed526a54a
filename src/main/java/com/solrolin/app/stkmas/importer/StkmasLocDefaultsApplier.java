/*
 * Fills a new StkmasLoc record with fixed defaults: zero prices and costs, a minimum order
 * quantity of one, and 'A' or 'Y' flags. It also copies the stock id from the parent Stkmas record
 * being handled in the same operation. initialize finds the Stkmas value context among those
 * passed in. applyDefaults reads "stkId" from that context, and cleanup drops it. Calls are
 * expected in the order initialize, then applyDefaults, then cleanup.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLoc;

import java.math.BigDecimal;

public class StkmasLocDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        StkmasLoc stkmasLoc = (StkmasLoc) applicant;
        stkmasLoc.setStdCost(BigDecimal.ZERO);
        stkmasLoc.setLastGrCost(BigDecimal.ZERO);
        stkmasLoc.setMoq(BigDecimal.ONE);
        stkmasLoc.setBoContFlg(characterA);
        stkmasLoc.setStatusFlg('A');
        stkmasLoc.setRnsFlg(characterY);
        stkmasLoc.setOrderFlg(characterA);
        stkmasLoc.setLogisticsType(characterA);
        stkmasLoc.setAutoRepFlg(characterY);
        stkmasLoc.setRetailNetPrice(BigDecimal.ZERO);
        stkmasLoc.setRetailMaxPrice(BigDecimal.ZERO);
        stkmasLoc.setRetailMinPrice(BigDecimal.ZERO);
        stkmasLoc.setEtagFlg(characterA);
        stkmasLoc.setRetailVipPrice(BigDecimal.ZERO);
        stkmasLoc.setPurPrice(BigDecimal.ZERO);
        stkmasLoc.setMaxDisplayQty(BigDecimal.ZERO);
        stkmasLoc.setMinDisplayQty(BigDecimal.ZERO);
        // The context is set only by initialize. If initialize was not called, or no Stkmas
        // context was found, the stock id is left as the base class set it.
        if (stkmasValueContext != null) {
            stkmasLoc.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Looked up by the fully qualified Stkmas class name, so only a context registered under
        // that name is found.
        stkmasValueContext =
                ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Cleared so a later applyDefaults without a new initialize cannot copy the stock id from
        // a previous parent record.
        stkmasValueContext = null;
    }
    private final Character characterA = new Character('A');
    private final Character characterY = new Character('Y');
    /**
     * Property name read from the Stkmas context to get the parent stock id.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext stkmasValueContext;
}
