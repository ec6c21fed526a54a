/*
 * Builds the prepared SQL and parameters that load WfStatus rows belonging to one master record.
 * setup looks through the block's criteria for the recKey field. It turns that value into an
 * SRC_REC_KEY = ? condition and appends an ordering. If no recKey criterion is present, the query
 * keeps CriteriaItem.NEVER_TRUE as its only criterion.
 */
package com.solrolin.app.matr;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread{

    
    private static final String REC_KEY = "recKey"; 

    public WfStatusDBT(Block owner) {
        super(owner);
    }
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used, and its value goes into the new item. All other
        // criteria are ignored.
        for (CriteriaItem criteriaItems : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItems.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItems.getValue());
                break;
            }
        }
        super.local = false;
        // When the block supplies no order items, rows are sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class,
                                                              null,
                                                              new CriteriaItem[]{masRecKeyCriteriaItem},
                                                              feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    

}
