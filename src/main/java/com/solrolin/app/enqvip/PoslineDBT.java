/*
 * Builds the prepared SQL that loads Posline rows for the VIP chosen in the enquiry. It keeps only
 * the first criteria item on vipId and ignores the other criteria items.
 */
package com.solrolin.app.enqvip;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Posline;

import java.util.ArrayList;
import java.util.List;

public class PoslineDBT extends DatabaseBufferingThread {

    private static final String VIP_ID = "vipId";
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // If no vipId criterion is found, NEVER_TRUE stays the filter, so no lines are loaded when
        // no VIP is chosen.
        CriteriaItem whereClause = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (VIP_ID.equals(ci.getFieldName())) {
                whereClause = ci;
                break;
            }
        }
        super.local = false;
        // Without user sort items, rows are ordered by recKey, and an empty array of flags is
        // passed.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Posline.class, null, new CriteriaItem[]{whereClause}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public PoslineDBT(Block client) {
        super(client);
    }
}
