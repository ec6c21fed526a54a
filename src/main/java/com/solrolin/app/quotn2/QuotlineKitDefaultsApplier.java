/*
 * Fills a newly created QuotlineKit with starting values after the superclass has applied its own
 * defaults. It follows the same pattern as the quotation line defaults: quantities and ratios
 * start at one, prices and costs at zero, and discounts come from system defaults. The store and
 * the purchase currency come from the home location and home organisation. It sets fewer fields,
 * with no follow-on quantities, margin, markup or other costs. initialize and cleanup only
 * delegate to the superclass.
 */
package com.solrolin.app.quotn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.QuotlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class QuotlineKitDefaultsApplier extends DatabaseDefaultsApplier {

    private final String PROPERTY_REC_KEY = "recKey";
    /**
     * Holds the home location and organisation ids; each applyDefaults call reads them for the
     * store and currency lookups.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext quotmasValueContext;

    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalHUNDRED = new BigDecimal("100");
    private final String uomKG = "Kg";

    public QuotlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass runs first, so the values below take precedence over any it set for the
        // same properties.
        super.applyDefaults(applicant, valueContexts);
        // The cast requires a QuotlineKit applicant and throws ClassCastException for anything
        // else, leaving the object untouched.
        final QuotlineKit applied = (QuotlineKit) applicant;

        Character lineType = characterS;
        // The kit line starts as one unit at a ratio of one, so stock quantity is also one.
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal volumn = bigDecimalZERO;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        // The same discount character and number are applied to both the sale and purchase
        // discounts further down.
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        // Looked up afresh for every kit line, using the home location id.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

        applied.setLineType(lineType);
        applied.setUomQty(uomQty);
        applied.setUomRatio(uomRatio);
        applied.setStkQty(stkQty);
        applied.setUnitWeight(unitWeight);
        applied.setUnitWeightUom(unitWeightUom);
        applied.setVolumn(volumn);
        applied.setListPrice(listPrice);
        applied.setNetPrice(netPrice);
        applied.setDiscChr(discChr);
        applied.setDiscNum(discNum);
        applied.setStoreId(storeId);
        applied.setNetPrice(netPrice);

        // The purchase currency is the home organisation's currency, hence a rate of one; purchase
        // quantity, stock quantity and ratio are also one.
        applied.setPurCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        applied.setPurCurrRate(bigDecimalONE);
        applied.setPurStkQty(bigDecimalONE);
        applied.setPurUomQty(bigDecimalONE);
        applied.setPurUomRatio(bigDecimalONE);
        applied.setPurPrice(bigDecimalZERO);
        applied.setPurNetPrice(bigDecimalZERO);
        applied.setPurDiscChr(discChr);
        applied.setPurDiscNum(discNum);

        // Transaction cost, standard cost and last price all start at zero until real prices are
        // entered.
        applied.setTrnCostPrice(bigDecimalZERO);
        applied.setStdCost(bigDecimalZERO);
        applied.setLastPrice(bigDecimalZERO);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
