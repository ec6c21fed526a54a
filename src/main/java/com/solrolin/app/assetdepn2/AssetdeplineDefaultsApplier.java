/*
 * Seeds a new Assetdepline before the user edits it. The superclass defaults run first. Then nine
 * amount fields (currAmnt, amnt, remainPlan, remainRate, remainValue, accuDepr, accuProvision,
 * balanceAmt, depAmt) are set to zero, currRate to one and currId to the home currency of the home
 * organisation. initialize and cleanup only defer to the superclass.
 */
package com.solrolin.app.assetdepn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Assetdepline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class AssetdeplineDefaultsApplier extends DatabaseDefaultsApplier {
    
    /**
     * BigDecimal is immutable, so one ZERO and one ONE instance can be shared by every line.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public AssetdeplineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
            
    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // Runs first so the values set below take precedence over anything the superclass assigns
        // to the same fields.
        super.applyDefaults(applicant, valueContexts);
        final Assetdepline line = (Assetdepline)applicant;
        final BigDecimal currAmnt = bigDecimalZERO;
        final BigDecimal amnt = bigDecimalZERO;
        final BigDecimal remainPlan = bigDecimalZERO;
        final BigDecimal remainRate = bigDecimalZERO;
        final BigDecimal remainValue = bigDecimalZERO;
        final BigDecimal accuDepr = bigDecimalZERO;
        final BigDecimal accuProvision = bigDecimalZERO;
        final BigDecimal balanceAmt = bigDecimalZERO;
        final BigDecimal depAmt = bigDecimalZERO;
        final BigDecimal currRate = bigDecimalONE;
        // Looked up on each call, keyed on the home organisation held by the variable passed to
        // the constructor.
        final String currId = EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId());

        line.setCurrAmnt(currAmnt);
        line.setAmnt(amnt);
        line.setRemainPlan(remainPlan);
        line.setRemainRate(remainRate);
        line.setRemainValue(remainValue);
        line.setAccuDepr(accuDepr);
        line.setAccuProvision(accuProvision);
        line.setBalanceAmt(balanceAmt);
        line.setDepAmt(depAmt);
        line.setCurrRate(currRate);
        line.setCurrId(currId);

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
