/*
 * Fills a new Ojobline record with starting values: line type 'S', a quantity, ratio and volume of
 * one, zero prices, weight, discount and follow-up quantities, 'Kg' as weight unit, the system's
 * default discount character and the default store of the home location. Unless the record arrives
 * through an importer load typed 0, 1 or 2, it also gets the next line number from the calculator
 * passed in at construction. initialize and cleanup do nothing, so no state is kept beyond the
 * constructor arguments.
 */
package com.solrolin.app.ojobn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Ojobline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class OjoblineDefaultsApplier implements DefaultsApplier {

    
    
    
    
    /**
     * BigDecimal and Character values are immutable, so these same instances can be set on every
     * new line.
     */
    private final Character letterS = new Character('S'); 
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Its current value is read as the highest existing line number when numbering a new line.
     */
    private final Calculator maxLineNoCalculator;
    
    public OjoblineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    public void applyDefaults(Object newRecord, ValueContext[] contexts) {
        final Ojobline line = (Ojobline) newRecord;
        
        final String lineDisc = EpbCommonSysUtility.getDefDiscChr();
        // The default store is looked up on each call from the home location, so a change in that
        // setting shows up on the next new line.
        final String defaultStore = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        // Kg is set as the weight unit even though the unit weight starts at zero.
        final String uom = uomKG;
        final Character lineType = letterS;
        final BigDecimal uomQty = bigDecimalONE;
        final BigDecimal stkQty = bigDecimalONE;
        final BigDecimal uomRatio = bigDecimalONE;
        final BigDecimal listPrice = bigDecimalZERO;
        final BigDecimal netPrice = bigDecimalZERO;
        final BigDecimal discNum = bigDecimalZERO;
        final BigDecimal vol = bigDecimalONE;
        final BigDecimal wg = bigDecimalZERO;
        
        line.setLineType(lineType);
        line.setUomQty(uomQty);
        line.setUomRatio(uomRatio);
        line.setStkQty(stkQty);
        line.setUnitWeight(wg);
        line.setUnitWeightUom(uom);
        line.setListPrice(listPrice);
        line.setNetPrice(netPrice);
        line.setDiscChr(lineDisc);
        line.setDiscNum(discNum);
        line.setVolumn(vol);
        line.setStoreId(defaultStore);
        line.setLastPrice(bigDecimalZERO);
        line.setDoQty(bigDecimalZERO);
        line.setInvQty(bigDecimalZERO);
        line.setRncQty(bigDecimalZERO);
        line.setCrnQty(bigDecimalZERO);
        line.setTrnCostPrice(bigDecimalZERO);
        line.setStdCost(bigDecimalZERO);
        line.setPickQty(bigDecimalZERO);
        
        
        
        // line numbers are assigned unless the record comes from an import load
        final Object loadType = ValueContextUtility.findValueIn(contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A line number is assigned when no load type is found in the importer context, or when it
        // is not one of the boxed values 0, 1 or 2.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
           Object maxLineNoObj = this.maxLineNoCalculator.getCurrentValue(); 
           // The calculator value is truncated by longValue and one is added: a max of 7 gives 8,
           // 7.9 also gives 8, and null gives 1.
           line.setLineNo(((maxLineNoObj == null) ? bigDecimalZERO : new BigDecimal(((Number)maxLineNoObj).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] arg0) {
    }

    public void cleanup() {
    }
}
