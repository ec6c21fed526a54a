/*
 * After the base defaults run, each new record's orgId is set to the home organisation and its
 * currId to that organisation's home currency, looked up through EpbCommonQueryUtility.
 */
package com.solrolin.app.bankmasacc;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Bankmasacc;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class BankmasaccDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object object, ValueContext[] contexts) {
        super.applyDefaults(object, contexts);
        // The cast assumes the block only hands over Bankmasacc objects; anything else throws
        // ClassCastException.
        final Bankmasacc bankmasacc = (Bankmasacc) object;
        bankmasacc.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        // The currency is looked up for the same home org set just above, and these assignments
        // run after super, so they override any base defaults for the two fields.
        bankmasacc.setCurrId(EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId()));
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

    public BankmasaccDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
