/*
 * Builds the prepared query that loads WfStatus rows whose SRC_REC_KEY equals the recKey
 * criterion's value, sorted by recKey unless the caller supplies order items.
 */
package com.solrolin.app.wpr;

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
     * Creates a new instance of WfStatusDBT
     * @param block
     */
    public WfStatusDBT(Block block) {
        super(block);
    }

    /**
     * Set up prepared statement SQL & fields
     */
    public void setup() {
        List<Object> parameterList = new ArrayList();
        // Kept when no recKey criterion exists, so the query is then built with NEVER_TRUE in
        // place of the SRC_REC_KEY test.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (!REC_KEY.equals(ci.getFieldName())) {
                continue;
            }
            masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
            // Only the first recKey criterion is used, and its value binds to the single
            // placeholder.
            masRecKeyCriteriaItem.addValue(ci.getValue());
            break;
        }
        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(WfStatus.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameterList) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds filled parameterList in placeholder order; the array copy taken here keeps
        // those values after the list is cleared.
        preparedStatementParameters = parameterList.toArray();
        parameterList.clear();
    }
}
