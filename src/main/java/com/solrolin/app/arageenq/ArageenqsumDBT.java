/*
 * Builds the prepared SQL and bind parameters that select Arageenqsum rows for one customer and
 * organisation. Only the custId and orgId criteria are used and every other criterion is ignored.
 * Rows come back ordered by the requested order items, or by recKey when none are given.
 */
package com.solrolin.app.arageenq;

import com.bririren.beans.Arageenqsum;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class ArageenqsumDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public void setup() {
        final List<Object> feedbackParameters = new ArrayList<Object>();
        // Both filters start as CriteriaItem.NEVER_TRUE and keep it unless a criterion with that
        // field name arrives. If the same field name appears more than once, the last one wins.
        CriteriaItem uCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (final CriteriaItem criteriaItem : this.getCriteriaItems()) {
            if (PROPERTY_CUST_ID.equals(criteriaItem.getFieldName())) {
                uCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgCriteriaItem = criteriaItem;
            }
        }
        this.local = false;
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(Arageenqsum.class, null, new CriteriaItem[]{uCriteriaItem, orgCriteriaItem}, feedbackParameters)
                + (this.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(this.getOrderItems()));
        // toArray returns a new array, so clearing the list afterwards leaves these parameters
        // intact.
        this.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }

    public ArageenqsumDBT(final Block master) {
        super(master);
    }

}
