/*
 * Fills a new Gcontractmat row with line type 'S', the organisation's home currency at rate 1,
 * zero purchase prices, the default discount, and a quantity read once from DEFQTY. For rows not
 * loaded by an import, it numbers the row 0.01 past a base number. The base is the highest number
 * the Calculator reports or, when it reports none, the whole part of a lineNo found in the value
 * contexts.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Gcontractmat;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GcontractmatDefaultsApplier implements DefaultsApplier {
    
    private final Character characterS = 'S';
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    private final Calculator maxLineNoCalculator;
    private final String lineNoFieldName = "lineNo";
    private final BigDecimal defqty;
    /**
     * Fractional step added to the base line number for each new row.
     */
    private final BigDecimal INTERNAL = new BigDecimal("0.01");
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public GcontractmatDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        // Must come after the assignment of applicationHomeVariable, which getDefQty reads. The
        // result is null when DEFQTY is blank or not a number.
        this.defqty = getDefQty();
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    @Override
    public void initialize(ValueContext[] contexts) {
        
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        final Gcontractmat master = (Gcontractmat) applicant;
        final Character lineType = characterS;
        
        final String discChr = EpbCommonSysUtility.getDefDiscChr();
        final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        
        master.setLineType(lineType);
        master.setPurCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        master.setPurCurrRate(bigDecimalONE);
        master.setPurPrice(bigDecimalZERO);
        master.setPurNetPrice(bigDecimalZERO);
        master.setPurDiscChr(discChr);
        master.setPurDiscNum(discNum);
        
        // Null when no usable DEFQTY exists, which leaves the quantity empty.
        master.setMatQty(defqty);
        
        final Object loadingMode = ValueContextUtility.findValueIn(
            contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Importer loading modes 0, 1 and 2 keep the imported line number. Every other row gets a
        // number computed below.
        if (loadingMode != null && (Integer.valueOf(0) == loadingMode || Integer.valueOf(1) == loadingMode || Integer.valueOf(2) == loadingMode)) {
            // when loading from import sources
        } else {
            // The context lineNo is cast to BigDecimal and is used only when the Calculator
            // reports no maximum.
            BigDecimal lineNo = (BigDecimal) ValueContextUtility.findValue(contexts, lineNoFieldName);
            final Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            
            if (maxLineNo == null) {
                if (lineNo != null) {
                    // The base is truncated to its whole part, so a context lineNo of 5.37 gives
                    // 5.01. If both the maximum and the context lineNo are null, the line number
                    // stays unset.
                    master.setLineNo(lineNo.setScale(0, RoundingMode.DOWN).add(INTERNAL));
                }
            } else {
                // Parsing through toString keeps the fraction of the maximum, so 3.02 becomes
                // 3.03.
                master.setLineNo(new BigDecimal(maxLineNo.toString()).add(INTERNAL));
            }
        }
    }
    
    public void cleanup() {
        
    }
    
    
    /**
     * A missing, empty or unparseable DEFQTY yields null, and any exception is caught rather than
     * propagated.
     */
    private BigDecimal getDefQty() {
        try {
            final String defqtySetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFQTY");
            if (defqtySetting == null || defqtySetting.length() == 0) {
                return null;
            } else {
                return new BigDecimal(defqtySetting);
            }
        } catch (Throwable t) {
            return null;
        }
    }
    
}
