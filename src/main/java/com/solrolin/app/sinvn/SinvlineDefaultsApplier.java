/*
 * Fills a new Sinvline with starting values: a stock line type, the DEFQTY quantity, zero prices,
 * weights and follow-up quantities, the system's default discount, and the home location's default
 * store. It also numbers the line one past the current maximum unless the row is being loaded
 * through the importer's clipboard path. The default quantity is read once, in the constructor,
 * and reused for every row.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sinvline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class SinvlineDefaultsApplier implements DefaultsApplier {
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Its current value is treated as the largest existing line number.
     */
    private final Calculator maxLineNoCalculator;
    private final BigDecimal defqty;

    /**
     * An empty or absent DEFQTY setting gives 1, a value like "2.5" gives 2.5, and any exception
     * while reading or parsing, such as a non-numeric setting, gives null.
     */
    private BigDecimal getDefQty() {
        try {
            String value = BusinessUtility.getSetting("DEFQTY");
            if (value == null || value.length() == 0) {
                return BigDecimal.ONE;
            } else {
                return new BigDecimal(value);
            }
        } catch (Throwable e) {
            return null;
        }
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Sinvline sinvline = (Sinvline) applicant;
        final Character lineType = this.characterS;
        final BigDecimal uomQty = bigDecimalONE;
        final BigDecimal uomRatio = bigDecimalONE;
        final BigDecimal stkQty = bigDecimalONE;
        final BigDecimal unitWeight = bigDecimalZERO;
        final String unitWeightUom = uomKG;
        final BigDecimal volumn = bigDecimalZERO;
        final BigDecimal listPrice = bigDecimalZERO;
        final BigDecimal netPrice = bigDecimalZERO;
        final String discChr = EpbCommonSysUtility.getDefDiscChr();
        final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

        sinvline.setLineType(lineType);
        // Unit and stock quantities both start at defqty, matching the uom ratio of 1.
        sinvline.setUomQty(defqty);
        sinvline.setUomRatio(uomRatio);
        sinvline.setStkQty(defqty);
        sinvline.setUnitWeight(unitWeight);
        sinvline.setUnitWeightUom(unitWeightUom);
        sinvline.setVolumn(volumn);
        sinvline.setListPrice(listPrice);
        sinvline.setNetPrice(netPrice);
        sinvline.setDiscChr(discChr);
        sinvline.setDiscNum(discNum);
        sinvline.setStoreId(storeId);
        sinvline.setScrnQty(BigDecimal.ZERO);
        sinvline.setSdrnQty(BigDecimal.ZERO);
        sinvline.setCompleteFlg(characterN);
        sinvline.setFocQty(BigDecimal.ZERO);
        // Numbering is skipped only when the importer context's loadFromSystemClipboard value is
        // one of the Integer objects for 0, 1 or 2, matched by reference; an absent value or any
        // other number gets a new line number.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null
                || (Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType)) {
            final Object maxLineNoObj = this.maxLineNoCalculator.getCurrentValue();
            final BigDecimal maxLineNo = (maxLineNoObj == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObj).longValue()));
            sinvline.setLineNo(maxLineNo.add(BigDecimal.ONE));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    public SinvlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        // Read once here, so a change to DEFQTY only affects appliers built afterwards.
        defqty = getDefQty();
    }
}
