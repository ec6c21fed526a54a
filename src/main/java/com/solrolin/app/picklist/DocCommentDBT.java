/*
 * Builds the prepared SQL that loads DocComment rows attached to one source record. setup looks
 * through the block's criteria for a recKey value and turns it into an SRC_REC_KEY filter. It then
 * stores the SQL and its parameter array in the inherited fields for the buffering thread to run.
 */
package com.solrolin.app.picklist;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DocCommentDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE unless a recKey criterion is found below, so the SQL is still built
        // with exactly one criteria item.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        //finds out the source recKey
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The master's recKey value is matched against the comment's SRC_REC_KEY column.
                // The break means only the first recKey criterion is used.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // toSQLWithAnds appends the bound values to feedBackParameters. When the block requests no
        // ordering, rows are ordered by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocComment.class,
                null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final String REC_KEY = "recKey";

    public DocCommentDBT(Block block) {
        super(block);
    }
}
