package com.solrolin.app.grn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.GrlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * <p> Title: GrlineKitDefaultsApplier </p>
 * <p> Description: GrlineKit Defaults Applier</p>
 */
public class GrlineKitDefaultsApplier implements DefaultsApplier {

    /**
     * Supplies the home location id used to look up the default store.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        GrlineKit grlineKit = (GrlineKit) applicant;

        Character lineType = characterS;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal volumn = bigDecimalZERO;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        // The discount character and number come from system-wide defaults, so kit lines start
        // with the same discount as other documents.
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

        // configure
        grlineKit.setLineType(lineType);
        grlineKit.setUomQty(uomQty);
        grlineKit.setUomRatio(uomRatio);
        grlineKit.setStkQty(stkQty);
        grlineKit.setUnitWeight(unitWeight);
        grlineKit.setUnitWeightUom(unitWeightUom);
        grlineKit.setVolumn(volumn);
        grlineKit.setListPrice(listPrice);
        grlineKit.setNetPrice(netPrice);
        grlineKit.setDiscChr(discChr);
        grlineKit.setDiscNum(discNum);
        grlineKit.setStoreId(storeId);
        grlineKit.setNetPrice(netPrice);

        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Numbering is skipped only for the importer values 0, 1 and 2; a missing value or any
        // other value still numbers the line.
        if (loadType == null || !(Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType)) {
            //set line no
            BigDecimal lineNo = (BigDecimal) ValueContextUtility.findValue(valueContexts, lineNoFieldName);
            Object currentValue = this.maxLineNoCalculator.getCurrentValue();
            // With no maximum and no context line number, the kit line keeps whatever line number
            // it already had.
            if (currentValue == null) {
                // no maximum line number, follow the line number of the context
                if (lineNo != null){
                    grlineKit.setLineNo(lineNo.add(INTERNAL));
                }
            } else {
                // follow the current maximum line number
                grlineKit.setLineNo(new BigDecimal(currentValue.toString()).add(INTERNAL));
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    private final Calculator maxLineNoCalculator;
    private final String lineNoFieldName = "lineNo";
    private final BigDecimal INTERNAL = new BigDecimal("0.01");

    /**
     * Constructs GrlineKitDefaultsApplier.
     */
    public GrlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
