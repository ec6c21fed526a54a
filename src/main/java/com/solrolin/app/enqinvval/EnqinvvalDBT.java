/*
 * Builds the prepared SQL and parameters for the enquiry's query over Enqinvval rows. Mandatory
 * criteria from ENQINVVAL and the user's criteria are each turned into a clause, then joined with
 * AND. Parameters are appended to one list in the same order the clauses are built, so
 * placeholders and values line up.
 */
package com.solrolin.app.enqinvval;

import com.bririren.beans.Enqinvval;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqinvvalDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // Read from the enquiry context with false as the default; the null check below still
        // guards the unboxing.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        // Initialization
        List<Object> parameters = new ArrayList<Object>();

        // Get the Mandatory Criteria Items as Basis mainly for the 'where' clause
        String mandatoryCriteriaItemsClause = null;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryCriteriaItemsClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters);
            // Release unused resources
            mandatoryCriteriaItems.clear();
        }

        // additional criteria
        String additionalCriteriaItemsClause;
        // In generic mode the user's criteria are ORed together, otherwise ANDed. Either way the
        // result is ANDed with the mandatory clause, which stays null when there are no mandatory
        // items.
        if (genericMode != null && genericMode) {
            additionalCriteriaItemsClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            additionalCriteriaItemsClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // Combine mandatory and additional criteria
        String criteriaItemsClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryCriteriaItemsClause, additionalCriteriaItemsClause});

        // Set the local attribute of the super to false.
        super.local = false;

        // Create the SQL
        super.preparedStatementSQL = SQLUtility.toSQL(Enqinvval.class, null, criteriaItemsClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"storeId", "stkId"}, new boolean[]{false, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));

        // Set up the parameters
        super.preparedStatementParameters = parameters.toArray();

        // Release unused parameters
        parameters.clear();
    }

    /**
     * Returns the criteria of the first ENQINVVAL among the value contexts, or null when none is
     * present.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQINVVAL) {
                ENQINVVAL enquIapval = (ENQINVVAL) valueContext;
                return enquIapval.getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EnqinvvalDBT(Block block) {
        super(block);
    }
}
