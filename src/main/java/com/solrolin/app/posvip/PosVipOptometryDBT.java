/*
 * Builds the prepared query for the PosVipOptometry rows of one parent. setup turns the block's
 * vipId criterion into a vipId equality criterion, renders it with SQLUtility as SQL plus bind
 * values, and appends an ORDER BY.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosVipOptometry;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the PosVipOptometry rows that belong to the parent row: its vipId becomes the filter on vipId.
 */
public class PosVipOptometryDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String VIP_ID = "vipId";
    private static final String TREATMENT_DATE = "treatmentDate";

    public PosVipOptometryDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without the parent's key the query keeps NEVER_TRUE and loads nothing rather than every row.
        CriteriaItem parentCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (VIP_ID.equals(criteriaItem.getFieldName())) {
                // Only the first vipId criterion is used. A new criterion is built rather than the
                // block's own being reused, so only the value carries over, and the keyword is
                // always =.
                parentCriteriaItem = new CriteriaItem(VIP_ID, String.class);
                parentCriteriaItem.setKeyWord("=");
                parentCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Without order items from the block, rows are sorted by treatmentDate then recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PosVipOptometry.class, null,
                new CriteriaItem[]{parentCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{TREATMENT_DATE, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected bind values, so clearing the list afterwards does not empty
        // them.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
