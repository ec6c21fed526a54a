/*
 * Builds the prepared SQL and parameters for reading Apageenqsum rows of one supplier and
 * organisation. setup takes the suppId and orgId criteria from the block and joins them with ANDs
 * through SQLUtility.toSQLWithAnds for the Apageenqsum bean. It then appends an ORDER BY from the
 * caller's order items, or by recKey when there are none.
 */
package com.solrolin.app.apageenq;

import com.bririren.beans.Apageenqsum;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class ApageenqsumDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ORG_ID = "orgId";

    private static final String PROPERTY_REC_KEY = "recKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Both slots start as NEVER_TRUE, so a criterion missing from the block is still placed in
        // the WHERE clause rather than left out. If suppId appears twice, the last one wins.
        CriteriaItem suppdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_SUPP_ID.equals(criteriaItem.getFieldName())) {
                suppdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }

        super.local = false;
        super.preparedStatementSQL
                = SQLUtility.toSQLWithAnds(
                        Apageenqsum.class,
                        null,
                        new CriteriaItem[]{suppdCriteriaItem, orgIdCriteriaItem},
                        feedBackParameters)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{})
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        // Whatever toSQLWithAnds put into the feedback list becomes the statement's parameter
        // array, in the same order.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    public ApageenqsumDBT(Block block) {
        super(block);
    }

}
