/*
 * Prepares the query that loads DocComment rows for one master record. setup scans the block's
 * criteria for recKey and turns its value into a SRC_REC_KEY filter; if no recKey criterion
 * exists, the filter stays CriteriaItem.NEVER_TRUE. The statement is marked non-local and ordered
 * by recKey, unless the block supplies its own order items.
 */
package com.solrolin.app.trucknoten;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DocCommentDBT extends DatabaseBufferingThread{

    private static final String REC_KEY = "recKey";
    

    @Override
    public void setup() {
        List feedBackParameters = new ArrayList();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem : super.getCriteriaItems()){
            if(REC_KEY.equals(criteriaItem.getFieldName())){
                // The master record's recKey becomes the bound value for the child's SRC_REC_KEY
                // column. The break keeps only the first recKey criterion found.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds appends bind values to feedBackParameters while it builds the clause. That
        // list is therefore copied into the statement parameters right after.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocComment.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    public DocCommentDBT(Block block) {
        super(block);
    }
    
}
