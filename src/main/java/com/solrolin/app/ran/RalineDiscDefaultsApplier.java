/*
 * Sets defaults on a new RalineDisc passed in as a plain object: change type 'A', amount zero and,
 * unless the record is being loaded from the clipboard, a line number one above the value the
 * injected calculator currently reports; initialize and cleanup do nothing.
 */
package com.solrolin.app.ran;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.RalineDisc;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class RalineDiscDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Calculator maxLineNoCalculator;

    /** Creates a new instance of RalineDiscDefaultsApplier */
    public RalineDiscDefaultsApplier(
            ApplicationHomeVariable _applicationHomeVariable, Calculator _maxLineNoCalculator) {
        applicationHomeVariable = _applicationHomeVariable;
        maxLineNoCalculator = _maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts)  {
        RalineDisc ralineDisc = (RalineDisc) applicant;
        ralineDisc.setChgType(new Character('A'));
        ralineDisc.setAmount(bigDecimalZERO);

        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Only the Integer values 0, 1 or 2 under the importer context count as a clipboard load
        // and keep the incoming line number; null, any other value or a non-Integer falls through
        // to autofill.
        if (loadType != null && (((Integer) 0).equals(loadType) || ((Integer) 1).equals(loadType) || ((Integer) 2).equals(loadType))) {
            //Skip autofill of line number if loaded from System Clipboard
        } else {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            ralineDisc.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number)maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
