package com.solrolin.app.sinvn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SinvlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class SinvlineKitDefaultsApplier implements DefaultsApplier {
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final BigDecimal defqty;
    /**
     * Looked up across the value contexts to get the line number that kit numbering starts from.
     */
    private final String lineNoFieldName = "lineNo";
    /**
     * Step added to a line number, e.g. 3 becomes 3.01.
     */
    private final BigDecimal INTERNAL = new BigDecimal("0.01");

    /**
     * An empty or absent DEFQTY gives 1, a numeric text such as "2" gives 2, and any exception
     * while reading or parsing gives null.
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
        SinvlineKit sinvlineKit = (SinvlineKit) applicant;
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

        sinvlineKit.setLineType(lineType);
        sinvlineKit.setUomQty(defqty);
        sinvlineKit.setUomRatio(uomRatio);
        sinvlineKit.setStkQty(defqty);
        sinvlineKit.setUnitWeight(unitWeight);
        sinvlineKit.setUnitWeightUom(unitWeightUom);
        sinvlineKit.setVolumn(volumn);
        sinvlineKit.setListPrice(listPrice);
        sinvlineKit.setNetPrice(netPrice);
        sinvlineKit.setDiscChr(discChr);
        sinvlineKit.setDiscNum(discNum);
        sinvlineKit.setStoreId(storeId);
        // Numbering is skipped only when the importer's loadFromSystemClipboard value is the
        // Integer object for 0, 1 or 2, compared by reference.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null
                || (Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType)) {
            BigDecimal lineNo = (BigDecimal) ValueContextUtility.findValue(valueContexts, lineNoFieldName);
            // With a current maximum such as 3.02 the kit line becomes 3.03; the value is parsed
            // from its text, so decimals are kept rather than truncated.
            final Object maxLineNoObj = this.maxLineNoCalculator.getCurrentValue();
            // With no maximum, numbering starts after the context lineNo, e.g. 3 gives 3.01; if
            // that is also null, lineNo is left unset.
            if(maxLineNoObj==null){
                if(lineNo!=null){
                    sinvlineKit.setLineNo(lineNo.add(INTERNAL));
                }
            }else{
                sinvlineKit.setLineNo(new BigDecimal(maxLineNoObj.toString()).add(INTERNAL));
            }            
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    public SinvlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        // defqty is fixed for the life of this applier.
        defqty = getDefQty();
    }
}
