/*
 * Prepares the query that loads ElectricUsageSubmit rows for one task. setup looks for a recKey
 * criterion among the caller's criteria and rewrites its value as an equality test on taskRecKey.
 * Without one, it keeps NEVER_TRUE, which makes the query match no rows. Results are ordered by
 * recKey unless the caller supplies its own order items.
 */
package com.solrolin.app.shoptasklist;

import com.bririren.beans.ElectricUsageSubmit;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ElectricUsageSubmitDBT extends DatabaseBufferingThread {

    private static final String TASK_REC_KEY = "taskRecKey";

    private static final String REC_KEY = "recKey";
    
    @Override
    public void setup() {
        
        // SQLUtility appends the bind values into this list while building the WHERE clause, in
        // placeholder order.
        List feedBackParameters = new ArrayList();
        
        CriteriaItem taskRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            
            // Only the first recKey criterion is used, and any other criteria are ignored.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                
                taskRecKeyCriteriaItem =
                        new CriteriaItem(TASK_REC_KEY, BigInteger.class);
                taskRecKeyCriteriaItem.setKeyWord("=");
                taskRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(ElectricUsageSubmit.class, null, new CriteriaItem[]{taskRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ?
                        SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) :
                        SQLUtility.toOrderBy(super.getOrderItems()))
                ;
        // toArray copies the values into a new array, so clearing the list afterwards leaves the
        // prepared parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public ElectricUsageSubmitDBT(Block block) {
        super(block);
    }
}
