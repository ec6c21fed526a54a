/*
 * Builds the query behind a buffered read of POSMAS receipts. setup() scans the block's criteria,
 * turns a recKey value into an EXISTS test against DAYCLOSELINE and passes an orgId criterion
 * through unchanged. It leaves the SQL text and its bind values in the parent's fields.
 */
package com.solrolin.app.dayclosen;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Posmas;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the POS receipts closed by the selected day close: those of its organisation whose
 * document number appears on one of its day-close lines.
 */
public class PosmasDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // These defaults stand when the block gives no matching criterion: NEVER_TRUE in place of
        // the day-close test, ALWAYS_TRUE in place of the organisation test.
        CriteriaItem dayclosemasCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.ALWAYS_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The ? takes the day-close key, and receipts are tied to lines by document number
                // rather than by key.
                dayclosemasCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM DAYCLOSELINE WHERE DAYCLOSELINE.MAS_REC_KEY = ? AND DAYCLOSELINE.POS_DOC_ID = POSMAS.DOC_ID)");
                dayclosemasCriteriaItem.addValue(criteriaItem.getValue());
            } else if (ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        super.local = false;
        // With no order items from the block, rows come sorted by docId ascending.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Posmas.class, null, new CriteriaItem[]{dayclosemasCriteriaItem, orgIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds filled feedBackParameters with the bind values for the placeholders, and
        // they are copied to an array before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public PosmasDBT(Block block) {
        super(block);
    }

    private static final String REC_KEY = "recKey";
    private static final String ORG_ID = "orgId";
    private static final String DOC_ID = "docId";
}
