/*
 * Fills a new PosMcItemBuy with fixed starting flags and zero amounts after the inherited database
 * defaults have run.
 */
package com.solrolin.app.poscamn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosMcItemBuy;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class PosMcItemBuyDefaultsApplier extends DatabaseDefaultsApplier{

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character flagN = new Character('N');
    private final Character flagA = new Character('A');
    private final BigDecimal zero = BigDecimal.ZERO;
    public PosMcItemBuyDefaultsApplier(ApplicationHomeVariable applicationHomeVariable){
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts){
        // The superclass runs first, so the values set below replace anything it put in the same
        // fields.
        super.applyDefaults(applicant, valueContexts);
        // The applicant must be a PosMcItemBuy; any other type fails here with ClassCastException.
        PosMcItemBuy posMcItemBuy = (PosMcItemBuy) applicant;
        // pdtFlg starts as 'A' and priceFlg as 'N'. pts, qty and netPrice all start at
        // BigDecimal.ZERO.
        posMcItemBuy.setPdtFlg(flagA);
        posMcItemBuy.setPts(zero);
        posMcItemBuy.setQty(zero);
        posMcItemBuy.setNetPrice(zero);
        posMcItemBuy.setPriceFlg(flagN);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
