/*
 * Builds the prepared query for workflow status rows of one master record: the recKey criterion
 * becomes a SRC_REC_KEY match, other criteria are dropped, and results sort by recKey unless the
 * block gives its own order items.
 */
package com.solrolin.app.spbcatdisc;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread {
    
    private static final String REC_KEY = "recKey";

    public WfStatusDBT(Block block)
    {
        super(block);
    }

    public void setup()
    {
        List<Object> feedBackParameters = new ArrayList<>();
        // Without a master record key, no workflow status rows are selected
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion counts; the loop stops there.
        for (CriteriaItem criteriaItem:super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // The SQL helper fills feedBackParameters with the values bound to each placeholder.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
            + (super.getOrderItems().length==0?SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}):SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray made a separate array, so clearing the list keeps the statement parameters.
        feedBackParameters.clear();
    }
}
