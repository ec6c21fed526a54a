/*
 * Fills default values on a new BankmasSub: trade day 0 and, when a Bankmas value context was
 * found during initialize, the parent's bankId and orgId. initialize must run before applyDefaults
 * for the parent ids to be copied, and cleanup drops the context again.
 */
package com.solrolin.app.bankmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.BankmasSub;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class BankmasSubDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_BANK_ID = "bankId";
    private static final String PROPERTY_ORG_ID = "orgId";
    
    private ValueContext bankmasValueContext;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final String valueA; 
    private final String valueB;
    private final String orgSetting;

    @Override
    public void applyDefaults(Object bean, ValueContext[] valueContexts) {
        super.applyDefaults(bean, valueContexts);
        
        final BankmasSub bankmasSub = (BankmasSub)bean;
        bankmasSub.setTradeDay(tradeDay);
 
        // With no Bankmas context, the bank and org ids keep whatever the base defaults left.
        if (bankmasValueContext!=null){
            bankmasSub.setBankId((String)bankmasValueContext.getContextValue(PROPERTY_BANK_ID));
            bankmasSub.setOrgId((String)bankmasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
      
    }
    
      @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        bankmasValueContext = ValueContextUtility.findValueContext(valueContexts, Bankmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing the reference means a later applyDefaults without a fresh initialize copies no
        // parent ids.
        this.bankmasValueContext = null;
    }
    
    private final Integer tradeDay = new Integer(0);

    public BankmasSubDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        valueA = "A";
        valueB = "B";
        // The ORG app setting is read once, when the applier is built.
        orgSetting=EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }
    
}
