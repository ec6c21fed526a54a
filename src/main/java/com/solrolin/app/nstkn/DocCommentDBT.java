/*
 * Builds the prepared query that loads DocComment rows for a master record. setup scans the
 * block's criteria for one on recKey and rewrites its value as a SRC_REC_KEY = ? condition,
 * falling back to CriteriaItem.NEVER_TRUE when there is none. It orders by the requested order
 * items, or by recKey when none are given. Parameters are gathered in a list and then copied into
 * the inherited array.
 */
package com.solrolin.app.nstkn;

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
        List<Object> preparedStatementParametersA = new ArrayList<>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion is used; all other criteria are ignored.
                break;
            }
        }
        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(DocComment.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, preparedStatementParametersA) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = preparedStatementParametersA.toArray();
        // toArray has already copied the values into a new array, so clearing the list leaves
        // preparedStatementParameters intact.
        preparedStatementParametersA.clear();
    }

    public DocCommentDBT(Block block) {
        super(block);
    }
    private static final String REC_KEY = "recKey";
}
