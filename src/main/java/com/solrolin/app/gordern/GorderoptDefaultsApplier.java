/*
 * Fills defaults into a new Gorderopt: type 'I' and zero time and price. Unless the row is being
 * imported, it also sets a line number one above the current value of the calculator passed to the
 * constructor.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Gorderopt;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class GorderoptDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public GorderoptDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Read on every applyDefaults call, so each new row sees the highest line number at that
     * moment.
     */
    private final Calculator maxLineNoCalculator;

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void applyDefaults(Object gorderopt, ValueContext[] contexts) {
        Gorderopt gorderoptEntity = (Gorderopt) gorderopt;
        gorderoptEntity.setOptType(new Character('I'));
        gorderoptEntity.setOptTime(bigDecimalZERO);
        gorderoptEntity.setPrice(bigDecimalZERO);

        // Looks up the loadFromSystemClipboard value in the importer context.
        Object loadType = ValueContextUtility.findValueIn(contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Only the values 0, 1 and 2 count as importing. A missing value or any other value leads
        // to line number assignment.
        if (loadType == null || (Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType)) { // line number is only assigned when not importing
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            gorderoptEntity.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void cleanup() {
    }
}
