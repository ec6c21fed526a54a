/*
 * Builds the select statement that loads WfStatus rows for one source record, matching SRC_REC_KEY
 * against the value of the block's recKey criteria and ordering by the block's order items, or by
 * recKey when none are given.
 */
package com.solrolin.app.mpos;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread{    
    private static final String REC_KEY="recKey";
    @Override
    public void setup() {
        List feedBackParameters = new ArrayList();
        // without a recKey criteria nothing is selected
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criteria is used, and any other criteria are ignored.
        for(CriteriaItem criteriaItem:super.getCriteriaItems()){
            if(REC_KEY.equals(criteriaItem.getFieldName())){
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        this.local=false;
        String preparedStatementHeader = SQLUtility.toSQLWithAnds(WfStatus.class,null,
            new CriteriaItem[]{masRecKeyCriteriaItem},
        feedBackParameters);
            this.preparedStatementSQL=preparedStatementHeader +
            (super.getOrderItems().length==0 ?
            SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]):SQLUtility.toOrderBy(super.getOrderItems()));
        // The values collected while the SQL was built become the statement's parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray returns a new array, so clearing the list leaves the parameters intact.
        feedBackParameters.clear();
    }
    public WfStatusDBT(Block block) {
        super(block);
    }
}
