/*
 * Fills a new Claimline with defaults: the home org's home currency at rate 1, zero currency and
 * home amounts, tax-only flag 'N', today as the item date, and the description copied from the
 * Claimbh header. initialize must run before applyDefaults, because it finds the header's
 * ValueContext among the given contexts and keeps it in a field. cleanup clears that field again.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Claimbh;
import com.bririren.pst.entity.Claimline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class ClaimlineDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Claimline claimline = (Claimline)applicant;
        
        BigDecimal currRate = one;
        // The home currency is looked up on every call, using the org id held by
        // applicationHomeVariable.
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        
        // If there is no header context, for example because initialize was not called or found no
        // Claimbh context, the line's description is left unchanged.
        if (claimbhValueContext != null) {
            String description = (String)claimbhValueContext.getContextValue(PROPERTY_DESCRIPTION);
            claimline.setDescription(description);
        }
        
        claimline.setCurrRate(currRate);
        claimline.setCurrId(currId);
        // All six amount fields start at zero, so a new line adds nothing to any total until
        // amounts are entered.
        claimline.setCurrTaxAmt(zero);
        claimline.setCurrInvAmt(zero);
        claimline.setCurrTotAmt(zero);
        
        claimline.setHomeTaxAmt(zero);
        claimline.setHomeInvAmt(zero);
        claimline.setHomeTotAmt(zero);
        claimline.setTaxOnlyFlg(characterN);
        claimline.setItemDate(BusinessUtility.today());
    }

    public void initialize(ValueContext[] valueContexts) {
        claimbhValueContext = ValueContextUtility.findValueContext(valueContexts, Claimbh.class.getName());
    }

    public void cleanup() {
        claimbhValueContext = null;
    }
    
    public ClaimlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    private String PROPERTY_DESCRIPTION = "description";
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Holds a value only between initialize and cleanup, and is null outside that window.
     */
    private ValueContext claimbhValueContext;
    private final Character characterN = new Character('N');
    private final BigDecimal zero = BigDecimal.ZERO;
    private final BigDecimal one = BigDecimal.ONE;
}
