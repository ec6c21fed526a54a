/*
 * Fills a new asset adjustment line with starting values. The framework defaults run first, then
 * every amount, depreciation and balance field is set to zero, the exchange rate to one and the
 * currency to the home organisation's currency. Unless the line comes from the importer, it also
 * gets the next line number, one above the highest value reported by the calculator passed in.
 */
package com.solrolin.app.assetadjn2;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Assetadjline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class AssetadjlineDefaultsApplier extends DatabaseDefaultsApplier {
    
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Reports the current highest line number; it is read once for each new line that needs a
     * number.
     */
    private final Calculator maxLineNoCalculator;
    
    public AssetadjlineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
            
    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // This runs before the setters below, so their values replace anything the base applier
        // set for the same fields.
        super.applyDefaults(applicant, valueContexts);
        final Assetadjline line = (Assetadjline)applicant;
        final BigDecimal currAmnt = bigDecimalZERO;
        final BigDecimal amnt = bigDecimalZERO;
        final BigDecimal remainPlan = bigDecimalZERO;
        final BigDecimal remainRate = bigDecimalZERO;
        final BigDecimal remainValue = bigDecimalZERO;
        final BigDecimal accuDepr = bigDecimalZERO;
        final BigDecimal accuProvision = bigDecimalZERO;
        final BigDecimal balanceAmt = bigDecimalZERO;
        // A rate of 1 matches the home currency set below, so currAmnt and amnt start out
        // consistent.
        final BigDecimal currRate = bigDecimalONE;
        // The currency is looked up for the home organisation each time a line is defaulted, which
        // costs one query per new line.
        final String currId = EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId());

        line.setCurrAmnt(currAmnt);
        line.setAmnt(amnt);
        line.setRemainPlan(remainPlan);
        line.setRemainRate(remainRate);
        line.setRemainValue(remainValue);
        line.setAccuDepr(accuDepr);
        line.setAccuProvision(accuProvision);
        line.setBalanceAmt(balanceAmt);
        line.setCurrRate(currRate);
        line.setCurrId(currId);
        // Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
        final Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Only an Integer from 0 to 2 skips numbering; a missing value, another number or another
        // type still gets a new line number.
        if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
            final Object maxLineNo = this.maxLineNoCalculator.getCurrentValue();
            // Null counts as zero, so the first line gets 1, and a maximum of 7 gives 8. The value
            // is read as a long, so a maximum of 7.5 also gives 8.
            line.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }

    }
    
    @Override 
    public void initialize(final ValueContext[] valueContexts){
        super.initialize(valueContexts);
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
    }
}
