/*
 * Builds the prepared SQL and its bind parameters for loading stock records. setup gathers two
 * optional WHERE clauses: mandatory criteria taken from the APPLESTK value context, and the user's
 * criteria. It joins them with AND, appends an ORDER BY and stores the result in the inherited
 * statement fields.
 */
package com.solrolin.app.applestk;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.AppleStk;

import java.util.ArrayList;
import java.util.List;

public class AppleStkDBT extends DatabaseBufferingThread {

    public void setup() {
        // Reads the genericMode flag from the enquiry context and falls back to FALSE when it is
        // absent.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode",
                Enquiry.CONTEXT_NAME_ENQUIRY, Boolean.FALSE);
        // Parameters are appended while each clause is built, so their order matches the
        // placeholder order: mandatory clause first, then the user criteria.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(
                    new CriteriaItem[0]), feedBackParameters);
            // The list came from APPLESTK, so clearing it only empties that returned list.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        String preloadedClause;

        // In generic mode, a row matches if any one criterion holds (OR). Otherwise every
        // criterion must hold (AND).
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause,
                    preloadedClause});


        super.local = false;

        // With no user sort, rows are ordered by asatDate with the flag false; otherwise the
        // user's order items are used.
        super.preparedStatementSQL = SQLUtility.toSQL(
                AppleStk.class, null,
                combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{
                    ASAT_DATE},
                new boolean[]{false})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Scans the value contexts for the first APPLESTK and returns null if none is found, which
     * setup treats the same as an empty list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof APPLESTK) {
                return ((APPLESTK) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    // Static Fields
    private static final String ASAT_DATE = "asatDate";

    public AppleStkDBT(Block block) {
        super(block);
    }
}
