/*
 * Fills a StkmasSupp record with default values after the base applier has run: zero lead times,
 * prices and minimum quantity, the home currency and organisation, the default discount settings,
 * a 'Y' flag and a pack quantity of one. The stock id comes from a Stkmas value context that
 * initialize finds and cleanup clears, so initialize must run before applyDefaults for the stock
 * id to be filled. Currency and discount defaults are looked up once, in the constructor, and
 * reused for every record.
 */
package com.solrolin.app.nonstkmas.importer;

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
    
    /**
     * Holds the Stkmas context only between initialize and cleanup; it stays null when no context
     * of that class name is passed.
     */
    private ValueContext stkmasValueContext;
    
    private final String currId;
    private final BigDecimal discNum;
    private final String discChr;
    
    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        
        // Any applicant that is not a StkmasSupp fails here with a ClassCastException.
        StkmasSupp stkmasSupp = (StkmasSupp) applicant;
        
        stkmasSupp.setLeadTime(BigInteger.ZERO);
        stkmasSupp.setIqcLeadtime(BigInteger.ZERO);
        stkmasSupp.setNetPrice(BigDecimal.ZERO);
        stkmasSupp.setCurrId(currId);
        stkmasSupp.setListPrice(BigDecimal.ZERO);
        stkmasSupp.setDiscNum(discNum);
        stkmasSupp.setDiscChr(discChr);
        stkmasSupp.setMinOrderQty(BigDecimal.ZERO);
        stkmasSupp.setProductionLeadtime(BigInteger.ZERO);
        stkmasSupp.setTransportLeadtime(BigInteger.ZERO);
        stkmasSupp.setCustomLeadtime(BigInteger.ZERO);
        stkmasSupp.setPutawayLeadtime(BigInteger.ZERO);
        stkmasSupp.setOrgId(applicationHomeVariable.getHomeOrgId());
        stkmasSupp.setRnsFlg(characterY);
        stkmasSupp.setPackQty(BigDecimal.ONE);

        //stkId
        if (stkmasValueContext != null) {
            // Without a Stkmas context the stock id is left as the superclass set it.
            stkmasSupp.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }

    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        
        stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        
        stkmasValueContext = null;
    }
    
    
    private final Character characterY = new Character('Y');
    /**
     * The characterY field initializer runs before this body, so the flag is ready before
     * applyDefaults can use it.
     */
    public StkmasSuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;

        currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        discNum = EpbCommonSysUtility.getDefDiscNum();
        discChr = EpbCommonSysUtility.getDefDiscChr();
    }
}
