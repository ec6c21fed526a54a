/*
 * Builds the query for a block of document comments tied to one master record. setup finds the
 * block's recKey criterion and rewrites it as a match on SRC_REC_KEY. It then stores the resulting
 * SQL and bound values in the fields the inherited buffering thread executes.
 */
package com.solrolin.app.nsuppn;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DocCommentDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();

        // Without a recKey criterion the NEVER_TRUE item is used in place of an unfiltered query.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The break means only the first recKey criterion is used.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // The list handed to toSQLWithAnds becomes the parameter array below, keeping placeholders
        // and values paired in order; with no order items the rows are sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocComment.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (
                super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{})
                        : SQLUtility.toOrderBy(super.getOrderItems())
        );
        super.preparedStatementParameters = feedBackParameters.toArray();

        // toArray has already copied the values, so clearing the list leaves the stored parameters
        // intact.
        feedBackParameters.clear();
    }

    public DocCommentDBT(Block block) {
        super(block);
    }

}
