/*
 * Fills a new StkmasSuppPrice with zero prices, the system default discount, the home
 * organisation, that organisation's home currency and the stock id from the Stkmas value context.
 * It also assigns a sort number one past the current value of the injected line-number calculator.
 * That sort number is skipped when the importer's loadFromSystemClipboard value is 0, 1 or 2.
 * initialize looks up the Stkmas context and cleanup clears it, so stkId is copied only between
 * the two.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSuppPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class StkmasSuppPriceDefaultsApplier extends DatabaseDefaultsApplier {

    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final String PROPERTY_STK_ID = "stkId";
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private ValueContext stkmasValueContext;
    private final Calculator maxLineNoCalculator;
    /**
     * Captured once from the home variable at construction; the applier keeps using this id for
     * every applicant.
     */
    private final String orgId;

    public StkmasSuppPriceDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);

        StkmasSuppPrice stkmasSuppPrice = (StkmasSuppPrice) applicant;
        stkmasSuppPrice.setListPrice(BigDecimal.ZERO);
        stkmasSuppPrice.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        stkmasSuppPrice.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        stkmasSuppPrice.setNetPrice(BigDecimal.ZERO);
        stkmasSuppPrice.setOrgId(this.orgId);
        // The currency is queried on each call from the stored orgId, not cached like the org id.
        stkmasSuppPrice.setCurrId(EpbCommonQueryUtility.getHomeCurrId(orgId));
        if (this.stkmasValueContext != null) {
            stkmasSuppPrice.setStkId((String) this.stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }

        // sort number is the next line number unless one of the importer's load types 0..2 is active
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A null load type also leads to the sort number being assigned.
        if ((loadType == null) || (Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // Example: the calculator returns 7, so the sort number is 7 + 1 = 8; null gives 0 + 1
            // = 1; 7.9 truncates through longValue to 7 and also gives 8. A non-Number value
            // throws ClassCastException.
            stkmasSuppPrice.setSortNum(((maxLineNo == null) ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(ONE));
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
        this.stkmasValueContext = null;
    }

}
