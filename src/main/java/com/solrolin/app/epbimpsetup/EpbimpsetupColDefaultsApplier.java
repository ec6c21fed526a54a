/*
 * Fills in defaults for a new column row. Each new row gets the parent header's impId and status
 * 'A', and its sequence number is taken from the block's running maximum plus one. initialize()
 * looks up the header context and cleanup() drops it, so applyDefaults depends on being called
 * between the two.
 */
package com.solrolin.app.epbimpsetup;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Epbimpsetup;
import com.bririren.pst.entity.EpbimpsetupCol;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class EpbimpsetupColDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        EpbimpsetupCol epbimpsetupCol = (EpbimpsetupCol) applicant;
        // If no header context was found during initialize, impId is left as the superclass set
        // it.
        if (this.epbimpsetupValueContext != null) {
            epbimpsetupCol.setImpId((String) this.epbimpsetupValueContext.getContextValue(PROPERTY_IMP_ID));
        }
        epbimpsetupCol.setColStatusFlg(this.colStatusFlg);
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Load types 0, 1 and 2 skip numbering, which keeps any sequence numbers the imported rows
        // already carry; a non-Integer value in that slot would fail the cast.
        if ((loadType == null) || ((0 != (Integer) loadType) && (1 != (Integer) loadType) && (2 != (Integer) loadType))) {
            Object maxLineNo = this.maxLineNoCalculator.getCurrentValue();
            // Example: a current maximum of 7 gives 8 and no maximum gives 1; a fractional maximum
            // is truncated first, so 7.9 also gives 8.
            epbimpsetupCol.setColSeqNo(((maxLineNo == null) ? this.zero : new BigDecimal(((Number) maxLineNo).longValue())).add(this.one));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is looked up by the Epbimpsetup class name and stays null if it is absent.
        this.epbimpsetupValueContext = ValueContextUtility.findValueContext(valueContexts, Epbimpsetup.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Releasing the context means a later applyDefaults no longer copies an impId until
        // initialize runs again.
        this.epbimpsetupValueContext = null;
    }

    private static final String PROPERTY_IMP_ID = "impId";

    private final Character colStatusFlg = new Character('A');
    private final BigDecimal zero = BigDecimal.ZERO;
    private final BigDecimal one = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext epbimpsetupValueContext;
    private final Calculator maxLineNoCalculator;

    /** Creates a new instance of EpbimpsetupColDefaultsApplier */
    public EpbimpsetupColDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
