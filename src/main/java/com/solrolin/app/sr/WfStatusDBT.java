/*
 * Builds the query that loads WfStatus rows for one source record. setup turns the block's recKey
 * criterion into an SRC_REC_KEY = ? condition, then stores the generated SQL and its bound values
 * in inherited fields. Rows are ordered by the caller's order items, else by recKey.
 */
package com.solrolin.app.sr;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT extends DatabaseBufferingThread {
    private static final String REC_KEY = "recKey";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Stays NEVER_TRUE when no recKey criterion exists; the break means only the first match
        // counts.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(
                        criteriaItem.getValue()
                );
                break;
            }
        }
        this.local = false;
        // toSQLWithAnds fills feedBackParameters with the bound values, so it must run before they
        // are copied to the array.
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(getOrderItems()));
        this.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public WfStatusDBT(Block block) {
        super(block);
    }

}
