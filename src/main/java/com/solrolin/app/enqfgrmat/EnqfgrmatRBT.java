/*
 * Fetches the rows for the Enqfgrmat block by building one prepared statement whose only
 * conditions are the mandatory criteria supplied by ENQFGRMAT. setup runs the parent's setup first
 * and then overwrites the SQL and parameter fields.
 */
package com.solrolin.app.enqfgrmat;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbtls.framework.ReportBufferingThread;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("nls")
public class EnqfgrmatRBT extends ReportBufferingThread {

    public EnqfgrmatRBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        super.setup();
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Joins the items with AND and appends their bind values to feedBackParameters in
            // clause order, so parameters match placeholders.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        // With no mandatory criteria the clause is null; results are ordered by recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, mandatoryClause) + SQLUtility.toOrderBy(new String[]{"recKey"},
                new boolean[]{true});
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the first ENQFGRMAT's criteria, or null when no value context is one, which setup
     * treats like an empty list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQFGRMAT) {
                return ((ENQFGRMAT) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
