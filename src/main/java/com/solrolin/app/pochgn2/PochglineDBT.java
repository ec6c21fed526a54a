/*
 * Builds the prepared SQL and its parameters for loading the Pochgline rows of one parent. setup
 * turns the parent's recKey criterion into a masRecKey equality and renders it with SQLUtility. It
 * then appends an ordering and leaves the statement and parameters in the inherited fields for the
 * buffering thread to run.
 */
package com.solrolin.app.pochgn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pochgline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Pochgline rows that belong to the parent row: its recKey becomes the filter on masRecKey.
 */
public class PochglineDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public PochglineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without the parent's key the query keeps NEVER_TRUE and loads nothing rather than every row.
        CriteriaItem parentCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used; every other criterion passed down is ignored.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                parentCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                parentCriteriaItem.setKeyWord("=");
                parentCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // When no order items are given, rows come back by lineNo and then recKey; order items
        // that are given replace this default completely.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Pochgline.class, null,
                new CriteriaItem[]{parentCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds filled feedBackParameters with the values behind the placeholders; they
        // are copied into an array before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
