/*
 * Builds the query that loads the comment rows of one master record. setup scans the block's
 * criteria for a recKey item and turns its value into a bound SRC_REC_KEY condition on DocComment.
 * It then stores the generated SQL and its parameters in the inherited fields.
 */
package com.solrolin.app.weighing;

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
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE unless a recKey criterion is found; the break means only
        // the first such item is used.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        // When the caller gives no order items, rows are sorted by recKey.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                DocComment.class,
                null, new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters)
                +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already put the values into a new array, so clearing the list leaves the
        // stored parameters intact.
        feedBackParameters.clear();
    }
    
    public DocCommentDBT(Block block) {
        super(block);
    }
}
