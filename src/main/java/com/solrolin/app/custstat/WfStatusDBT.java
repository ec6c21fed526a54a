/*
 * Prepares the query for a buffering thread that loads WfStatus rows whose SRC_REC_KEY equals the
 * block's recKey criterion. setup fills the SQL, its parameters and the local flag, which are
 * fields inherited from DatabaseBufferingThread.
 */
package com.solrolin.app.custstat;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread {
    private static final String REC_KEY = "recKey";
    /**
     * Overrides setup.
     *
     * Builds the remote SQL and parameters selecting workflow statuses
     * whose SRC_REC_KEY matches the recKey criteria.
     */
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Stays CriteriaItem.NEVER_TRUE when no criterion has the field name recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }
        super.local = false;
        // Without order items, rows are sorted by recKey, and the empty boolean array gives no
        // explicit direction.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class, null,new CriteriaItem[]{masRecKeyCriteriaItem},feedBackParameters) + (super.getOrderItems().length==0?SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{}):SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray returns a new array, so clearing the list leaves the stored parameters intact.
        feedBackParameters.clear();
    }
    
    /**
     * Creates a new instance of WfStatusDBT
     */
    public WfStatusDBT(Block block) {
        super(block);
    } 
}
