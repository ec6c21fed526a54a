/*
 * Builds the prepared SQL statement and its parameters for loading TmpFomas rows into the
 * buffering thread. setup joins two sets of criteria with AND: mandatory criteria taken from the
 * first FOIMP value context, and the block's own criteria. The block's criteria are joined with OR
 * in generic mode and with AND otherwise. Both clauses write their bind values into one shared
 * list, so the mandatory values come before the block's values, matching their order in the final
 * WHERE clause. Rows are sorted by the block's order items, or by docDate when there are none.
 */
package com.solrolin.app.foimp;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.TmpFomas;

import java.util.ArrayList;
import java.util.List;

public class TmpFomasDBT extends DatabaseBufferingThread {

    private static final String DOC_DATE = "docDate";

    @Override
    public void setup() {
        // A missing genericMode value falls back to FALSE, so the block's criteria are joined with
        // AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, Boolean.FALSE);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause = null;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // This clause is built first so that its bind values come first in feedBackParameters.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The list returned by FOIMP is emptied once its items have been turned into SQL.
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // When there are no mandatory criteria, mandatoryClause is still null here.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(TmpFomas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values, so clearing the list afterwards leaves the statement
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    /**
     * Returns the mandatory criteria of the first FOIMP among the value contexts, or null when
     * there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof FOIMP) {
                return ((FOIMP) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public TmpFomasDBT(Block block) {
        super(block);
    }
}
