/*
 * Builds the workflow-status query for one master document. setup matches the first recKey
 * criterion against SRC_REC_KEY with one placeholder and stores the SQL and its value in the
 * inherited statement fields. Without a recKey criterion the NEVER_TRUE item is kept, and rows are
 * ordered by recKey unless order items are supplied.
 */
package com.solrolin.app.letter;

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
        List<Object> preparedStatementParameterList = new ArrayList<>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // For recKey 1001 this gives SRC_REC_KEY = ? bound to 1001; the break ignores any
                // later recKey items.
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL
                = SQLUtility.toSQLWithAnds(WfStatus.class, null,
                                      new CriteriaItem[]{masRecKeyCriteriaItem},
                                      preparedStatementParameterList)
                + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameterList.toArray();
        preparedStatementParameterList.clear();
    }

    public WfStatusDBT(Block block) {
        super(block);
    }
}
