/*
 * Builds the prepared statement for loading Posline rows into a block, filtered by a single
 * document ID criterion and ordered by record key unless the block supplies its own ordering.
 */
package com.solrolin.app.posemp;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Posline;

import java.util.ArrayList;
import java.util.List;

/**
 * PoslineDBT
 */
public class PoslineDBT extends DatabaseBufferingThread {

    private static final String DOC_ID = "docId";
    private static final String REC_KEY = "recKey";
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList();
        // Starts as CriteriaItem.NEVER_TRUE and is used when no criterion is named docId. The
        // first docId match wins, and all other criteria are ignored.
        CriteriaItem criteriaItem_DOC_ID = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (DOC_ID.equals(criteriaItem.getFieldName())) {
                criteriaItem_DOC_ID = criteriaItem;
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Posline.class,
                null,
                new CriteriaItem[]{criteriaItem_DOC_ID},
                feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters gathered by toSQLWithAnds are copied into an array before the shared list
        // is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public PoslineDBT(Block block) {
        super(block);
    }
}
