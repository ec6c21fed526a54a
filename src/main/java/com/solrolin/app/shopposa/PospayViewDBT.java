/*
 * setup turns the enquiry state into one prepared statement. It reads the genericMode flag and the
 * application home, asks the SHOPPOSA value context for its mandatory items, and ANDs their clause
 * with the user's. All bind values go into one list in clause order and are stored with the SQL in
 * the inherited fields. A missing application home still yields a statement, one whose mandatory
 * clause is built from CriteriaItem.NEVER_TRUE.
 */
package com.solrolin.app.shopposa;

import com.bririren.beans.PospayView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the PospayView rows of the enquiry: those the mandatory criteria of SHOPPOSA admit (the
 * home organisation, and for users other than admin their shops), filtered by the user's
 * criteria, joined with OR in generic mode.
 */
public class PospayViewDBT extends DatabaseBufferingThread {

    public PospayViewDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // A null flag, which occurs when the enquiry context has no genericMode value, counts as
        // false.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final String mandatoryClause;
        if (applicationHome == null) {
            // no user identity, nothing is listed
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        } else {
            final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
            // An empty list, which occurs when no SHOPPOSA context is registered, gives a null
            // mandatory clause and leaves only the user's criteria.
            mandatoryClause = mandatoryCriteriaItems.isEmpty() ? null : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        }
        // In generic mode the user's criteria are joined with OR, otherwise with AND; the mandatory
        // clause always applies.
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // The default order is shopId then pmId, passed with an empty flag array. User order items
        // replace it.
        super.preparedStatementSQL = SQLUtility.toSQL(PospayView.class, null, clause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"shopId", "pmId"}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray made a separate copy, so clearing the list does not empty the stored parameters.
        feedBackParameters.clear();
    }

    /**
     * Takes the items from the first value context that is a SHOPPOSA, and falls back to a new
     * empty list when there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof SHOPPOSA) {
                return ((SHOPPOSA) valueContext).getMandatoryCriteriaItems();
            }
        }
        return new ArrayList<CriteriaItem>();
    }
}
