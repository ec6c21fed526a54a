/*
 * Builds the prepared query for the Enqposr block from the criteria the parent passes down. It
 * picks out the point record's link values, turns them into a single equality test on the receipt,
 * and appends an ordering. The SQL and its bound parameters are left in the parent's fields for
 * the parent thread to run.
 */
package com.solrolin.app.pospoint;

import com.bririren.beans.Enqposr;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the POS receipt lines behind the selected VIP point record: the receipt whose record key
 * is the point record's srcRecKey, or, for point records without one, the receipt with the point
 * record's reference document id.
 */
public class EnqposrDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String SRC_REC_KEY = "srcRecKey";
    private static final String REF_DOC_ID = "refDocId";
    private static final String DOC_ID = "docId";

    public EnqposrDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        Object srcRecKey = null;
        Object refDocId = null;
        // If the same field appears more than once, the last value read wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (SRC_REC_KEY.equals(criteriaItem.getFieldName())) {
                srcRecKey = criteriaItem.getValue();
            } else if (REF_DOC_ID.equals(criteriaItem.getFieldName())) {
                refDocId = criteriaItem.getValue();
            }
        }
        // Without a link to a receipt nothing is loaded.
        CriteriaItem linkCriteriaItem = CriteriaItem.NEVER_TRUE;
        // srcRecKey is preferred over refDocId. The test is typed with the value's own class, so a
        // BigDecimal key stays a BigDecimal parameter.
        if (srcRecKey != null) {
            linkCriteriaItem = new CriteriaItem(REC_KEY, srcRecKey.getClass());
            linkCriteriaItem.setKeyWord("=");
            linkCriteriaItem.setValue(srcRecKey);
        } else if (refDocId != null && refDocId.toString().length() != 0) {
            linkCriteriaItem = new CriteriaItem(DOC_ID, String.class);
            linkCriteriaItem.setKeyWord("=");
            linkCriteriaItem.setValue(refDocId.toString());
        }
        super.local = false;
        // With no order from the block, rows come in docId then recKey order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Enqposr.class, null, new CriteriaItem[]{linkCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_ID, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
