/*
 * Builds the prepared SQL and its parameters for loading RestmenuComboitemView rows. setup joins a
 * mandatory clause, taken from the ENQCOMBOITEM found among the value contexts, with a clause from
 * the user's criteria, then appends an ordering and stores the collected parameters.
 */
package com.solrolin.app.enqcomboitem;

import com.bririren.beans.RestmenuComboitemView;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class RestmenuComboitemViewDBT extends DatabaseBufferingThread {

    public void setup() {
        // Falls back to false when the enquiry context holds no genericMode value; when true, user
        // criteria are ORed together, while the mandatory clause is still ANDed with the result.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryCriteriaClause;
        String normalCriteriaClause;

        // An empty list is turned into null, so no mandatory clause is built for it.
        mandatoryCriteriaItems = mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty() ? mandatoryCriteriaItems : null;
        if (mandatoryCriteriaItems == null) {
            mandatoryCriteriaClause = null;
        } else {
            // Parameters go into feedBackParameters in clause order, mandatory first, which
            // matches their placeholder order once the clauses are joined below.
            mandatoryCriteriaClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Clearing does no harm, since ENQCOMBOITEM builds a new list on each call.
            mandatoryCriteriaItems.clear();
        }
        if (genericMode != null && genericMode) {
            normalCriteriaClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            normalCriteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        super.local = false;
        // For example, with org id 01 and no user criteria, only the orgId clause applies and the
        // parameters are [01]; when the view supplies no order items, rows are ordered on sortNum.
        super.preparedStatementSQL = SQLUtility.toSQL(RestmenuComboitemView.class, null, SQLUtility.connectClausesWithAnds(new String[] { mandatoryCriteriaClause, normalCriteriaClause })) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { LINE_NO }, new boolean[] { false }) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }

    /**
     * Returns the criteria of the first ENQCOMBOITEM context, or null when none is present, in
     * which case the query carries no mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] contexts = super.getValueContexts();

        for (ValueContext context : contexts) {
            if (context instanceof ENQCOMBOITEM) {
                return ((ENQCOMBOITEM) context).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    /**
     * Creates a new instance of RestmenuComboitemViewDBT
     */
    public RestmenuComboitemViewDBT(Block block) {
        super(block);
    }

    private static final String DOC_DATE =  "docDate";
    private static final String DOC_ID =  "docId";
    private static final String LINE_NO = "sortNum";
}
