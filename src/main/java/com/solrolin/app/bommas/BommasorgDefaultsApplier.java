/*
 * Fills a new Bommasorg with starting values. Lead time and EOQ are set to 1, and every standard
 * cost, total cost and hour field is set to zero. The creation date is set to now, and the creator
 * is the home user id. initialize must run first so that stkId can be copied from the Bommas value
 * context it looks up; cleanup drops that context again.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.Bommasorg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Database defauts applier for Materials Multi-Org.
 */
public class BommasorgDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        // The superclass runs first, so the values below override anything it set on the same
        // fields.
        super.applyDefaults(applicant, contexts);
        Bommasorg bommasorg = (Bommasorg) applicant;
        bommasorg.setLeadTime(BigInteger.ONE);
        bommasorg.setEoq(BigDecimal.ONE);
        bommasorg.setStdMatCost(BigDecimal.ZERO);
        bommasorg.setStdLbCost(BigDecimal.ZERO);
        bommasorg.setStdFohCost(BigDecimal.ZERO);
        bommasorg.setStdVohCost(BigDecimal.ZERO);
        bommasorg.setStdOptCost(BigDecimal.ZERO);
        bommasorg.setStdOsCost(BigDecimal.ZERO);
        bommasorg.setTotalStdMatCost(BigDecimal.ZERO);
        bommasorg.setTotalStdLbCost(BigDecimal.ZERO);
        bommasorg.setTotalStdFohCost(BigDecimal.ZERO);
        bommasorg.setTotalStdVohCost(BigDecimal.ZERO);
        bommasorg.setTotalStdOptCost(BigDecimal.ZERO);
        bommasorg.setTotalStdOsCost(BigDecimal.ZERO);
        bommasorg.setOptHrs(BigDecimal.ZERO);
        bommasorg.setTotalOptHrs(BigDecimal.ZERO);
        // The timestamp is taken when defaults are applied, not when the row is saved.
        bommasorg.setCreateDate(new Date());
        bommasorg.setCreateUserId(this.applicationHomeVariable.getHomeUserId());
        // With no Bommas context, whether from a missing entry or after cleanup, stkId is left as
        // it was.
        if (bommasValueContext != null) {
            bommasorg.setStkId((String) bommasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Looks up the context registered under the Bommas class name; the result may be null.
        bommasValueContext = ValueContextUtility.findValueContext(valueContexts, Bommas.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        bommasValueContext = null;
    }
    
    /**
     * applicationHomeVariable is read on every applyDefaults call, so a null here fails there.
     */
    public BommasorgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    private final ApplicationHomeVariable applicationHomeVariable;    
    
    private ValueContext bommasValueContext;
    
    
    
    private static final String PROPERTY_STK_ID = "stkId";

}
