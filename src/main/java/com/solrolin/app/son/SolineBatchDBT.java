/*
 * Builds the query that loads the SolineBatch rows of one master record. setup swaps the caller's
 * recKey criterion for a masRecKey equality. It then stores the prepared SQL, with an ORDER BY,
 * and its bound parameters for the inherited buffering thread.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SolineBatch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SolineBatchDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SolineBatchDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public SolineBatchDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List parameters = new ArrayList();
        // If no recKey criterion is supplied, the query falls back to this NEVER_TRUE criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : getCriteriaItems()) {
            // Only the first recKey criterion counts, because the break stops the scan there.
            if (REC_KEY.equals(item.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(item.getValue());
                // A null or negative key returns before any SQL is set. The cast requires the
                // value to be a BigDecimal; any other type throws ClassCastException.
                if ((item.getValue()==null) || ((BigDecimal)item.getValue()).compareTo(BigDecimal.ZERO)<0){
                    return;
                }
                break;
            }
        }

        super.local = false;
        // toSQLWithAnds appends bound values to parameters. With no caller order, rows sort by
        // recKey and then lineNo.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(SolineBatch.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY, LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        // The array is a copy, so clearing the list afterwards does not empty the stored
        // parameters.
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
