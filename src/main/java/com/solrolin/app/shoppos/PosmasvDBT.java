/*
 * Builds the Posmasv query by combining mandatory criteria from a SHOPPOS value context with the
 * block's own criteria, then orders by docDate (flag false) and docId (flag true) unless order
 * items are given. Mandatory and user clauses are always joined with AND. The user criteria among
 * themselves use OR in generic mode and AND otherwise.
 */
package com.solrolin.app.shoppos;

import com.bririren.beans.Posmasv;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PosmasvDBT extends DatabaseBufferingThread {

    public PosmasvDBT(final Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // genericMode is read from the enquiry context and defaults to false when absent.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> parameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Mandatory items are bound first, so their parameters come before those of the user
            // criteria, which keeps them in the same order as the clauses joined below.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), parameters);
            // The list obtained from the SHOPPOS context is emptied once it has been turned into a
            // clause.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        String addedClause;
        // The null check is needed because findValueIn returns an object; a null genericMode falls
        // through to the AND form.
        if (genericMode != null && genericMode) {
            addedClause = SQLUtility.toClauseWithOrs(getCriteriaItems(), parameters);
        } else {
            addedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), parameters);
        }

        // A null mandatory clause is passed here when no SHOPPOS context or items exist.
        final String clauses = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, addedClause});
        local = false;
        preparedStatementSQL = SQLUtility.toSQL(Posmasv.class, null, clauses)
                + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "docId"}, new boolean[]{false, true}) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    /**
     * Returns the mandatory criteria of the first SHOPPOS value context, or null when no value
     * context is a SHOPPOS.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] valueContexts = super.getValueContexts();
        for (final ValueContext eachValueContext : valueContexts) {
            if (eachValueContext instanceof SHOPPOS) {
                final SHOPPOS shoppos = (SHOPPOS) eachValueContext;
                return shoppos.getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
