/*
 * Fills a new PomasPayment in two layers: first fixed home values, then the values of the Pomas
 * value context found in initialize, which replace the supplier, name, currency and rate.
 * initialize must run before applyDefaults for the order's values to be used. After cleanup, rows
 * get only the home values. The line number comes from the calculator unless the importer supplied
 * the row.
 */
package com.solrolin.app.pon;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.PomasPayment;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import java.math.BigDecimal;

/**
 * Fills a new PomasPayment with the order's supplier and currency, zero amounts, status A and the next
 * line number.
 */
public class PomasPaymentDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * Set in initialize and cleared in cleanup; null means no Pomas context was found, and then
     * only the home values are used.
     */
    private ValueContext pomasValueContext;

    public PomasPaymentDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final PomasPayment pomasPayment = (PomasPayment) applicant;
        // As SON's payment rows: home currency, zero amounts, active; the order's supplier and
        // currency when there is one.
        pomasPayment.setOrgId(applicationHomeVariable.getHomeOrgId());
        // The home currency and the rate of 1 stay only when there is no Pomas context; otherwise
        // both are replaced below.
        pomasPayment.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        pomasPayment.setCurrRate(BigDecimal.ONE);
        pomasPayment.setCurrAmt(BigDecimal.ZERO);
        pomasPayment.setHomeAmt(BigDecimal.ZERO);
        pomasPayment.setRecCurrAmt(BigDecimal.ZERO);
        pomasPayment.setRecHomeAmt(BigDecimal.ZERO);
        pomasPayment.setStatusFlg(Character.valueOf('A'));
        if (pomasValueContext != null) {
            pomasPayment.setSuppId((String) pomasValueContext.getContextValue("suppId"));
            pomasPayment.setName((String) pomasValueContext.getContextValue("name"));
            pomasPayment.setCurrId((String) pomasValueContext.getContextValue("currId"));
            // The context values are cast and set exactly as found, so a null currRate in the
            // context replaces the rate of 1 with null.
            pomasPayment.setCurrRate((BigDecimal) pomasValueContext.getContextValue("currRate"));
        }
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Only an Integer from 0 to 2 counts as imported; null or 5, for example, gets a new line
        // number.
        if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            pomasPayment.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The context is looked up by the full class name of Pomas; when none matches, the field
        // stays null.
        pomasValueContext = ValueContextUtility.findValueContext(valueContexts, Pomas.class.getName());
    }

    @Override
    public void cleanup() {
        pomasValueContext = null;
    }
}
