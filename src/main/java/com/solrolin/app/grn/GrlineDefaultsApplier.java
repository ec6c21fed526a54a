/*
 * Fills in defaults for a new goods-receipt line. It sets line type 'S', unit quantities of 1,
 * zero weights, volume and prices, and "Kg" as the weight unit. The discount comes from the system
 * defaults and the store from the default for the home location. Receipt-related quantities start
 * at zero and the flags at 'N'. The line number is the calculator's maximum plus one, except for
 * clipboard imports. `initialize` and `cleanup` keep no state.
 */
package com.solrolin.app.grn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Grline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class GrlineDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;

    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Grline grline = (Grline) applicant;

        final Character lineType = characterS;
        final BigDecimal uomQty = bigDecimalONE;
        final BigDecimal uomRatio = bigDecimalONE;
        final BigDecimal stkQty = bigDecimalONE;
        final BigDecimal unitWeight = bigDecimalZERO;
        final String unitWeightUom = uomKG;
        final BigDecimal volumn = bigDecimalZERO;
        final BigDecimal listPrice = bigDecimalZERO;
        final BigDecimal netPrice = bigDecimalZERO;
        // The discount character and number come from system-wide defaults rather than from any
        // related row.
        final String discChr = EpbCommonSysUtility.getDefDiscChr();
        final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        // The default store depends on the home location ID, so `applicationHomeVariable` must be
        // non-null by this point.
        final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        grline.setLineType(lineType);
        grline.setUomQty(uomQty);
        grline.setUomRatio(uomRatio);
        grline.setStkQty(stkQty);
        grline.setUnitWeight(unitWeight);
        grline.setUnitWeightUom(unitWeightUom);
        grline.setVolumn(volumn);
        grline.setListPrice(listPrice);
        grline.setNetPrice(netPrice);
        grline.setDiscChr(discChr);
        grline.setDiscNum(discNum);
        grline.setStoreId(storeId);
        grline.setNetPrice(netPrice);
            
        // The receipt-related quantities start at zero, and the home-currency, tax-only and
        // complete flags start as 'N'.
        grline.setSinvQty(bigDecimalZERO);
        grline.setRnsrQty(bigDecimalZERO);
        grline.setRnsQty(bigDecimalZERO);
        grline.setScrnQty(bigDecimalZERO);
        grline.setIn3plQty(bigDecimalZERO);
        grline.setHomecurrFlg(characterN);
        grline.setTaxonlyFlg(characterN);
        grline.setCompleteFlg(characterN);
        grline.setQcDefectQty(bigDecimalZERO);
        
        
        final Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Load types 0, 1 and 2 keep the line number the imported row already has.
        if (loadType != null && (Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType)) {
        } else {
            final Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            grline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }
            

    /**
     * No value context is needed, because every default is either a constant or a system lookup.
     */
    public void initialize(final ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    //Constants
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Default unit of weight for new lines.
     */
    private final String uomKG = "Kg";

    //Calculators
    private final Calculator maxLineNoCalculator;

    /**
     * The calculator passed in supplies the highest existing line number used for new lines.
     */
    public GrlineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator calculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = calculator;
    }
}
