/*
 * Builds the SQL text and bound parameters that load Pospay rows for a block, filtered by one
 * document id.
 */
package com.solrolin.app.posemp;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pospay;

import java.util.ArrayList;
import java.util.List;

public class PospayDBT extends DatabaseBufferingThread {

    private static final String DOC_ID = "docId";
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // If no docId criterion exists, CriteriaItem.NEVER_TRUE is used instead. Only the first
        // docId item is kept, and every other criterion is ignored.
        CriteriaItem docIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (DOC_ID.equals(criteriaItem.getFieldName())) {
                docIdCriteriaItem = criteriaItem;
                break;
            }
        }
        super.local = false;
        // With no order items, the query orders by recKey.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(Pospay.class, null, new CriteriaItem[]{docIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters =
                feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public PospayDBT(Block block) {
        super(block);
    }
}
