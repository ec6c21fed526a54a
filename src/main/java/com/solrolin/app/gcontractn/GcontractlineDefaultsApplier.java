/*
 * Fills a new Gcontractline row with starting values: line type 'S', zero list and net prices, the
 * system default discount, and the home location's default store. It also sets completeFlg 'N', a
 * zero tolerance, and a stock quantity read once from the DEFQTY setting. Unless the row arrives
 * through an import, it numbers the line one past the current maximum reported by the Calculator
 * passed to the constructor. initialize and cleanup do nothing.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Gcontractline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class GcontractlineDefaultsApplier implements DefaultsApplier {
    
    private final Character characterS = 'S';
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Parsed once in the constructor, so this instance never sees a later change to DEFQTY. The
     * value is null when the setting is blank or is not a number.
     */
    private final BigDecimal defqty;    
    private final Calculator maxLineNoCalculator;
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public GcontractlineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        // getDefQty reads applicationHomeVariable, so that field must be assigned before this
        // call.
        defqty = getDefQty();
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    @Override
    public void initialize(ValueContext[] contexts) {
        
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        final Gcontractline master = (Gcontractline) applicant;
        final Character lineType = characterS;
        final BigDecimal listPrice = bigDecimalZERO;
        final BigDecimal netPrice = bigDecimalZERO;
        final String discChr = EpbCommonSysUtility.getDefDiscChr();
        final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        // Looked up on every call from the home location, so each new row gets the default store
        // as it stands at that moment.
        final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        
        master.setLineType(lineType);
        master.setListPrice(listPrice);
        master.setNetPrice(netPrice);
        master.setDiscChr(discChr);
        master.setDiscNum(discNum);
        master.setStoreId(storeId);
        master.setNetPrice(netPrice);
        
        master.setCompleteFlg('N');
        // Null when DEFQTY is missing, empty or unparseable, which leaves the quantity empty.
        master.setStkQty(defqty);
        master.setToleranceQty(bigDecimalZERO);
        
        final Object loadingMode = ValueContextUtility.findValueIn(
            contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        
        // Loading modes 0, 1 and 2 from the importer context mean the row came from an import
        // source, so its own line number is kept. Any other value, or no value, gets a generated
        // number below.
        if (loadingMode != null && (Integer.valueOf(0) == loadingMode || Integer.valueOf(1) == loadingMode || Integer.valueOf(2) == loadingMode)) {
            // when loading from import sources
        } else {
            final Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The maximum is truncated to a whole number before adding one. A maximum of 7 gives
            // 8, 7.9 also gives 8, and an empty block (null maximum) gives 1.
            master.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        }  
    }
    
    public void cleanup() {
        
    }
    
    /**
     * Returns null for a missing or empty setting and for any failure, instead of propagating the
     * error. For example, a value like "abc" makes the BigDecimal parse throw and yields null.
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
