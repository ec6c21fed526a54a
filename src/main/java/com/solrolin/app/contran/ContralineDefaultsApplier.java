/*
 * Gives every new Contraline a currency rate of one and the home currency of the home organisation
 * taken from the ApplicationHomeVariable. The home currency is looked up again on each
 * applyDefaults call, and initialize and cleanup do nothing.
 */
package com.solrolin.app.contran;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Contraline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class ContralineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    public ContralineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }   
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Contraline contraline = (Contraline) applicant;
        // The line starts in the home currency, so a rate of one makes foreign and home amounts
        // equal until the currency is changed.
        BigDecimal currRate = bigDecimalONE;
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        contraline.setCurrRate(currRate);
        contraline.setCurrId(currId);
    }

    @Override
    public void cleanup() {
    }

}
