/*
 * Builds the prepared SQL for loading the document comments of one master record. setup takes the
 * value of the first recKey criterion on the block and turns it into a SRC_REC_KEY equality
 * filter. Without such a criterion, CriteriaItem.NEVER_TRUE is used instead. Rows are sorted by
 * the block's order items, or by recKey when there are none.
 */
package com.solrolin.app.arrecbh;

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
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(
                    criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion is used, and only its single value.
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                DocComment.class,
                null,
                new CriteriaItem[]{
                    masRecKeyCriteriaItem},
                feedBackParameters) +
                ((super.getOrderItems().length == 0)
                ?
                SQLUtility.toOrderBy(new String[]{
            "recKey"
        }, new boolean[]{})
                :
                SQLUtility.toOrderBy(super.getOrderItems()));
        // SQLUtility fills feedBackParameters in placeholder order while building the SQL, so the
        // list is copied to the statement parameters only after the string is complete.
        super.preparedStatementParameters =
                feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public DocCommentDBT(Block block) {
        super(block);
    }
}
