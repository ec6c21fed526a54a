/*
 * Builds the query a buffering thread runs to load DocComment rows that belong to one record. The
 * recKey criterion given to the block is turned into an SRC_REC_KEY match, and setup stores the
 * SQL, its parameters and the ordering in inherited fields.
 */
package com.solrolin.app.lesconnectn;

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
        List<Object> parameters = new ArrayList<Object>();
        // Stays in place when the criteria contain no recKey entry.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        
            super.local = false;
            // Ordering falls back to recKey when the block supplies no order items.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            DocComment.class,
            null,
            new CriteriaItem[] {
                masRecKeyCriteriaItem
            },
            parameters) +
            (super.getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[]{ REC_KEY }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
            // Parameters collected while the SQL was built are copied into the array before the
            // list is cleared.
            super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    public DocCommentDBT(Block block) {
        super(block);
    }

}
