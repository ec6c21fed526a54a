/*
 * Builds the buffered query that loads WfStatus rows for one master record: setup turns the
 * inherited recKey criterion into a SRC_REC_KEY filter, then stores the SQL and its bound
 * parameters on the parent thread.
 */
package com.solrolin.app.mposa;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread{
    
    private static final String REC_KEY = "recKey";
    
    public WfStatusDBT(Block block){
        super(block);
    }
    
    public void setup(){
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays the filter when no recKey criterion exists; the break means only the first recKey
        // match is used.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // the master's recKey criterion selects statuses by SRC_REC_KEY
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Without caller order items, rows sort by recKey, with an empty direction array.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                WfStatus.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters
                ) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected parameters before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
