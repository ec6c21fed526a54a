/*
 * Fills a new Jobinline with fixed defaults, a quantity taken from the DEFQTY setting and a
 * receiving store from the DEFINSTORE app setting. Outside clipboard imports, it also sets the
 * next line number from the shared max-line-number Calculator. The default quantity is read once
 * in the constructor and reused for every line.
 */
package com.solrolin.app.jobn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Jobinline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class JobinlineDefaultsApplier implements DefaultsApplier {
    
    public void initialize(ValueContext[] valueContext) {
    }
    
    public void applyDefaults(Object bean, ValueContext[] valueContext) {
        Jobinline template = (Jobinline)bean;
        // Line type is 'S' and the ratio is one, so stkQty equals uomQty; weight, volume and costs
        // start at zero, with Kg as the weight unit.
        template.setLineType(this.characterS);
        template.setUomQty(this.defqty);
        template.setUomRatio(this.bigDecimalONE);
        template.setStkQty(this.defqty);
        template.setUnitWeight(this.bigDecimalZERO);
        template.setUnitWeightUom(this.uomKG);
        template.setVolumn(this.bigDecimalZERO);
        template.setCostPrice(this.bigDecimalZERO);
        // The store setting is fetched on every call, unlike the default quantity.
        String receiveStoreId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"DEFINSTORE");
        template.setStoreId(receiveStoreId);
        
        template.setTrnCostPrice(this.bigDecimalZERO);
        template.setDistRate(this.bigDecimalHundred);
        
        Object loadType = ValueContextUtility.findValueIn(valueContext, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // imported records keep their own line numbers
        if (loadType != null && (Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType)) {
            return;
        }
        // Numbering matches the other appliers: null gives 1 and a maximum of 7 gives 8, with any
        // fraction truncated first.
        Object beanLineNo = maxLineNoCalculator.getCurrentValue();
        template.setLineNo((beanLineNo == null ? bigDecimalZERO : new BigDecimal(((Number)beanLineNo).longValue())).add(bigDecimalONE));
    }
    
    public void cleanup() {
    }
    
    public JobinlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        // Field initializers such as bigDecimalONE run before the constructor body, so getDefQty
        // can already use them.
        defqty = getDefQty();
    }
    
    /**
     * A blank or missing DEFQTY gives 1 and "2.5" gives 2.5. Any failure, such as unparsable text,
     * gives null, which then becomes the uomQty and stkQty of every new line.
     */
    private BigDecimal getDefQty() {
        try {
            String defqty = BusinessUtility.getSetting("DEFQTY");
            if(defqty==null||defqty.length()==0)
            return bigDecimalONE;
            else
                return new BigDecimal(defqty);
        } catch (Throwable t) {
            return null;
        }
    }
    
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalHundred = new BigDecimal("100");
    private final String uomKG = "Kg";
    private final BigDecimal defqty;
    private final Calculator maxLineNoCalculator;
    private final ApplicationHomeVariable applicationHomeVariable;
}
