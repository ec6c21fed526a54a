/*
 * Builds the query that a buffering thread runs to list WfStatus rows whose SRC_REC_KEY equals the
 * value of the block's first recKey criterion. The SQL, ORDER BY and parameters are written into
 * inherited fields for the parent thread.
 */
package com.solrolin.app.wo;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread {
    
    private static final String REC_KEY = "recKey";
    
    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE when no recKey criterion exists; all other criteria are
        // ignored.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Sorts by recKey unless the block supplies its own order items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    public WfStatusDBT(final Block block) {
        super(block);
    }
    
}
