/*
 * Starts each new StkmasSupp record with zero lead times, zero prices, a zero minimum order
 * quantity, the home currency, the system default discount and the parent Stkmas stkId. The
 * currency and the discount are looked up once in the constructor. The parent context is found in
 * initialize and cleared in cleanup, so applyDefaults belongs between them.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.math.BigInteger;

public class StkmasSuppDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        
        StkmasSupp target = (StkmasSupp)applicant;
        
        // set all numbers to ZERO
        target.setLeadTime(BigInteger.ZERO);
        target.setIqcLeadtime(BigInteger.ZERO);
        // List and net price both start at zero whatever the default discount is, and nothing here
        // derives one from the other.
        target.setNetPrice(BigDecimal.ZERO);
        
        target.setCurrId(this.currId);
        target.setListPrice(BigDecimal.ZERO);
        // The discount number and text come as a pair from the system defaults fetched at
        // construction.
        target.setDiscNum(this.discNum);
        target.setDiscChr(this.discChr);
        target.setMinOrderQty(BigDecimal.ZERO);
        target.setProductionLeadtime(BigInteger.ZERO);
        target.setTransportLeadtime(BigInteger.ZERO);
        target.setCustomLeadtime(BigInteger.ZERO);
        target.setPutawayLeadtime(BigInteger.ZERO);
        
        // Left unset when initialize found no Stkmas context or cleanup has already run.
        if (this.stkmasValueContext != null) {
            target.setStkId((String) this.stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);

        this.stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.stkmasValueContext = null;
    }

    private ValueContext stkmasValueContext;
    private final String currId;
    private final BigDecimal discNum;
    private final String discChr;

    
    /**
     * The home currency is looked up from the home org id at construction, so a later change of
     * home org is not seen by this applier.
     */
    public StkmasSuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        this.discNum = EpbCommonSysUtility.getDefDiscNum();
        this.discChr = EpbCommonSysUtility.getDefDiscChr();
    }
}
