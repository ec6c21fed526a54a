/*
 * Fills a new StkmasLoc with fixed starting values on top of what the DatabaseDefaultsApplier base
 * applies: zero costs and prices, a minimum order quantity of one and fixed flag characters. The
 * stock id comes from the Stkmas value context, which initialize looks up and cleanup clears. So
 * applyDefaults copies stkId only between a successful initialize and the next cleanup.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLoc;

import java.math.BigDecimal;

public class StkmasLocDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * Shared Character instances built once in the constructor and reused on every call;
     * characterA feeds two different flags.
     */
    private final Character characterA;
    private final Character characterY;
    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext stkmasValueContext;

    public StkmasLocDefaultsApplier() {
        this.characterA = new Character('A');
        this.characterY = new Character('Y');
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The base runs first, so if it sets any of the properties below, the values assigned here
        // replace them.
        super.applyDefaults(applicant, valueContexts);

        // An applicant of any other type fails here with a ClassCastException.
        StkmasLoc stkmasLoc = (StkmasLoc) applicant;
        stkmasLoc.setStdCost(BigDecimal.ZERO);
        stkmasLoc.setLastGrCost(BigDecimal.ZERO);
        stkmasLoc.setMoq(BigDecimal.ONE);
        stkmasLoc.setBoContFlg(this.characterA);
        stkmasLoc.setStatusFlg(new Character('3'));
        stkmasLoc.setAutoRepFlg(this.characterY);
        stkmasLoc.setRetailNetPrice(BigDecimal.ZERO);
        stkmasLoc.setRetailMaxPrice(BigDecimal.ZERO);
        stkmasLoc.setRetailMinPrice(BigDecimal.ZERO);
        stkmasLoc.setEtagFlg(this.characterA);
        stkmasLoc.setRetailVipPrice(BigDecimal.ZERO);
        stkmasLoc.setPurPrice(BigDecimal.ZERO);
        stkmasLoc.setMaxDisplayQty(BigDecimal.ZERO);
        stkmasLoc.setMinDisplayQty(BigDecimal.ZERO);
        // The field is null before initialize, after cleanup, or when no Stkmas context was
        // supplied; stkId is then left untouched.
        if (this.stkmasValueContext != null) {
            stkmasLoc.setStkId((String) this.stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        this.stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing the reference stops a later applyDefaults without a fresh initialize from
        // copying a stale stock id.
        this.stkmasValueContext = null;;
    }

}
