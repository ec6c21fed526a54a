/*
 * Loads the water usage rows that belong to one task. setup finds the first recKey criterion,
 * carries its value into a taskRecKey = ? filter, and sets the inherited SQL and parameter fields.
 * CriteriaItem.NEVER_TRUE stays as the filter when there is no recKey criterion.
 */
package com.solrolin.app.shoptasklist;

import com.bririren.beans.WaterUsageSubmit;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class WaterUsageSubmitDBT extends DatabaseBufferingThread {

    private static final String TASK_REC_KEY = "taskRecKey";
    private static final String REC_KEY = "recKey";
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem taskRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // the parent task's recKey links to taskRecKey of these rows
                taskRecKeyCriteriaItem = new CriteriaItem(TASK_REC_KEY, BigInteger.class);
                taskRecKeyCriteriaItem.setKeyWord("=");
                taskRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first matching recKey criterion is used.
                break;
            }
        }
        super.local = false;
        // When no order is requested, rows sort by recKey, with an empty direction array.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WaterUsageSubmit.class, null, new CriteriaItem[]{taskRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The one bound value is the task key, for example [1001] for task 1001. The list is
        // cleared after copying.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public WaterUsageSubmitDBT(Block block) {
        super(block);
    }

}
