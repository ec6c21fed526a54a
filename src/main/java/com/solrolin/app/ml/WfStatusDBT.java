/*
 * Builds the query that loads WfStatus rows for a block. The first criteria item on recKey becomes
 * a SRC_REC_KEY filter, or CriteriaItem.NEVER_TRUE is used if none exists. The requested order, or
 * recKey by default, is appended.
 */
package com.solrolin.app.ml;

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
     * 产生要执行的查询语句
     */
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Fallback when no criteria item names recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // With no order items, the default sorts by recKey and passes an empty direction array.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class, null, new CriteriaItem[]{
                    masRecKeyCriteriaItem
                }, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                            REC_KEY
                        }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Clearing is harmless here because toArray has already copied the values into a new
        // array.
        feedBackParameters.clear();
    }

    /**
     * 用被Block处理过的持久对象实例构建WfStatusDBT
     */
    public WfStatusDBT(Block autonomousBlock) {
        super(autonomousBlock);
    }
}
