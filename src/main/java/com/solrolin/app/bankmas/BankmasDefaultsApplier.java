/*
 * Fills in defaults for a new bank row: after the base database defaults, orgId is set to the home
 * organisation and tradeDay to 0. The constructor reads the "ORG" application setting through
 * EpbCommonQueryUtility, so that lookup runs when the bank block is created.
 */
package com.solrolin.app.bankmas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Bankmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigInteger;

public class BankmasDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);
        Bankmas bankmas = (Bankmas) applicant;
        // This overwrites any orgId the base defaults set, which is why the bank block locks orgId
        // as read-only.
        bankmas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        bankmas.setTradeDay(this.tradeDay);
    }
    
    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
    }
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Integer tradeDay = new Integer("0");
    private final BigInteger giroNumLth = new BigInteger("5");
    private final String valueA;
    private final String valueB;
    private final String orgSetting;
    
    public BankmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.valueA = "A";
        this.valueB = "B";
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }
}
