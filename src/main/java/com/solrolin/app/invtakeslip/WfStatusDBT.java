/*
 * Prepares the query for WfStatus rows tied to one source record: the first recKey criterion's
 * value becomes the bind for SRC_REC_KEY = ?, and rows come back ordered by recKey unless the
 * caller gave order items.
 */
package com.solrolin.app.invtakeslip;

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
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Without a recKey criterion, this NEVER_TRUE item is what the WHERE clause is built from.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters);
        super.preparedStatementSQL += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems());
        // The values that toSQLWithAnds appended to feedBackParameters become the statement's bind
        // parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public WfStatusDBT(Block block) {
        super(block);
    }

}
