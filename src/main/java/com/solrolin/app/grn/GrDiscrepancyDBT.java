/*
 * Builds the query that loads GrDiscrepancy rows for one master record. The first recKey criterion
 * on the block becomes a masRecKey equality. If the block has no recKey criterion, a never-true
 * criterion is used, so no rows are selected. Rows are sorted by lineNo unless the block supplies
 * its own order items. setup writes the SQL and its bound values into inherited fields.
 */
package com.solrolin.app.grn;

import com.bririren.beans.GrDiscrepancy;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GrDiscrepancyDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(GrDiscrepancyDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    private static final String MAS_REC_KEY = "masRecKey";

    public void setup() {
        List feedBackParameters = new ArrayList();
        // This default stays in place when no criterion names recKey, so the query matches
        // nothing.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;//only care about the first REC_KEY reference
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(GrDiscrepancy.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ?
                            SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[0]) :
                            SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds fills feedBackParameters with the bound values. They are copied into an
        // array here before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public GrDiscrepancyDBT(Block ownerBlock) {
        super(ownerBlock);
    }
}
