/*
 * Fills a new Soline with starting values before it is edited. Quantities and ratios start at one,
 * prices and costs at zero, and the flags at 'N'. The default store comes from the home location,
 * and the purchase currency comes from the home organisation. The default discount is used for
 * both sale and purchase. When a maximum line number calculator is supplied, the line also gets
 * the next line number.
 */
package com.solrolin.app.son;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Soline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class SolineDefaultsApplier implements DefaultsApplier {

    /**
     * Provides the home location for the default store lookup and the home organisation for the
     * purchase currency.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Has nothing to prepare, because every dependency arrives through the constructor.
     */
    @Override
    public void initialize(ValueContext[] vc) {

    }

    @Override
    public void applyDefaults(Object entity, ValueContext[] vc) {
        // The entity must be a Soline, or the cast throws ClassCastException.
        Soline soline = (Soline) entity;
        // New lines start as type 'S', which is the type the margin automator skips.
        Character lineType = characterS;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal volumn = bigDecimalZERO;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        // The discount character and number come from system defaults and are reused as the
        // purchase discount below.
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        soline.setLineType(lineType);
        soline.setUomQty(uomQty);
        soline.setUomRatio(uomRatio);
        soline.setStkQty(stkQty);
        soline.setUnitWeight(unitWeight);
        soline.setUnitWeightUom(unitWeightUom);
        soline.setVolumn(volumn);
        soline.setListPrice(listPrice);
        soline.setNetPrice(netPrice);
        soline.setDiscChr(discChr);
        soline.setDiscNum(discNum);
        soline.setStoreId(storeId);
        soline.setNetPrice(netPrice);
        // Every quantity counter for follow-on processing starts at zero.
        soline.setDpQty(bigDecimalZERO);
        soline.setDoQty(bigDecimalZERO);
        soline.setInvQty(bigDecimalZERO);
        soline.setRncQty(bigDecimalZERO);
        soline.setCrnQty(bigDecimalZERO);
        soline.setCinvQty(bigDecimalZERO);
        soline.setOut3plQty(bigDecimalZERO);
        soline.setRQty(bigDecimalZERO);
        soline.setPoQty(bigDecimalZERO);
        soline.setGrQty(bigDecimalZERO);
        soline.setPickQty(bigDecimalZERO);

        // The purchase side starts in home currency at rate 1. With purNetPrice at zero, the
        // margin automator yields a margin of 0 for a new line.
        soline.setPurCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        soline.setPurCurrRate(bigDecimalONE);
        soline.setPurStkQty(bigDecimalONE);
        soline.setPurUomQty(bigDecimalONE);
        soline.setPurUomRatio(bigDecimalONE);
        soline.setPurPrice(bigDecimalZERO);
        soline.setPurNetPrice(bigDecimalZERO);
        soline.setPurDiscChr(discChr);
        soline.setPurDiscNum(discNum);
        soline.setTrnCostPrice(bigDecimalZERO);
        soline.setTrnMargin(bigDecimalHUNDRED);
        // The next call overwrites this one, so markup ends at zero, while trnMargin keeps 100.
        soline.setMarkup(bigDecimalHUNDRED);
        soline.setMarkup(bigDecimalZERO);
        soline.setOtherCost1(bigDecimalZERO);
        soline.setOtherCost2(bigDecimalZERO);
        soline.setOtherCost3(bigDecimalZERO);
        soline.setOtherCost4(bigDecimalZERO);
        soline.setOtherCost5(bigDecimalZERO);
        soline.setOtherCost6(bigDecimalZERO);
        soline.setOtherCost7(bigDecimalZERO);
        soline.setOtherCost8(bigDecimalZERO);
        soline.setStdCost(bigDecimalZERO);
        soline.setLastPrice(bigDecimalZERO);
        soline.setSalesCost(bigDecimalZERO);
        soline.setCompleteFlg(characterN);
        soline.setBoFlg(characterN);
        soline.setPickFlg(characterN);

        soline.setPalletQty(bigDecimalZERO);
        // With a line number calculator the new line takes the next number after the current
        // maximum.
        if (maxLineNoCalculator != null) {
            final Object maxLineNoObj = maxLineNoCalculator.getCurrentValue();
            final BigDecimal maxLineNo = maxLineNoObj == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObj).longValue());
            soline.setLineNo(maxLineNo.add(BigDecimal.ONE));
        }
    }

    @Override
    public void cleanup() {
    }

    /**
     * Creates a new instance of SolineDefaultsApplier
     */
    public SolineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        // Without a calculator, lineNo is left unset by applyDefaults.
        this(applicationHomeVariable, null);
    }

    /**
     * Creates a new instance that also numbers new lines from the given maximum line number
     * calculator.
     */
    public SolineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, com.bririren.framework.Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    /**
     * May be null, which turns line numbering off.
     */
    private final com.bririren.framework.Calculator maxLineNoCalculator;
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalHUNDRED = new BigDecimal("100");
    private final String uomKG = "Kg";
    
}
