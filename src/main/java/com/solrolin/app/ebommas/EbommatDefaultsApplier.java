/*
 * Fills a new Ebommat material line with fixed quantities and flags, and copies the header's stkId
 * when an Ebommas context is present. initialize finds that context and keeps it in a field,
 * applyDefaults reads it for each new row, and cleanup drops it. applyDefaults therefore relies on
 * initialize having run first to carry the header value.
 */
package com.solrolin.app.ebommas;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Ebommas;
import com.bririren.pst.entity.Ebommat;

import java.math.BigDecimal;

/**
 * A new engineering BOM material line is a stock line of the header's item with quantity 1, no
 * shrink and no fixed quantity.
 */
public class EbommatDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Ebommat ebommat = (Ebommat) applicant;
        // matNo starts at zero for every line; it is not derived from the existing lines.
        ebommat.setMatNo(bigDecimalZERO);
        ebommat.setShrinkRate(bigDecimalZERO);
        ebommat.setMatQty(bigDecimalONE);
        ebommat.setLineType(Character.valueOf('S'));
        ebommat.setFixFlg(Character.valueOf('N'));
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object stkIdValue = headerValueContext.getContextValue("stkId");
            // When the header has no stkId, the row's value is left as it is rather than set to
            // null.
            if (stkIdValue != null) {
                ebommat.setStkId((String) stkIdValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Ebommas.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public EbommatDefaultsApplier() {

    }

    /**
     * Set by initialize and cleared by cleanup; null means no header values are copied.
     */
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
