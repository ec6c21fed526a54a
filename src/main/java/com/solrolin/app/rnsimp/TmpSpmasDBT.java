/*
 * Builds the query behind the staging block. setup asks the first RNSIMP value context for its
 * mandatory criteria and turns them into an AND clause. It joins the user's criteria with OR in
 * generic mode or with AND otherwise, then ANDs the two clauses. A single parameter list receives
 * the values in placeholder order, and rows are ordered by docDate with flag false unless the user
 * chose an order.
 */
package com.solrolin.app.rnsimp;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.TmpSpmas;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the query for the staged TmpSpmas rows of the supplier return note import: the mandatory
 * criteria of the RNSIMP context (org, importing user, app code RNSN) and the user's criteria.
 */
public class TmpSpmasDBT extends DatabaseBufferingThread {

    /**
     * Fallback order column, used with flag false only when the user supplied no order items.
     */
    private static final String DOC_DATE = "docDate";

    public TmpSpmasDBT(Block blockBlock) {
        super(blockBlock);
    }

    @Override
    public void setup() {
        // A missing genericMode value counts as false, so the user's criteria are then joined with
        // AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // one parameter list serves both clauses, so the mandatory clause is built first
        List<Object> feedBackParameters = new ArrayList<>();

        String mandatoryStr = null;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        // The list is null when no RNSIMP context is registered; mandatoryStr then stays null,
        // leaving only the user's criteria in the query.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryStr = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // RNSIMP builds a fresh list on each call, so clearing it changes nothing for the next
            // query.
            mandatoryCriteriaItems.clear();
        }

        String preloadedStr;
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedStr = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedStr = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryStr, preloadedStr});

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(TmpSpmas.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is a copy taken before the list is cleared on the next line.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Scans the value contexts in order and uses the first RNSIMP; returns null when there is
     * none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof RNSIMP) {
                return ((RNSIMP) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
