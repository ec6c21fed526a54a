/*
 * Builds the prepared SQL and bind parameters for this buffering thread. The WHERE clause comes
 * from the mandatory criteria held by the first ARAGEENQ value context, not from the thread's own
 * criteria. setup gets that list from getMandatoryCriteriaItems and ANDs it into one clause, while
 * the clause's values go into a parameter list. It then appends an ORDER BY built from the order
 * items, or on recKey when there are none.
 */
package com.solrolin.app.arageenq;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class ArageenqDBT extends DatabaseBufferingThread {

    public void setup() {
        final List<Object> feedbackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        final String preparedStatementString;
        // With no ARAGEENQ context, or an empty list, toSQL receives a null clause and the
        // parameter array ends up empty.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            preparedStatementString = null;
        } else {
            preparedStatementString = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                    feedbackParameters);
            // The returned list is emptied once its clause and parameters have been extracted.
            mandatoryCriteriaItems.clear();
        }
        this.local = false;
        this.preparedStatementSQL = SQLUtility.toSQL(this.getEffectiveTemplateClass(), null, preparedStatementString)
                + (this.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(this.getOrderItems()));
        this.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Scans the value contexts in order and returns the list of the first ARAGEENQ found, or
        // null when none is present.
        final ValueContext[] valueContexts = this.getValueContexts();
        for (final ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ARAGEENQ) {
                return ((ARAGEENQ) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public ArageenqDBT(final Block master) {
        super(master);
    }

}
