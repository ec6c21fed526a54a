/*
 * Builds the query that loads DocComment rows for a parent record: setup turns the caller's recKey
 * criterion into a SRC_REC_KEY match, then stores the SQL text and its bound values in inherited
 * fields that the base buffering thread reads.
 */
package com.solrolin.app.jobn;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Database buffering thread to retrieve <code>DocComment</code> records linked to the parent record.
 */
public class DocCommentDBT extends DatabaseBufferingThread {
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // the parent record key is matched against SRC_REC_KEY
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used; if there is none, the item stays
        // CriteriaItem.NEVER_TRUE.
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        local = false;
        // When the caller gives no order items, rows are sorted by recKey, so their sequence is
        // stable.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(DocComment.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        // Values that toSQLWithAnds adds to the list become the statement parameters, matching the
        // placeholders in the SQL text.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public DocCommentDBT(Block block) {
        super(block);
    }

    private static final String REC_KEY = "recKey";
}
