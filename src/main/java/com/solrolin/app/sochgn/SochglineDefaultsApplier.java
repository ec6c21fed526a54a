/*
 * Fills default values on a new Sochgline line. The constructor reads the default quantity once
 * through getDefQty, so later setting changes don't reach an existing applier. applyDefaults sets
 * the line type, quantities, prices, discounts, store, purchase fields and zeroed ori quantities.
 * It then numbers the line from the calculator unless the importer's clipboard flag says
 * otherwise. initialize and cleanup do nothing.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sochgline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class SochglineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    /**
     * Shared by every applyDefaults call on this applier, and null when getDefQty failed.
     */
    private final BigDecimal defqty;
    private final Calculator maxLineNoCalculator;

    public SochglineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        this.defqty = getDefQty();
    }

    public void applyDefaults(Object applicant, ValueContext[] aValueContext) {
        Sochgline bean = (Sochgline) applicant;

        Character lineType = characterS;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal volumn = bigDecimalZERO;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        // The default discount values are reused for both the sales and the purchase discount
        // fields below.
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        // The default store is looked up again on each call, by home location.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

        bean.setLineType(lineType);
        // uomQty and stkQty both take defqty while uomRatio is one, so the two quantities start
        // equal. For example, a DEFQTY of "2" gives uomQty 2 and stkQty 2.
        bean.setUomQty(defqty);
        bean.setUomRatio(uomRatio);
        bean.setStkQty(defqty);
        bean.setUnitWeight(unitWeight);
        bean.setUnitWeightUom(unitWeightUom);
        bean.setVolumn(volumn);
        bean.setListPrice(listPrice);
        bean.setNetPrice(netPrice);
        bean.setDiscChr(discChr);
        bean.setDiscNum(discNum);
        bean.setStoreId(storeId);
         bean.setNetPrice(netPrice);
        bean.setOriDpQty(bigDecimalZERO);
        bean.setOriDoQty(bigDecimalZERO);
        bean.setOriInvQty(bigDecimalZERO);
        bean.setOriRncQty(bigDecimalZERO);
        bean.setOriCrnQty(bigDecimalZERO);
        bean.setOriCinvQty(bigDecimalZERO);
        bean.setOriOut3plQty(bigDecimalZERO);
        bean.setSalesCost(bigDecimalZERO);


        // The purchase currency defaults to the home currency of the home organisation at rate
        // one, with quantities and ratio of one and zero prices.
        bean.setPurCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        bean.setPurCurrRate(bigDecimalONE);
        bean.setPurStkQty(bigDecimalONE);
        bean.setPurUomQty(bigDecimalONE);
        bean.setPurUomRatio(bigDecimalONE);
        bean.setPurPrice(bigDecimalZERO);
        bean.setPurNetPrice(bigDecimalZERO);
        bean.setPurDiscChr(discChr);
        bean.setPurDiscNum(discNum);
        bean.setTrnCostPrice(bigDecimalZERO);
        bean.setStdCost(bigDecimalZERO);  
        bean.setPochgFlg(new Character('Y'));
        /*
         * Generate line no
         */
        Object value = ValueContextUtility.findValueIn(
                aValueContext,
                "loadFromSystemClipboard",
                Importer.CONTEXT_NAME_IMPORTER,
                false);
        // If the importer context's loadFromSystemClipboard value is 0, 1 or 2, lineNo is left
        // unset. Otherwise lineNo becomes the calculator's current value truncated to a whole
        // number plus one: 12 gives 13, and null gives 1.
        if (value != null && (0 == ((Integer) value).intValue() || 1 == ((Integer) value).intValue() || 2 == ((Integer) value).intValue())) {
            // do nothing
        } else {
            Object currentValue = maxLineNoCalculator.getCurrentValue();
            BigDecimal maxLineNo = currentValue == null ? bigDecimalZERO : new BigDecimal(((Number) currentValue).longValue());
            bean.setLineNo(maxLineNo.add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] avc) {
    }

    public void cleanup() {
    }

    private BigDecimal getDefQty() {
        try {
            // Both settings are read before either is chosen, so a failure in either lookup
            // returns null even when the other holds a value.
            String defqtySetting = BusinessUtility.getSetting("DEFQTY");
            String defqtyAppSetting = BusinessUtility.getAppSetting("SON", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "DEFQTY");
            
            // The SON app setting for the home location and organisation takes precedence over the
            // global DEFQTY setting, and with both null or empty the default is one. For example,
            // an app setting of "" with a global setting of "3" gives 3.
            if (defqtyAppSetting != null && defqtyAppSetting.length() != 0) {
                return new BigDecimal(defqtyAppSetting);
            } else if (defqtySetting != null && defqtySetting.length() != 0) {
                return new BigDecimal(defqtySetting);
            } else {
                return bigDecimalONE;
            }
        } catch (Throwable t) {
            return null;
        }
    }
}
