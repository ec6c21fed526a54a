/*
 * Sets defaults on a new BankmasSurcharge. When a Bankmas value context was found during
 * initialize, the parent's bankId and orgId are copied in. Start and end dates are both set to
 * today, and the charge rate to zero. Calls run initialize, then applyDefaults per bean, then
 * cleanup, which forgets the parent context.
 */
package com.solrolin.app.bankmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.BankmasSurcharge;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class BankmasSurchargeDefaultsApplier extends DatabaseDefaultsApplier {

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
        
        BankmasSurcharge bankmasSurcharge=(BankmasSurcharge)bean;
        // The parent ids are copied only when initialize found a Bankmas context; otherwise the
        // base class's values stay.
        if (bankmasValueContext!=null){
            bankmasSurcharge.setBankId((String)bankmasValueContext.getContextValue(PROPERTY_BANK_ID));
            bankmasSurcharge.setOrgId((String)bankmasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
        // Start and end date are both today, so a new surcharge covers a single day until the user
        // changes it.
        bankmasSurcharge.setStartDate(BusinessUtility.today());
        bankmasSurcharge.setEndDate(BusinessUtility.today());
        // BigDecimal.ZERO gives a zero rate rather than a null one.
        bankmasSurcharge.setChargeRate(BigDecimal.ZERO);
    
        
    }
    
      @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        bankmasValueContext = ValueContextUtility.findValueContext(valueContexts, Bankmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // After cleanup, applyDefaults copies no parent ids until initialize runs again.
        this.bankmasValueContext = null;
    }
    
    private final Integer tradeDay = new Integer(0);

    public BankmasSurchargeDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        valueA = "A";
        valueB = "B";
        // The ORG setting is fetched at construction, using the given application home variable.
        orgSetting=EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }
    
}
