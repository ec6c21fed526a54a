/*
 * Builds the prepared query for the Csrmas rows of one parent. setup copies the value of the
 * block's vipId criterion into an accId equality criterion, renders it with SQLUtility as SQL plus
 * bind values, and appends an ORDER BY.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csrmas;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Csrmas rows that belong to the parent row: its vipId becomes the filter on accId.
 */
public class CsrmasDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String VIP_ID = "vipId";
    private static final String ACC_ID = "accId";
    private static final String DOC_DATE = "docDate";

    public CsrmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without the parent's key the query keeps NEVER_TRUE and loads nothing rather than every row.
        CriteriaItem parentCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (VIP_ID.equals(criteriaItem.getFieldName())) {
                // Only the first vipId criterion counts. Its value is matched against accId, and a
                // fresh criterion with keyword = replaces the block's own.
                parentCriteriaItem = new CriteriaItem(ACC_ID, String.class);
                parentCriteriaItem.setKeyWord("=");
                parentCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Without order items from the block, rows are sorted by docDate then recKey, so rows with
        // the same date still come in a fixed order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Csrmas.class, null,
                new CriteriaItem[]{parentCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{DOC_DATE, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the bind values that toSQLWithAnds collected, so clearing the list
        // afterwards leaves the parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
