/*
 * Builds the query that loads a sample's attribute 1 rows. setup takes the value of the first
 * stkId criteria item passed in by the framework and turns it into an equality filter on
 * StkmasAttr1. It orders by stkattr1 unless order items are given, and it stores the SQL and its
 * parameters in the inherited fields for the buffering thread to run.
 */
package com.solrolin.app.samplemas;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.StkmasAttr1;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the StkmasAttr1 rows that belong to the parent row: its stkId becomes the filter on stkId.
 */
public class StkmasAttr1DBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String STK_ID = "stkId";
    private static final String STKATTR1 = "stkattr1";

    public StkmasAttr1DBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without the parent's key the query keeps NEVER_TRUE and loads nothing rather than every row.
        CriteriaItem parentCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first stkId criteria item counts, and whatever keyword it had is replaced by
        // "=".
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (STK_ID.equals(criteriaItem.getFieldName())) {
                parentCriteriaItem = new CriteriaItem(STK_ID, String.class);
                parentCriteriaItem.setKeyWord("=");
                parentCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(StkmasAttr1.class, null,
                new CriteriaItem[]{parentCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{STKATTR1}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing the list afterwards leaves
        // preparedStatementParameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
