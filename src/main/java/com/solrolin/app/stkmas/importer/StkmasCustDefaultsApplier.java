/*
 * Fills defaults into a new stock-customer record during import: zero list and net prices, the
 * default discount values and the home currency, followed by stkId from the parent stock record's
 * context. The currency and discount values are looked up once in the constructor and shared by
 * every record this instance fills.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasCust;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class StkmasCustDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object obj, ValueContext[] valueContexts) {
        super.applyDefaults(obj, valueContexts);
        StkmasCust stkmasCust = (StkmasCust) obj;        
        stkmasCust.setListPrice(BigDecimal.ZERO);
        stkmasCust.setNetPrice(BigDecimal.ZERO);
        stkmasCust.setDiscChr(discChr);
        stkmasCust.setDiscNum(discNum);
        stkmasCust.setCurrId(currId);       
        
        if (stkmasValueContext != null) {
            stkmasCust.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The Stkmas context may be absent, and then applyDefaults leaves stkId as the database
        // defaults set it.
        stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        stkmasValueContext = null;
    }    
    
    /**
     * The lookups run only here, so a change to the home currency or the default discount made
     * later is not seen by this instance. appHomeVariable must be non-null, since getHomeOrgId is
     * called on it.
     */
    public StkmasCustDefaultsApplier(ApplicationHomeVariable appHomeVariable) {
        currId = EpbCommonQueryUtility.getHomeCurrId(appHomeVariable.getHomeOrgId());
        discNum = EpbCommonSysUtility.getDefDiscNum();
        discChr = EpbCommonSysUtility.getDefDiscChr();        
    }

    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext stkmasValueContext;
    private final String currId;
    private final BigDecimal discNum;
    private final String discChr;    

}
