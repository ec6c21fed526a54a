/*
 * Sets defaults for a new prepaid card: after the database defaults are applied, status flag and
 * card type become 'A', the organisation becomes the home organisation, and both balances become
 * zero.
 */
package com.solrolin.app.ppcard;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Ppcard;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class PpcardDefaultsApplier extends DatabaseDefaultsApplier {

    ////////////////////////////////////////////////////////////////////////////
    //Method Section
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Runs first, so the fields set below override whatever the database defaults put there.
        super.applyDefaults(applicant, valueContexts);

        Ppcard ppcard;

        // The cast requires the applicant to be a Ppcard; any other type throws
        // ClassCastException.
        ppcard = (Ppcard) applicant;
        ppcard.setStatusFlg(defaultFlg);
        ppcard.setPpType(defaultFlg);
        ppcard.setOrgId(applicationHomeVariable.getHomeOrgId());
        ppcard.setBalQty(zeroAmount);
        ppcard.setBalAmt(zeroAmount);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
    ////////////////////////////////////////////////////////////////////////////
    //Constructor Section
    public PpcardDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // One 'A' value serves as both the status flag and the card type.
        this.defaultFlg = new Character('A');
        this.zeroAmount = BigDecimal.ZERO;
    }

    ////////////////////////////////////////////////////////////////////////////
    //Variable Section
    private final ApplicationHomeVariable applicationHomeVariable;

    private final Character defaultFlg;
    private final BigDecimal zeroAmount;
    ////////////////////////////////////////////////////////////////////////////

    

   
}
