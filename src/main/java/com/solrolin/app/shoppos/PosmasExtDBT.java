/*
 * Builds the query that loads PosmasExt rows for the block's docId criterion. The value is copied
 * onto a new "=" item, other criteria are ignored, and CriteriaItem.NEVER_TRUE is used when no
 * docId criterion exists. Rows are ordered by recKey with flag true unless the block gives its own
 * order.
 */
package com.solrolin.app.shoppos;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosmasExt;

import java.util.ArrayList;
import java.util.List;

public class PosmasExtDBT extends DatabaseBufferingThread {
    
    private static final String DOC_ID = "docId";
    private static final String REC_KEY = "recKey";
    
    public PosmasExtDBT(Block inBlock) {
        super((Block)inBlock);
    }
    
    public void setup() {
        List<Object> parameters = new ArrayList();
        CriteriaItem itemOfDocId = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem eachCriteriaItem : getCriteriaItems()) {
            if (DOC_ID.equals(eachCriteriaItem.getFieldName())) {
                // A new item fixes the operator at "=" regardless of how the user entered the
                // document id.
                itemOfDocId = new CriteriaItem(DOC_ID, String.class);
                itemOfDocId.setKeyWord("=");
                itemOfDocId.setValue(eachCriteriaItem.getValue());
                break;
            }
        }
        
        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(PosmasExt.class, null, new CriteriaItem[]{itemOfDocId}, parameters) +
                (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
        // The bind values are copied into an array before the working list is cleared, so the
        // prepared parameters keep them.
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

}
