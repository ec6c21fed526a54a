/*
 * Gives a new Poline its starting values: fixed quantities, prices and flags, plus discount and
 * store defaults looked up at call time. Nothing is kept between calls, and initialize and cleanup
 * only delegate to the superclass. applicationHomeVariable supplies the home location for the
 * store lookup.
 */
package com.solrolin.app.pon2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Poline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Applies default values when a new Poline object is created.
 * 
 * <li>
 *  <code>lineType</code> to 'S'
 * </li>
 * <li>
 * <code>uomQty</code> to 1.0
 * </li>
 * <li>
 * <code>uomRatio</code> to 1.0
 * </li>
 * <li>
 * <code>stkQty</code> to 1.0
 * </li>
 * <li>
 * <code>unitWeight</code> to 0.0
 * </li>
 * <li>
 * <code>unitWeightUom</code> to Kg
 * </li>
 * <li>
 * <code>volumn</code> to 0.0
 * </li>
 * <li>
 * <code>disc_chr</code> to default
 * </li>
 * <li>
 * <code>disc_num</code> to default
 * </li>
 * 
 * @see com.bririren.persistence.DatabaseDefaultsApplier
 */
public class PolineDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * Read on each applyDefaults call for its home location id.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

	@Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Superclass defaults come first, so the values below replace any it set for the same
        // properties.
        super.applyDefaults(applicant, valueContexts);
		Poline poline = (Poline) applicant;
        Character lineType = characterS;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal volumn = bigDecimalZERO;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        // Discount character and number come from system-wide defaults rather than constants. They
        // follow whatever EpbCommonSysUtility returns at the moment the line is created.
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        // The default store is looked up for the home location on every new line; for example, a
        // second line created under the same home location triggers a second lookup.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        poline.setLineType(lineType);
        poline.setUomQty(uomQty);
        poline.setUomRatio(uomRatio);
        poline.setStkQty(stkQty);
        poline.setUnitWeight(unitWeight);
        poline.setUnitWeightUom(unitWeightUom);
        poline.setVolumn(volumn);
        poline.setListPrice(listPrice);
        poline.setNetPrice(netPrice);
        poline.setDiscChr(discChr);
        poline.setDiscNum(discNum);
        poline.setStoreId(storeId);
        poline.setNetPrice(netPrice);
        // The quantity fields from grQty to iqcQty, and lastPrice, all start at zero, and
        // completeFlg starts as 'N'.
        poline.setGrQty(bigDecimalZERO);
        poline.setSpQty(bigDecimalZERO);
        poline.setSinvQty(bigDecimalZERO);
        poline.setRnsQty(bigDecimalZERO);
        poline.setScrnQty(bigDecimalZERO);
        poline.setIn3plQty(bigDecimalZERO);
        poline.setRQty(bigDecimalZERO);
        poline.setIqcQty(bigDecimalZERO);
        poline.setLastPrice(bigDecimalZERO);
        poline.setCompleteFlg(characterN);
    }

	@Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

	@Override
    public void cleanup() {
        super.cleanup();
    }
    
    public PolineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Shared constants: lineType defaults to characterS and completeFlg to characterN.
     */
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
}
