package com.solrolin.app.storemas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Duplicate resetter for "Storemas" table.
 */
public class StoremasDuplicateResetter implements DuplicateResetter {
    
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * Creates a new instance.
     *
     * @param applicationHomeVariable ApplicationHomeVariable
     */
    public StoremasDuplicateResetter(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Initializes this instance.
     *
     * @param valueContexts ValueContext[]
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Resets duplicate of a "Storemas" entity.
     *
     * @param applicant Object
     * @param valueContexts ValueContext[]
     */
    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        // A copy must get a new store id and valuation area, so both are cleared for the user to
        // fill in.
        Storemas storemas = (Storemas) applicant;
        storemas.setStoreId(null);
        storemas.setValareaId(null);
        // The copy starts active, in the home org and with no transactions, whatever the source
        // record held, because its history is not carried over.
        storemas.setStatusFlg(new Character('A'));
        storemas.setOrgId(applicationHomeVariable.getHomeOrgId());
        storemas.setHaveTransactions(new Character('N'));
    }

    /**
     * Cleans up this instance.
     */
    @Override
    public void cleanup() {
    }
}
