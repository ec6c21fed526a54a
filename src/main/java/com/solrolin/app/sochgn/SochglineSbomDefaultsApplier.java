/*
 * Fills default values on a new SochglineSbom row: line type S, quantity one, price zero and
 * option flag N. It then sets a line number from the calculator unless the importer's clipboard
 * flag says otherwise. The applier keeps no state between calls, and initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.SochglineSbom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class SochglineSbomDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Calculator maxLineNoCalculator;

    public SochglineSbomDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    public void applyDefaults(Object applicant, ValueContext[] avc) {
        SochglineSbom bean = (SochglineSbom) applicant;

        Character lineType = characterS;
        BigDecimal qty = bigDecimalONE;
        BigDecimal price = bigDecimalZERO;
        Character optionFlg = characterN;

        bean.setLineType(lineType);
        bean.setQty(qty);
        bean.setPrice(price);
        bean.setOptionFlg(optionFlg);

        /*
         * Generate line no
         */
        Object value = ValueContextUtility.findValueIn(
                avc,
                "loadFromSystemClipboard",
                Importer.CONTEXT_NAME_IMPORTER,
                false);
        // If the importer context's loadFromSystemClipboard value is 0, 1 or 2, lineNo is left
        // unset. A missing value or any other Integer gives the next number.
        if (value != null && (0 == ((Integer) value).intValue() || 1 == ((Integer) value).intValue() || 2 == ((Integer) value).intValue())) {
        } else {
            Object currentValue = maxLineNoCalculator.getCurrentValue();
            // The calculator's current value is truncated to a whole number before one is added: 5
            // or 5.9 gives 6, and null gives 1.
            BigDecimal maxLineNo = currentValue == null ? bigDecimalZERO : new BigDecimal(((Number) currentValue).longValue());
            bean.setLineNo(maxLineNo.add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] avc) {
    }

    public void cleanup() {
    }
}
