/*
 * Fills default values on a new pay-method line: fixed flags, the shop and org ids of the
 * enclosing shop, and a sort number one past the current maximum. initialize finds the shop's
 * value context and cleanup releases it, so shop and org ids are copied only between those two
 * calls.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosShopPayMethod;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class PosShopPayMethodDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        PosShopPayMethod posShopPayMethod = (PosShopPayMethod) applicant;

        // These fields are set after super.applyDefaults, so they replace any value it gave the
        // same fields. An applicant that is not a PosShopPayMethod fails the cast above with
        // ClassCastException.
        posShopPayMethod.setMallFlg('N');
        posShopPayMethod.setSelfCheckout('Y');
        posShopPayMethod.setCashierCheckout('Y');
        if (posshopValueContext != null) {
            // Both values are cast to String from the shop context; when initialize found no
            // PosShopMas context, they are left as they are.
            posShopPayMethod.setShopId((String) posshopValueContext.getContextValue(PROPERTY_SHOP_ID));
            posShopPayMethod.setOrgId((String) posshopValueContext.getContextValue(PROPERTY_ORG_ID));
        }

        // sort number is only assigned when the line is not loaded by the importer
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // loadType is compared by identity with Integer.valueOf(0), 1 and 2. Autoboxed values in
        // that range share those cached instances, so any of them skips numbering, while null or
        // any other value leads to numbering.
        if (loadType == null || (Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The maximum is cut to a whole number before one is added: a null maximum gives 1,
            // and a maximum of 4 (or 4.7) gives 5.
            posShopPayMethod.setSortNum((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Looked up by the PosShopMas class name; applyDefaults reads shopId and orgId from this
        // context.
        posshopValueContext = ValueContextUtility.findValueContext(valueContexts, PosShopMas.class.getName());

    }

    @Override
    public void cleanup() {
        super.cleanup();
        posshopValueContext = null;
    }
    private static final BigDecimal ONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private ValueContext posshopValueContext;
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_ORG_ID = "orgId";

    public PosShopPayMethodDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
