package com.solrolin.app.kitmas;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Kititem;
import com.bririren.pst.entity.Kitmas;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * The class is used to apply the defaults to Kititem.
 */
public class KititemDefaultsApplier extends DatabaseDefaultsApplier {

    private static final Character STOCKITEM = 'S';
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String EMPTY = "";
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final Calculator maxLineNoCalculator;
    private ValueContext kitmasValueContext;

    public KititemDefaultsApplier(final Calculator maxLineNoCalculator) {
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    /**
     * Apply the defaults to the applicant.
     * @param applicant the applicant object
     * @param valueContexts the value contexts which can provide more information
     */
    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Kititem kititem = (Kititem) applicant;
        kititem.setLineType(STOCKITEM);
        kititem.setUomRatio(ONE);
        kititem.setUomQty(ONE);
        kititem.setStkQty(ONE);
        // Without a Kitmas context the item gets no kit stock ID or master key, so initialize must
        // have found one.
        if (this.kitmasValueContext != null) {
            kititem.setKitStkId((String) this.kitmasValueContext.getContextValue(PROPERTY_STK_ID));
            if(this.kitmasValueContext.getContextValue(PROPERTY_REC_KEY) != null){
                // The record key is turned into text and parsed, so any value whose string form is
                // an integer works. A non-numeric one throws NumberFormatException.
                BigInteger masRecKey = new BigInteger(this.kitmasValueContext.getContextValue(PROPERTY_REC_KEY) + EMPTY);
                kititem.setMasRecKey(masRecKey);
            }            
        }
        final Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Values 0, 1 and 2 mark a clipboard load, where sortNum comes from the loaded data. These
        // use reference comparison, so they hold only for cached Integer instances.
        if (loadType == null || (Integer.valueOf(0) != loadType
                && Integer.valueOf(1) != loadType
                && Integer.valueOf(2) != loadType)) {
            //This is a normal creation, not loading. So pre-generate some field that do not have to be editable by users at creation
            final Object maxLineNo = this.maxLineNoCalculator.getCurrentValue();
            // The next line number is the current maximum plus one, so a maximum of 5 gives 6 and
            // a missing maximum gives 1. longValue drops any fraction.
            kititem.setSortNum((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(ONE));
        }
    }

    /**
     * Initialize the applier.
     * @param valueContexts the ValueContext[] for the applier
     */
    @Override
    public void initialize(final ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The Kitmas context is looked up by class name and kept until cleanup, where it is
        // cleared.
        this.kitmasValueContext = ValueContextUtility.findValueContext(valueContexts, Kitmas.class.getName());
    }

    /**
     * Clean up the applier, release the allocated resource.
     */
    @Override
    public void cleanup() {
        super.cleanup();
        this.kitmasValueContext = null;
    }

}
