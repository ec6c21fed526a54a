/*
 * Builds the query that loads Poslinev lines belonging to one master record. The block's recKey
 * criterion is turned into a masRecKey equality test, and CriteriaItem.NEVER_TRUE is used when
 * that criterion is missing. Lines are ordered by lineNo with an empty flag array unless the block
 * supplies order items.
 */
package com.solrolin.app.shoppos;

import com.bririren.beans.Poslinev;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PoslinevDBT extends DatabaseBufferingThread {
    
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    public PoslinevDBT(Block inBlock) {
        super((Block) inBlock);
    }
    
    public void setup() {
        List<Object> parameters = new ArrayList<>();
        CriteriaItem itemOfMasRecKey = CriteriaItem.NEVER_TRUE;

        // Getting parameter from its own block, mapping recKey to masRecKey
        for (CriteriaItem eachCriteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(eachCriteriaItem.getFieldName())) {
                // The master's key appears under recKey in this block's criteria but is stored as
                // masRecKey on the line rows, so the value is moved onto a new BigDecimal "="
                // item.
                itemOfMasRecKey = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                itemOfMasRecKey.setKeyWord("=");
                itemOfMasRecKey.setValue(eachCriteriaItem.getValue());
                break;
            }
        }
        
        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(Poslinev.class, null, new CriteriaItem[]{itemOfMasRecKey}, parameters)
                + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        // toArray copies the bind values, so clearing the list afterwards does not affect the
        // prepared parameters.
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    
}
