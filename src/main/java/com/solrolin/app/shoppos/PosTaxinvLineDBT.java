/*
 * Builds the query that loads PosTaxinvLine rows for the block's docId criterion, falling back to
 * CriteriaItem.NEVER_TRUE when none is present. Rows are ordered by recKey with an empty flag
 * array unless the block gives its own order.
 */
package com.solrolin.app.shoppos;

import com.bririren.beans.PosTaxinvLine;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PosTaxinvLineDBT extends DatabaseBufferingThread {
    
    private static final String REC_KEY = "recKey";
    private static final String DOC_ID = "docId";
    
    public PosTaxinvLineDBT(Block inBlock) {
        super((Block) inBlock);
    }
    
    public void setup() {
        List<Object> parameters = new ArrayList<>();
        CriteriaItem itemOfDocId = CriteriaItem.NEVER_TRUE;

        // Getting parameter from its own block
        for (CriteriaItem eachCriteriaItem : getCriteriaItems()) {
            if (DOC_ID.equals(eachCriteriaItem.getFieldName())) {
                // The block's own criterion is reused as is, so whatever operator and value the
                // user entered apply, unlike the other loaders here that force "=".
                itemOfDocId = eachCriteriaItem;
                break;
            }
        }
        
        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(PosTaxinvLine.class, null, new CriteriaItem[] { itemOfDocId }, parameters)
                + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { REC_KEY }, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        // toArray copies the bind values, so clearing the working list afterwards leaves the
        // prepared parameters intact.
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    
}
