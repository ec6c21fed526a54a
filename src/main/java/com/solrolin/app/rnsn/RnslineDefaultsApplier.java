/*
 * Fills the default values on a newly created Rnsline: fixed unit, weight and price values,
 * discount defaults from system settings, the default store of the home location, zeroed cost and
 * quantity counters, and the next line number. The constructor reads the DEFQTY setting once, and
 * both uomQty and stkQty take that value for every record this instance handles. initialize and
 * cleanup do nothing.
 */
package com.solrolin.app.rnsn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rnsline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class RnslineDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Rnsline rnsline = (Rnsline) applicant;
        final Character lineType = characterS;
        final BigDecimal uomQty = bigDecimalONE;
        final BigDecimal uomRatio = bigDecimalONE;
        final BigDecimal stkQty = bigDecimalONE;
        final BigDecimal unitWeight = bigDecimalZERO;
        final String unitWeightUom = uomKG; //default
        final BigDecimal volumn = bigDecimalZERO;
        final BigDecimal listPrice = bigDecimalZERO;
        final BigDecimal netPrice = bigDecimalZERO;
        // The discount character and number come from system-wide defaults, and the store is the
        // default for the application's home location.
        final String discChr = com.solrolin.epbett.util.EpbCommonSysUtility.getDefDiscChr();
        final BigDecimal discNum = com.solrolin.epbett.util.EpbCommonSysUtility.getDefDiscNum();
        final String storeId = com.solrolin.epbett.util.EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

        rnsline.setLineType(lineType);
        // Unit and stock quantity both use the configured default quantity while the ratio stays
        // one, so the two quantities agree.
        rnsline.setUomQty(defqty);
        rnsline.setUomRatio(uomRatio);
        rnsline.setStkQty(defqty);
        rnsline.setUnitWeight(unitWeight);
        rnsline.setUnitWeightUom(unitWeightUom);
        rnsline.setVolumn(volumn);
        rnsline.setListPrice(listPrice);
        rnsline.setNetPrice(netPrice);
        rnsline.setDiscChr(discChr);
        rnsline.setDiscNum(discNum);
        rnsline.setStoreId(storeId);
        rnsline.setNetPrice(netPrice);
        rnsline.setCostPrice(bigDecimalZERO);
        rnsline.setTrnCostPrice(bigDecimalZERO);
        // The remaining quantity counters start at zero, and completeFlg starts as N.
        rnsline.setSinvQty(bigDecimalZERO);
        rnsline.setScrnrQty(bigDecimalZERO);
        rnsline.setScrnQty(bigDecimalZERO);
        rnsline.setCompleteFlg(characterN);
        rnsline.setRQty(BigDecimal.ZERO);

        // line number is only assigned when the record is not loaded from the clipboard
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Clipboard loads, flagged 0, 1 or 2, get no new line number; no flag, or any other value,
        // assigns one.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The current maximum is truncated to a whole number before one is added: 5 gives 6,
            // 5.02 also gives 6, and no maximum gives 1.
            rnsline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue()))
                    .add(bigDecimalONE));
        }
    }

    /**
     * Returns 1 when DEFQTY is unset or empty and the parsed value otherwise (for example 2.5). It
     * returns null when reading or parsing the setting throws, since the error is discarded.
     */
    private BigDecimal getDefQty() {
        BigDecimal returnValue = null;
        try {
            String defqtySetting = BusinessUtility.getSetting("DEFQTY");
            if (defqtySetting == null || defqtySetting.length() == 0) {
                returnValue = bigDecimalONE;
            } else {
                returnValue = new BigDecimal(defqtySetting);
            }
        } catch (Throwable tb) {
        }
        return returnValue;
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    /**
     * Creates new instance of RnslineDefaultsApplier
     */
    public RnslineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        // Computed once here, so a changed setting affects only instances created afterwards.
        defqty = getDefQty();
    }
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final String uomKG = "Kg";
    private final BigDecimal defqty;
}
