/*
 * Builds the query this buffering thread runs over TmpSpmas rows. setup combines the mandatory
 * criteria from a SOIMP value context with the view's own criteria, turning them into one WHERE
 * clause and a parameter array, and then adds an ordering. The view's criteria are joined with OR
 * in generic mode and with AND otherwise, and the two clauses are joined with AND.
 */
package com.solrolin.app.soimp;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.TmpSpmas;

import java.util.ArrayList;
import java.util.List;

public class TmpSpmasDBT extends DatabaseBufferingThread {

    public TmpSpmasDBT(Block blockBlock) {
        super(blockBlock);
    }

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // One list collects the parameters for both clauses, so the mandatory clause must be built
        // first to match the order of the placeholders in the final SQL.
        List<Object> feedBackParameters = new ArrayList<>();

        String mandatoryOrStr = null;

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryOrStr = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String preloadedOrStr = null;
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedOrStr = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedOrStr = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        // When either clause is null (no mandatory items, for instance), only the other one shapes
        // the WHERE part.
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryOrStr, preloadedOrStr});

        super.local = false;
        // When the view supplies no order items, the rows are ordered on docDate alone; otherwise
        // the view's own order items apply.
        super.preparedStatementSQL = SQLUtility.toSQL(TmpSpmas.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the list from the first SOIMP context, or null when there is none, in which case
     * only the view's criteria are used.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext vc : valueContexts) {
            if (vc instanceof SOIMP) {
                return ((SOIMP) vc).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    private static final String DOC_DATE = "docDate";
}
