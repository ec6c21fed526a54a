/*
 * Builds the query for a buffering database thread over WfStatus rows. setup scans the block's
 * criteria for a recKey item, turns it into a SRC_REC_KEY match, and stores the generated SQL and
 * its bound values in superclass fields. Without a recKey item, the filter stays
 * CriteriaItem.NEVER_TRUE. With no order items, rows are ordered by recKey.
 */
package com.solrolin.app.pallet;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT  extends  DatabaseBufferingThread {
    private final static String REC_KEY = "recKey";
    public void setup()  {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem:super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Only the first recKey item is used, and its value binds to this placeholder.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class,
                null,
                new CriteriaItem[] {masRecKeyCriteriaItem},
                feedBackParameters)
                +
                (super.getOrderItems().length == 0?
                    SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[0]):
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // The values toSQLWithAnds adds to feedBackParameters are copied to an array here, before
        // the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();                
    }

    public WfStatusDBT(Block block) {
        super(block);
    }
}
