/*
 * Supplies defaults for a new STKMAS_PRICE row during import. The home organization is captured
 * once, at construction. applyDefaults zeroes the price fields, assigns that organization, looks
 * up its currency in EP_ORG and copies in the stock id from the stock master context that
 * initialize located. cleanup clears the context reference, so initialize must run again before
 * further use.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;

public class StkmasPriceDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";
    private final String orgId;
    private ValueContext stkmasValueContext;

    public StkmasPriceDefaultsApplier(ApplicationHomeVariable ahv) {
        super();
        this.orgId = ahv.getHomeOrgId();
    }

    @Override
    public void applyDefaults(Object bean, ValueContext[] valueContexts) {
        super.applyDefaults(bean, valueContexts);
        final StkmasPrice stkmasPrice = (StkmasPrice) bean;

        //set value of NUMBER type to BigDecimal.ZERO
        stkmasPrice.setListPrice(BigDecimal.ZERO);
        stkmasPrice.setDiscNum(BigDecimal.ZERO);
        stkmasPrice.setNetPrice(BigDecimal.ZERO);
        stkmasPrice.setMinPrice(BigDecimal.ZERO);
        stkmasPrice.setStdCost(BigDecimal.ZERO);

        stkmasPrice.setOrgId(this.orgId);
        // The organization lookup runs once per bean; when no EP_ORG row comes back, currId stays
        // as the base defaults left it.
        final EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class,
                "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", Arrays.asList(new Object[]{this.orgId}));
        if (epOrg != null) {
            stkmasPrice.setCurrId(epOrg.getCurrId());
        }

        //set stkId if any
        if (this.stkmasValueContext != null) {
            stkmasPrice.setStkId((String) this.stkmasValueContext.getContextValue(StkmasPriceDefaultsApplier.PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Looks up the context registered under the Stkmas class name; the result is null when
        // none is present.
        this.stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.stkmasValueContext = null;
    }
}
