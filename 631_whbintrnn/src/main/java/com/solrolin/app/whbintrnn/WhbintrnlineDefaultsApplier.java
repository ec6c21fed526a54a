/*
 * Fills a new warehouse bin transfer line with starting values: stock and UOM quantities from the
 * DEFQTY setting, a UOM ratio of one, zero weight in Kg and zero volume. Unless the importer
 * context supplies a load type of 0, 1 or 2, it also sets the line number to one past the value
 * the injected calculator reports. The default quantity is read once in the constructor and reused
 * for every line this instance fills.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Whbintrnline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class WhbintrnlineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Whbintrnline whbintrnline = (Whbintrnline) applicant;

        final BigDecimal uomQty = bigDecimalONE;
        final BigDecimal uomRatio = bigDecimalONE;
        final BigDecimal stkQty = bigDecimalONE;
        final BigDecimal unitWeight = bigDecimalZERO;
        final String unitWeightUom=this.UOM_KG;
        final BigDecimal volumn= bigDecimalZERO;

        // Both quantities come from defqty, which holds null if the DEFQTY setting could not be
        // read or parsed.
        whbintrnline.setUomQty(defqty);
        whbintrnline.setUomRatio(uomRatio);
        whbintrnline.setStkQty(defqty);
        whbintrnline.setUnitWeight(unitWeight);
        whbintrnline.setUnitWeightUom(unitWeightUom);
        whbintrnline.setVolumn(volumn);

        final Object loadType=ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // The line number is left untouched only for load types 0, 1 and 2; a missing value or any
        // other value gets a fresh number.
        if (
            (loadType==null) || 
                ((Integer.valueOf(0)!=loadType) && (Integer.valueOf(1)!=loadType) && (Integer.valueOf(2)!=loadType))
            )
        {
        
            final Object maxLineNo;
            {
                maxLineNo = maxLineNoCalculator.getCurrentValue();
            }
            
            // The next number is the current maximum plus one, with any fraction dropped by
            // longValue: a maximum of 7 gives 8, and null gives 1.
            whbintrnline.setLineNo((maxLineNo == null?bigDecimalZERO:new BigDecimal(((Number)maxLineNo).longValue())).add(bigDecimalONE));
        }
    }  
    
    /**
     * An empty or absent setting yields 1, "2.5" yields 2.5, and any exception, such as a
     * non-numeric value, yields null.
     */
    private BigDecimal getDefQty() {
        try {
            final String str = BusinessUtility.getSetting("DEFQTY");
            if (str == null || str.length() == 0) {
                return bigDecimalONE;
            } else {
                return new BigDecimal(str);
            }
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    private final String PROPERTY_REC_KEY = "recKey";

    private ValueContext quotmasValueContext;
    
    private final Character characterS=new Character('S');

    private final BigDecimal bigDecimalZERO=BigDecimal.ZERO;
    
    private final BigDecimal bigDecimalONE=BigDecimal.ONE;
    private final BigDecimal bigDecimalHUNDRED=new BigDecimal("100");
    
    private final String UOM_KG="Kg";
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal defqty;
    private final Calculator maxLineNoCalculator;

    public WhbintrnlineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;

        // Computed once here, so later changes to the DEFQTY setting are not seen by this
        // instance.
        defqty = getDefQty();
    }
}
