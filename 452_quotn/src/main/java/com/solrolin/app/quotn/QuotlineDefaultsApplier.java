/*
 * Fills a new quotation line with its starting values. These are a quantity from the DEFQTY
 * application setting, a ratio of one, and zero weight, volume, prices, follow-up quantities and
 * costs. It also sets the system default discount, a store found from the home location and a
 * purchase currency from the home organisation. The setting is read once in the constructor and
 * cached, so every line this instance fills gets the same quantity. applyDefaults only writes to
 * the line and ignores the value contexts, so any earlier values are overwritten.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Quotline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class QuotlineDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        
        Quotline quotline = (Quotline)applicant;
        
        Character defaultLineType = this.defaultLineType;
        // When DEFQTY is unset or not a number, defqty is null, so both UomQty and StkQty are set
        // to null.
        BigDecimal defaultQty = this.defqty;
        BigDecimal defaultUomRatio = one;
        // The ratio is fixed at one, so the stock quantity is given the same value as the UOM
        // quantity.
        BigDecimal defaultStkQty = defaultQty;
        BigDecimal defaultUnitWeight = zero;
        String defaultUnitWeightUom = this.uomKG;
        BigDecimal defaultVolumn = zero;
        BigDecimal defaultListPrice = zero;
        BigDecimal defaultNetPrice = zero;
        // The discount defaults are fetched on every call and are used for both the sales discount
        // and the purchase discount further down.
        String defaultDiscChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal defaultDiscNum = EpbCommonSysUtility.getDefDiscNum();
        // The store is looked up again on every call, from the home location of the injected home
        // variable.
        String defaultStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        
        quotline.setLineType(defaultLineType);
        quotline.setUomQty(defaultQty);
        quotline.setUomRatio(defaultUomRatio);
        quotline.setStkQty(defaultStkQty);
        quotline.setUnitWeight(defaultUnitWeight);
        quotline.setUnitWeightUom(defaultUnitWeightUom);
        quotline.setVolumn(defaultVolumn);
        quotline.setListPrice(defaultListPrice);
        quotline.setNetPrice(defaultNetPrice);
        quotline.setDiscChr(defaultDiscChr);
        quotline.setDiscNum(defaultDiscNum);
        quotline.setStoreId(defaultStoreId);
        
        quotline.setNetPrice(defaultNetPrice);
        
        // A new line has nothing delivered, invoiced or credited yet, so every follow-up quantity
        // starts at zero.
        quotline.setDpQty(zero);
        quotline.setDoQty(zero);
        quotline.setInvQty(zero);
        quotline.setRncQty(zero);
        quotline.setCrnQty(zero);
        quotline.setCinvQty(zero);
        
        // The purchase side starts in the home organisation's currency, with a rate of one and
        // quantities of one.
        quotline.setPurCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        quotline.setPurCurrRate(one);
        quotline.setPurStkQty(one);
        quotline.setPurUomQty(one);
        quotline.setPurUomRatio(one);
        quotline.setPurPrice(zero);
        quotline.setPurNetPrice(zero);
        quotline.setPurDiscChr(defaultDiscChr);
        quotline.setPurDiscNum(defaultDiscNum);
        
        quotline.setTrnCostPrice(zero);
        // The margin starts at 100 while the cost price is zero.
        quotline.setTrnMargin(hundred);
        
        quotline.setMarkup(zero);
        quotline.setOtherCost1(zero);
        quotline.setOtherCost2(zero);
        quotline.setOtherCost3(zero);
        quotline.setOtherCost4(zero);
        quotline.setOtherCost5(zero);
        quotline.setOtherCost6(zero);
        quotline.setOtherCost7(zero);
        quotline.setOtherCost8(zero);
        
        quotline.setStdCost(zero);
        quotline.setLastPrice(zero);
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void cleanup() {
    }
    
    private final Character defaultLineType = new Character('S');
    private final BigDecimal zero = BigDecimal.ZERO;
    private final BigDecimal one = BigDecimal.ONE;
    private final BigDecimal hundred = new BigDecimal("100");
    private final String uomKG = "Kg";
    /**
     * Cached at construction from DEFQTY and may be null; it is not re-read if the setting changes
     * later.
     */
    private final BigDecimal defqty;
    
    public QuotlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // getDefQty reads through applicationHomeVariable, so the assignment above must run first.
        defqty = getDefQty();
    }
    
    // DEFQTY app setting; null when unset or unreadable
    private BigDecimal getDefQty () {
        try {
            final String DEF_VAL =  com.solrolin.epbett.util.EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFQTY");
            if (DEF_VAL == null || DEF_VAL.length() == 0) {
                return null;
            } else {
                // For example, a setting of "2" gives 2, while "abc" throws NumberFormatException
                // and the catch below turns that into null.
                return new BigDecimal (DEF_VAL);
            }
        } catch (Throwable t) {
            return null;
        }
    }
}
