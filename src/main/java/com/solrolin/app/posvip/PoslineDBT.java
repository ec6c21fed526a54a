/*
 * Builds the prepared statement that loads Posline rows for one VIP, filtered by the block's vipId
 * criteria item and sorted by the block's order items or, if there are none, by recKey.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Posline;

import java.util.ArrayList;
import java.util.List;

public class PoslineDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>(); //to collect parameter added by the following methods
        // Only the first criteria item on field vipId is used and every other item is ignored.
        // With no such item, CriteriaItem.NEVER_TRUE takes its place, so the statement still gets
        // exactly one condition.
        CriteriaItem levelCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem: super.getCriteriaItems()) {
            if (VIP_ID.equals(criteriaItem.getFieldName())) {
                levelCriteriaItem = criteriaItem;
                break;
            }
        }
        super.local = false;
        // The WHERE part is built first, and it appends its bound values to feedBackParameters.
        // The ORDER BY part follows. The recKey fallback passes an empty direction array.
        super.preparedStatementSQL =
            SQLUtility.toSQLWithAnds(Posline.class, null, new CriteriaItem[] {levelCriteriaItem}, feedBackParameters) +
            (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected values into a new array, so clearing the list afterwards
        // leaves the statement parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public PoslineDBT(Block block) {
        super(block);
    }
    private final static String VIP_ID = "vipId";
    private final static String REC_KEY = "recKey";
}
