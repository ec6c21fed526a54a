/*
 * Fills default values into a new stock take line. All quantity fields take the configured default
 * quantity, the unit ratio is one, and prices and in-transit quantity are zero. A line number one
 * past the current maximum is set unless the row comes in through the importer. The default
 * quantity is read from the DEFQTY setting once, in the constructor.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtakeline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class InvtakelineDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Invtakeline invtakeline = (Invtakeline) applicant;

        BigDecimal stkQty = bigDecimalZERO;
        BigDecimal uomQty = bigDecimalZERO;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal actUomQty = bigDecimalZERO;
        BigDecimal actStkQty = bigDecimalZERO;

        // defqty was fixed at construction, so a later change to the DEFQTY setting only affects
        // appliers created after it.
        invtakeline.setUomQty(defqty);
        invtakeline.setStkQty(defqty);
        invtakeline.setUomRatio(uomRatio);
        invtakeline.setActUomQty(defqty);
        invtakeline.setActStkQty(defqty);
        invtakeline.setCostPrice(bigDecimalZERO);
        invtakeline.setTrnCostPrice(bigDecimalZERO);
        invtakeline.setIntransitQty(bigDecimalZERO);

        // line numbers are only assigned when the row is not loaded by the importer
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null
                || loadType != Integer.valueOf(0)
                && loadType != Integer.valueOf(1)
                && loadType != Integer.valueOf(2)) {
            final Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            invtakeline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(final ValueContext[] valueContexts) {
    }

     private BigDecimal getDefQty(){
		   try{
		       // A missing or empty setting gives one; otherwise the setting is parsed as a
		       // decimal, e.g. "2.5" gives 2.5. A lookup or parse failure yields null, which
		       // applyDefaults then writes into the quantity fields.
		       String defqtySetting = BusinessUtility.getSetting("DEFQTY");
                       if(defqtySetting == null || defqtySetting.length()==0){
                           return  bigDecimalONE;
                       }else{
                           return new BigDecimal(defqtySetting);
                       }
		   }catch(Throwable throwable){
		       return null;    
		   }
	}
    public void cleanup() {
    }

    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal defqty;
    private final Calculator maxLineNoCalculator;

    /**
     * Creates an <code>InvtakelineDefaultsApplier</code>.
     */
    public InvtakelineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
	defqty = getDefQty();
    }
}
