/*
 * Fills a newly created SalepbItem with starting values: stock flag 'S', quantity and ratio of
 * one, a large upper quantity, zero prices and costs, and discount defaults from
 * EpbCommonSysUtility. The framework passes the row and its value contexts to applyDefaults, while
 * initialize and cleanup do nothing. The row also gets a line number one past the current maximum,
 * read from the injected calculator, unless it comes from an importer load flagged 0, 1 or 2.
 */
package com.solrolin.app.spbstkn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.SalepbItem;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class SalepbItemDefaultsApplier implements DefaultsApplier {

    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;

    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    /**
     * Default upper quantity given to every new item.
     */
    private final BigDecimal bigDecimalQty2 = new BigDecimal("999999999");
    /**
     * Reports the highest line number among existing rows, read fresh on each applyDefaults call.
     */
    private final Calculator maxLineNoCalculator;
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        SalepbItem salepbItem = (SalepbItem) applicant;
        salepbItem.setStkFlg(characterS);
        salepbItem.setQty1(bigDecimalONE);
        salepbItem.setQty2(bigDecimalQty2);
        salepbItem.setRatio(bigDecimalONE);
        salepbItem.setListPrice(bigDecimalZERO);
        salepbItem.setNetPrice(bigDecimalZERO);
        salepbItem.setMinPrice(bigDecimalZERO);
        salepbItem.setCostPrice(bigDecimalZERO);
        salepbItem.setTrnCostPrice(bigDecimalZERO);
        salepbItem.setVipPointCoef(bigDecimalONE);
        salepbItem.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        salepbItem.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        salepbItem.setFreightCharge(bigDecimalZERO);
        salepbItem.setOtherCost1(bigDecimalZERO);
        salepbItem.setOtherCost2(bigDecimalZERO);
        salepbItem.setOtherCost3(bigDecimalZERO);
        salepbItem.setOtherCost4(bigDecimalZERO);
        salepbItem.setOtherCost5(bigDecimalZERO);
        salepbItem.setOtherCost6(bigDecimalZERO);
        salepbItem.setOtherCost7(bigDecimalZERO);
        salepbItem.setOtherCost8(bigDecimalZERO);
        salepbItem.setLandedCost(bigDecimalZERO);
        salepbItem.setMarkup(bigDecimalZERO);

        // Only importer-driven rows carry this value; when it is absent the result is null and the
        // else branch numbers the line.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Compared by identity with Integer.valueOf results, so only an Integer object that is one
        // of those instances matches; such a row gets no line number here.
        if (loadType != null && (Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType)) {
            //do nothing
        } else {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // A null maximum gives 1 and a maximum of 7 gives 8; longValue drops any fraction, so
            // 7.5 also gives 8.
            salepbItem.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    public SalepbItemDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
