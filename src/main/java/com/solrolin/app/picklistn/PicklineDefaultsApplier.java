/*
 * Fills default values into a new Pickline. These are line type 'S', uom and stock quantity from
 * the DEFQTY setting, ratio 1, unit weight 0 in "Kg", volume 1, and the default store of the home
 * location. Transfer and pack-list quantities start at zero, and the pick and pack flags start at
 * 'N'. The line number is the current maximum plus one unless the importer load type is 0, 1 or 2.
 * initialize and cleanup do nothing, because all configuration is read in the constructor.
 */
package com.solrolin.app.picklistn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Pickline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class PicklineDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Pickline pickline = (Pickline) applicant;
        Character lineType = characterS;

        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;

        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal volumn = bigDecimalONE;
        // The store is looked up on every call from the home location, so applicationHomeVariable
        // must be non-null.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

        pickline.setLineType(lineType);
        // Uom and stock quantity both take defqty, which is null when DEFQTY could not be parsed.
        pickline.setUomQty(defqty);
        pickline.setUomRatio(uomRatio);
        pickline.setStkQty(defqty);
        pickline.setUnitWeight(unitWeight);
        pickline.setUnitWeightUom(unitWeightUom);
        pickline.setVolumn(volumn);
        pickline.setStoreId(storeId);
        pickline.setWhbintrnQty(bigDecimalZERO);
        pickline.setPacklistQty(bigDecimalZERO);
        pickline.setPickFlg(characterN);
        pickline.setPackFlg(characterN);

        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null || !(Integer.valueOf(0).equals(loadType) || Integer.valueOf(1).equals(loadType) || Integer.valueOf(2).equals(loadType))) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            pickline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));

        }
    }

    /**
     * Returns 1 for an unset or empty DEFQTY and the parsed value otherwise. Any parse or lookup
     * failure is swallowed and gives null.
     */
    private BigDecimal getDefQty() {
        try {
            String defqtySetting = BusinessUtility.getSetting("DEFQTY");
            if (defqtySetting == null || defqtySetting.length() == 0) {
                return bigDecimalONE;
            } else {
                return new BigDecimal(defqtySetting);
            }
        } catch (Throwable t) {
        }

        return null;
    }

    /**
     * No context is needed, because every default comes from fields or settings.
     */
    public void initialize(ValueContext[] valueContexts) {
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

    /** Creates a new instance of PicklineDefaultsApplier */
    public PicklineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        // Field initializers have run by now, so bigDecimalONE is available to getDefQty.
        this.defqty = getDefQty();
    }
}
