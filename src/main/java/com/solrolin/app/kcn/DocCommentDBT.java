/*
 * Builds the query used to buffer DocComment rows for one source record. setup turns a recKey
 * criterion into the condition SRC_REC_KEY = ?; without one it keeps the NEVER_TRUE item as the
 * only condition. Rows are ordered by the caller's order items, or by recKey when none are given.
 */
package com.solrolin.app.kcn;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DocCommentDBT extends DatabaseBufferingThread {

    private final static String REC_KEY = "recKey";

    public DocCommentDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<>();
        // Default condition that stays in place when no recKey criterion is supplied.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Only the first recKey criterion is used; break ends the scan.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");               
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        local = false;
        preparedStatementSQL =
                SQLUtility.toSQLWithAnds(DocComment.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameters)
                + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = parameters.toArray();
        // Clears the list after its values have been copied into the parameter array.
        parameters.clear();
    }
}
