/*
 * Buffering thread that loads Dpos rows for one task: setup turns the block's recKey criterion
 * into a taskRecKey equality filter, builds the prepared SQL through SQLUtility and stores its
 * bind values. Without a recKey criterion it falls back to CriteriaItem.NEVER_TRUE.
 */
package com.solrolin.app.shoptasklist;

import com.bririren.beans.Dpos;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class DposDBT extends DatabaseBufferingThread {

    private static final String TASK_REC_KEY = "taskRecKey";
    private static final String REC_KEY = "recKey";
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        CriteriaItem taskRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Only the first recKey criterion is used; its value is reapplied to the
                // taskRecKey field, so recKey 5 becomes taskRecKey = 5.
                taskRecKeyCriteriaItem = new CriteriaItem(TASK_REC_KEY, BigInteger.class);
                taskRecKeyCriteriaItem.setKeyWord("=");
                taskRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        

        super.local = false;
        // Without order items from the block the rows are sorted by recKey, with an empty
        // direction array.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Dpos.class, null, new CriteriaItem[]{taskRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Clearing is harmless here because toArray has already copied the values into a new
        // array.
        feedBackParameters.clear();
    }

    public DposDBT(Block block) {
        super(block);
    }
}
