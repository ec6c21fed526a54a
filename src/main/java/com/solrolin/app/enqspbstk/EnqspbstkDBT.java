/*
 * Loads rows for the Enqspbstk block by building one prepared SELECT in setup. Mandatory criteria
 * are fetched from the ENQSPBSTK instance among the block's value contexts, and the block's own
 * criteria are added after them; the two clauses are joined with AND. Bind values are gathered in
 * the order their clauses are built, so they line up with the placeholders.
 */
package com.solrolin.app.enqspbstk;

import com.bririren.beans.Enqspbstk;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqspbstkDBT extends DatabaseBufferingThread {

    public EnqspbstkDBT(Block block) {
        super(block);
    }

    public void setup() {
        // genericMode is looked up in the enquiry context with a default of false; when true, the
        // block's criteria are joined with OR instead of AND.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> feedBackParameters = new ArrayList<Object>();

        // Mandatory values go into feedBackParameters first, because their clause comes first in
        // the joined SQL; for example, the org clause's two ids come before any criteria values.
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        final String mandatoryClause;
        // A null or empty list yields a null mandatory clause, which is passed on to
        // connectClausesWithAnds.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        final String preloadedClause;
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        final String userDefined = SQLUtility.connectClausesWithAnds(new String[] {
            mandatoryClause, preloadedClause
        });

        super.local = false;
        // When no order items are set, the SQL is ordered by docId and then stkId.
        super.preparedStatementSQL = SQLUtility.toSQL(Enqspbstk.class, null, userDefined) + (
                super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[] {"docId", "stkId"}, new boolean[] {true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the list from the first ENQSPBSTK value context, or null if there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] valueContexts = super.getValueContexts();
        for (final ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQSPBSTK) {
                return ((ENQSPBSTK) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

}
