/*
 * Builds the prepared SELECT statement and parameters that load DocComment rows for the record key
 * found in the block's criteria. Results are ordered by recKey unless the caller supplies its own
 * order items.
 */
package com.solrolin.app.fgrn;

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

        // This item stays NEVER_TRUE when no recKey criterion is present, and the break means only
        // the first recKey item is used.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem_ : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem_.getFieldName())) {
                // The criterion's value is bound to SRC_REC_KEY, so the comments are matched by
                // their source record key.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem_.getValue());
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                DocComment.class,
                null,
                new CriteriaItem[]{
                    masRecKeyCriteriaItem,
                },
                feedBackParameters
        ) + (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(
                        new String[]{
                            REC_KEY,},
                        new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems()));

        // The array is taken only after toSQLWithAnds has been given the list, and the list is
        // then cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public DocCommentDBT(Block block_) {
        super(block_);
    }
}
