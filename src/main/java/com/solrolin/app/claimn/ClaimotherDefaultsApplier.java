/*
 * Fills a new Claimother row with defaults: account type 'G', currency rate 1, the home org's home
 * currency, and the description taken from the Claimbh header context. initialize finds that
 * header context and stores it, and cleanup drops it again. When the context is null,
 * applyDefaults leaves the description unchanged.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Claimbh;
import com.bririren.pst.entity.Claimother;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class ClaimotherDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Claimother claimother = (Claimother)applicant;
        Character accType = accTypeG;
        
        BigDecimal currRate = one;
        // The home currency is queried on every call, using the org id from
        // applicationHomeVariable.
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        
        // Only the description is inherited from the header. Account type, rate and currency are
        // set whether or not a header context exists.
        if (claimbhValueContext != null) {
            String description = (String)claimbhValueContext.getContextValue(PROPERTY_DESCRIPTION);
            claimother.setDescription(description);
        }
                
        claimother.setAccType(accType);
        claimother.setCurrRate(currRate);
        claimother.setCurrId(currId);
        
    }

    public void initialize(ValueContext[] valueContexts) {
        claimbhValueContext = ValueContextUtility.findValueContext(valueContexts, Claimbh.class.getName());
    }

    public void cleanup() {
        claimbhValueContext = null;
    }
    
    public ClaimotherDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    private String PROPERTY_DESCRIPTION = "description";
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Non-null only between initialize and cleanup.
     */
    private ValueContext claimbhValueContext;
    private final Character accTypeG = new Character('G');
    private final BigDecimal one = BigDecimal.ONE;
}
