/*
 * Fills a new asset-generation line with starting values: zero money and rate amounts, quantity
 * and currency rate of one, zero used months, the flags A, A and N, and the home currency of the
 * home organisation. It runs the parent database defaults first and then overwrites these fields,
 * so the values here win for those properties. The home organisation id comes from the
 * ApplicationHomeVariable given at construction. initialize and cleanup only hand off to the
 * parent.
 */
package com.solrolin.app.assetgenn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Assetgenline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class AssetgenlineDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public AssetgenlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable){
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Database defaults run first, so each setter below replaces whatever the parent put in
        // the same property.
        super.applyDefaults(applicant, valueContexts);
        // The applicant must be an Assetgenline; any other object throws ClassCastException here.
        Assetgenline assetgenline = (Assetgenline) applicant;
        BigDecimal currAmnt = bigDecimalZERO;
        BigDecimal amnt = bigDecimalZERO;
        BigDecimal remainPlan = bigDecimalZERO;
        BigDecimal remainRate = bigDecimalZERO;
        BigDecimal remainValue = bigDecimalZERO;
        BigDecimal accuDepr = bigDecimalZERO;
        BigDecimal accuProvision = bigDecimalZERO;
        BigDecimal balanceAmt = bigDecimalZERO;
        BigDecimal qty = bigDecimalONE;
        // A rate of one means the currency automator's currAmnt × currRate gives back the currency
        // amount, before rounding, until a real rate is loaded.
        BigDecimal currRate = bigDecimalONE;
        Short usedMonth = shortZero;
        Character usageCat = characterA;
        Character deprFlg = characterA;
        Character taxFreeFlg = characterN;
        // Home currency of the home organisation
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        assetgenline.setCurrAmnt(currAmnt);
        assetgenline.setAmnt(amnt);
        assetgenline.setRemainPlan(remainPlan);
        assetgenline.setRemainRate(remainRate);
        assetgenline.setRemainValue(remainValue);
        assetgenline.setAccuDepr(accuDepr);
        assetgenline.setAccuProvision(accuProvision);
        assetgenline.setBalanceAmt(balanceAmt);
        assetgenline.setQty(qty);
        assetgenline.setCurrRate(currRate);
        assetgenline.setUsedMonth(usedMonth);
        assetgenline.setUsageCat(usageCat);         //A
        assetgenline.setDeprFlg(deprFlg);           // A
        assetgenline.setTaxFreeFlg(taxFreeFlg);     // N
        // currId is the home currency, so a new line starts in home currency at rate one.
        assetgenline.setCurrId(currId);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    /**
     * These initializers run before the constructor body, so the constants are ready by the time
     * applyDefaults is called, even though they are declared last.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Short shortZero = new Short("0");
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
}
