/*
 * Builds the query that loads PosPrintLog rows for the document id found in the block's criteria.
 * Any other criteria are ignored, and when no docId criterion exists the CriteriaItem.NEVER_TRUE
 * item is used instead. Results are ordered by recKey with flag true unless the block supplies its
 * own order items.
 */
package com.solrolin.app.shoppos;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosPrintLog;

import java.util.ArrayList;
import java.util.List;

public class PosPrintLogDBT extends DatabaseBufferingThread {
    
    private static final String DOC_ID = "docId";
    private static final String REC_KEY = "recKey";
    
    public PosPrintLogDBT(Block inBlock) {
        super((Block)inBlock);
    }
    
    public void setup() {
        List<Object> parameters = new ArrayList();
        CriteriaItem itemOfDocId = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem eachCriteriaItem : getCriteriaItems()) {
            if (DOC_ID.equals(eachCriteriaItem.getFieldName())) {
                // A fresh item is built so that the match is always "=" on the criterion's value,
                // whatever operator the user chose.
                itemOfDocId = new CriteriaItem(DOC_ID, String.class);
                itemOfDocId.setKeyWord("=");
                itemOfDocId.setValue(eachCriteriaItem.getValue());
                break;
            }
        }
        
        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(PosPrintLog.class, null, new CriteriaItem[]{itemOfDocId}, parameters) + 
                (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
        // The collected bind values are copied into the statement parameters before the working
        // list is cleared; ArrayList.toArray returns a new array, so clearing does not empty them.
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    
}
