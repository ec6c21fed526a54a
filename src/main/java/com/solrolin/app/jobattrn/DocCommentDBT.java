/*
 * Builds the query that a DatabaseBufferingThread runs to load DocComment records for one master
 * record. setup turns the recKey criterion into a SRC_REC_KEY = ? filter and marks the query as
 * not local. It orders by the requested order items, or by recKey when none are given, and stores
 * the values bound while building the SQL.
 */
package com.solrolin.app.jobattrn;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DocCommentDBT extends DatabaseBufferingThread {
    
    private static final String REC_KEY = "recKey";
    
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // This stays CriteriaItem.NEVER_TRUE when no criterion names recKey. Because of the break,
        // only the first recKey criterion is used.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocComment.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) :
            SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray returns a new array, so clearing the list afterwards does not empty the stored
        // parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /** Creates a new instance of DocCommentDBT */
    public DocCommentDBT(Block block) {
        super(block);
    }
    
}
