/*
 * Fills a new Ebommasorg row in three layers: the inherited database defaults first, then fixed
 * starting values together with the creating user and time, and finally the stkId of the Ebommas
 * header in context. initialize stores that header context in a field, applyDefaults reads it, and
 * cleanup clears it. The calls are meant to run in that order, with the field as their only shared
 * state.
 */
package com.solrolin.app.ebommas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Ebommas;
import com.bririren.pst.entity.Ebommasorg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Database defauts applier for Materials Multi-Org.
 */
public class EbommasorgDefaultsApplier extends DatabaseDefaultsApplier {
    
    /**
     * Called after the base defaults; sets lead time and economic order quantity to one, zeroes
     * every cost and hour field, and stamps creator and time.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        // The base defaults are applied first, so the values set below override any the base gave
        // the same fields.
        super.applyDefaults(applicant, contexts);
        Ebommasorg ebommasorg = (Ebommasorg) applicant;
        ebommasorg.setLeadTime(BigInteger.ONE);
        // eoq is stored as text, so BigDecimal.ONE.toString() gives "1".
        ebommasorg.setEoq(BigDecimal.ONE.toString());
        ebommasorg.setStdMatCost(BigDecimal.ZERO);
        ebommasorg.setStdLbCost(BigDecimal.ZERO);
        ebommasorg.setStdFohCost(BigDecimal.ZERO);
        ebommasorg.setStdVohCost(BigDecimal.ZERO);
        ebommasorg.setStdOptCost(BigDecimal.ZERO);
        ebommasorg.setStdOsCost(BigDecimal.ZERO);
        ebommasorg.setTotalStdMatCost(BigDecimal.ZERO);
        ebommasorg.setTotalStdLbCost(BigDecimal.ZERO);
        ebommasorg.setTotalStdFohCost(BigDecimal.ZERO);
        ebommasorg.setTotalStdVohCost(BigDecimal.ZERO);
        ebommasorg.setTotalStdOptCost(BigDecimal.ZERO);
        ebommasorg.setTotalStdOsCost(BigDecimal.ZERO);
        ebommasorg.setOptHrs(BigDecimal.ZERO);
        ebommasorg.setTotalOptHrs(BigDecimal.ZERO);
        // new Date() takes the clock at the moment each row is created, so every row gets its own
        // time.
        ebommasorg.setCreateDate(new Date());
        ebommasorg.setCreateUserId(this.applicationHomeVariable.getHomeUserId());
        // The stock id is copied from the Ebommas context only when initialize found one; otherwise
        // it stays as the base applier left it.
        if (ebommasValueContext != null) {
            // If the context holds no stkId, this sets the field to null.
            ebommasorg.setStkId((String) ebommasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The base applier is initialised first, before this one records the header context.
        super.initialize(valueContexts);
        // Looked up by the Ebommas class name; may be null when no such context is present.
        ebommasValueContext = ValueContextUtility.findValueContext(valueContexts, Ebommas.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        // Cleared so a later apply without initialize does not reuse a stale parent context.
        ebommasValueContext = null;
    }
    
    public EbommasorgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    private final ApplicationHomeVariable applicationHomeVariable;    
    
    /**
     * The header context found by initialize, or null until initialize runs and again after
     * cleanup.
     */
    private ValueContext ebommasValueContext;
    
    
    
    private static final String PROPERTY_STK_ID = "stkId";

}
