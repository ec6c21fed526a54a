/*
 * Gives a new sales-order change reference row its line number when the row is created by hand.
 * Rows coming from an import keep whatever line number they already carry.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Sochgref;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class SochgrefDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SochgrefDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        Sochgref sochgref = (Sochgref) applicant;
        Object importerObject = ValueContextUtility.findValueIn(contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Importer codes 0, 1 and 2 count as an import. A missing value or any other code is
        // treated as a manual add.
        boolean doImport = importerObject != null && (0 == ((Integer) importerObject) || 1 == ((Integer) importerObject) || 2 == ((Integer) importerObject));
        
        // imported rows keep their own line number
        if (!doImport) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The calculator's current maximum plus one. A maximum of 7 gives 8, and no maximum
            // gives 1. longValue drops any fraction, so 7.5 also gives 8.
            sochgref.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] contexts) {
    }

    public void cleanup() {
    }
    /**
     * Supplies the highest line number currently present and is set once by the constructor.
     */
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
