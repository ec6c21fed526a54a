/*
 * Fills default values on a new SochglineKit row like a sales line, and also copies the list
 * price, net price and discount into the ori fields. The default quantity is read once in the
 * constructor through getDefQty. Kit rows get fractional line numbers derived from the calculator
 * or from the lineNo in the value context. Numbering is skipped when the importer's clipboard flag
 * says so. initialize and cleanup do nothing.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SochglineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SochglineKitDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalHUNDRED = new BigDecimal("100");    
    private final String uomKG = "Kg";
    /**
     * Computed once per applier, and null when reading or parsing the setting failed.
     */
    private final BigDecimal defqty;
    private final Calculator maxLineNoCalculator;
    private final String lineNoFieldName = "lineNo";
    /**
     * The step added to a line number to place each kit row after the previous one.
     */
    private final BigDecimal INTERNAL = new BigDecimal("0.01");

    public SochglineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        this.defqty = getDefQty();
    }

    public void applyDefaults(Object applicant, ValueContext[] avc) {
        SochglineKit bean = (SochglineKit) applicant;

        Character lineType = characterS;

        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal volumn = bigDecimalZERO;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

        bean.setLineType(lineType);
        // uomQty and stkQty both take defqty, with uomRatio one. A null defqty leaves both null.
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
        bean.setSalesCost(bigDecimalZERO);
        // The ori fields start from the same zero prices and default discounts as the current
        // ones.
        bean.setOriListPrice(listPrice);
        bean.setOriNetPrice(netPrice);
        bean.setOriDiscChr(discChr);
        bean.setOriDiscNum(discNum);
        bean.setStdCost(bigDecimalZERO);

        /*
         * generate line no
         */
        Object value = ValueContextUtility.findValueIn(
                avc, 
                "loadFromSystemClipboard", 
                Importer.CONTEXT_NAME_IMPORTER,
                false);
        
        // If the importer context's loadFromSystemClipboard value is 0, 1 or 2, lineNo is left
        // unset.
        if (value != null && (0 == ((Integer) value).intValue() ||
                1 == ((Integer) value).intValue() ||
                2 == ((Integer) value).intValue())) {
            // to do nothing
        } else {
            String lineNoFieldName = this.lineNoFieldName;
            // The lineNo found in the value context, read as a BigDecimal, which may be null.
            BigDecimal lineNo = (BigDecimal) ValueContextUtility.findValue(avc, lineNoFieldName);
            Object currentValue = maxLineNoCalculator.getCurrentValue();
            if (currentValue == null) {
                if (lineNo != null) {
                    // The fraction is dropped before the step is added, so a context lineNo of
                    // 3.02 gives 3.01. If there is neither a current value nor a context lineNo,
                    // lineNo stays unset.
                    bean.setLineNo(lineNo.setScale(0, RoundingMode.DOWN).add(INTERNAL));
                }
            } else {
                // Parsed from toString, so any fraction is kept: a current value of 3.01 gives
                // 3.02.
                BigDecimal maxLineNo = new BigDecimal(currentValue.toString());
                bean.setLineNo(maxLineNo.add(INTERNAL));
            }
        }
    }

    public void initialize(ValueContext[] avc) {
    }

    public void cleanup() {
    }

    private BigDecimal getDefQty() {
        try {
            String defqtySetting = BusinessUtility.getSetting("DEFQTY");
            // Both settings are read first, so a failure in either lookup returns null.
            String defqtyAppSetting = BusinessUtility.getAppSetting("SON", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "DEFQTY");
            // The SON app setting for the home location and organisation takes precedence over the
            // global DEFQTY setting. When both are null or empty, the quantity is one.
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
