/*
 * Builds the buffered query that loads DocComment rows for one master record: setup turns the
 * block's recKey criterion into an SRC_REC_KEY filter, renders it with SQLUtility, and stores both
 * the SQL and its bound parameters on the inherited fields. Without a recKey criterion the
 * NEVER_TRUE criterion stays in place, so the query matches no rows.
 */
package com.solrolin.app.rnsn;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DocCommentDBT extends DatabaseBufferingThread {

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used, because the loop stops at it.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Rows are ordered by recKey unless the block supplies its own order items.
        super.preparedStatementSQL
                = SQLUtility.toSQLWithAnds(DocComment.class,
                                           null,
                                           new CriteriaItem[]{
                    masRecKeyCriteriaItem
                },
                                           feedBackParameters)
                  + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            REC_KEY
        }, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds fills feedBackParameters with the bind values, so they are copied to the
        // array before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Creates a new instance of DocCommentDBT
     * @param block
     */
    public DocCommentDBT(Block block) {
        super(block);
    }
    private static final String REC_KEY = "recKey";
}
