/*
 * Gives a new purchase-requisition line (Prline) its starting values when it is created.
 * Quantities and ratios start at one, while prices, weights, volume and order quantities start at
 * zero. Discounts come from the system defaults, the store from the home location's default, and
 * both the purchase and sale currency from the home org's currency at rate one. The line number is
 * set to one past the current maximum, taken from the calculator given to the constructor. It is
 * left unset when the importer context marks the row as coming from a clipboard paste.
 */
package com.solrolin.app.prnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Prline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class PrlineDefaultsApplier implements DefaultsApplier {    
    
    /**
     * Single-letter flag codes for line type, completion, summary, tax and handle type; their
     * meaning is defined by the Prline columns they are written to.
     */
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final Character characterA = new Character('A');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;;
    
    /**
     * Unit for unitWeight, which itself starts at zero.
     */
    private final String uomKG = "Kg";
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Its current value is taken as the highest existing line number and is read afresh on every
     * applyDefaults call.
     */
    private final Calculator maxLineNoCalculator;
    
    public PrlineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator){
        super();
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Prline prline = (Prline)applicant;
        final Character lineType = characterS;
        final BigDecimal uomQty = bigDecimalONE;
        final BigDecimal uomRatio = bigDecimalONE;
        final BigDecimal stkQty = bigDecimalONE;
        final BigDecimal unitWeight = bigDecimalZERO;
        final String unitWeightUom = uomKG;
        final BigDecimal volumn = bigDecimalZERO;
        final BigDecimal listPrice = bigDecimalZERO;
        final BigDecimal netPrice = bigDecimalZERO;
        //prdisc
        final String discChr = EpbCommonSysUtility.getDefDiscChr();
        final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        
        prline.setLineType(lineType);
        prline.setUomQty(uomQty);
        prline.setUomRatio(uomRatio);
        prline.setStkQty(stkQty);
        prline.setUnitWeight(unitWeight);
        prline.setUnitWeightUom(unitWeightUom);
        prline.setVolumn(volumn);
        prline.setListPrice(listPrice);
        prline.setNetPrice(netPrice);
        prline.setDiscChr(discChr);
        prline.setDiscNum(discNum);
        prline.setStoreId(storeId);
        prline.setLastPrice(bigDecimalZERO);
        prline.setConfirmUomQty(bigDecimalZERO);
        prline.setInitQty(bigDecimalZERO);
        prline.setRfqQty(bigDecimalZERO);
        prline.setPoQty(bigDecimalZERO);
        prline.setCompleteFlg(characterN);
        prline.setSumType(characterY);
        prline.setTaxFlg(characterN);
        // Tax rate is left null to go with taxFlg N.
        prline.setTaxRate(null);
        prline.setHandleType(characterA);
        // currencies
        prline.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        prline.setCurrRate(bigDecimalONE);
        prline.setSaleCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        prline.setSaleCurrRate(bigDecimalONE);
        prline.setSaleListPrice(listPrice);
        prline.setSaleNetPrice(netPrice);
        prline.setSaleDiscChr(discChr);
        prline.setSaleDiscNum(discNum);
        // Margin starts at 100 while prices and home line profit are all zero.
        prline.setLineMargin(new BigDecimal("100"));
        prline.setHomeLineProfit(bigDecimalZERO);
        
        // Looks up the paste marker in the importer's value context.
        final Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // The == test compares references and matches boxed values 0, 1 and 2 through
        // Integer.valueOf's small-value cache; any other value, or none, takes the else branch.
        if (loadType != null && (Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType)){
            ;//no lineNo assigned, paste routine assigns lineNo later.
            
        }else{
            // Example: a maximum of 7 gives lineNo 8, and a null maximum (no lines yet) gives 1;
            // longValue drops any fraction, so 7.5 also gives 8.
            final Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            prline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number)maxLineNo).longValue())).add(bigDecimalONE));
        }
    }
    
    /**
     * No per-session setup is needed because both dependencies arrive through the constructor.
     */
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void cleanup() {
        
    }
}
