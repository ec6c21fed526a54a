/*
 * Loads the WfStatus rows linked to one master record by matching SRC_REC_KEY against the recKey
 * value found in the block's criteria. If there is no recKey criterion, the query uses
 * CriteriaItem.NEVER_TRUE instead, and every other criterion is ignored. Rows are ordered by
 * recKey unless the block supplies its own order.
 */
package com.solrolin.app.poscam5;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread {
    @Override
    public void setup() {

        List<Object> feedBackParameters = new ArrayList();
        CriteriaItem masRecKeyCriteriaItem = null;


        // NEVER_TRUE stays in place unless a recKey criterion is found below.
        masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey criterion is used, and its value becomes the SRC_REC_KEY bind
            // value.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // The default ordering is by recKey when the block gives none.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final String REC_KEY = "recKey";

    public WfStatusDBT(Block block) {
        super(block);
    }
}
