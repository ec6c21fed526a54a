/*
 * Builds the query for the Enqsp rows belonging to one parent line. setup takes the value of the
 * lineRecKey criterion from the block's criteria and binds it as an equality test on
 * srcLineRecKey. It emits a one-condition query and its values, then an ordering.
 */
package com.solrolin.app.enqpo;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.beans.Enqsp;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the rows of the Enqsp block that belong to the header chosen through the block's
 * criteria: rows whose source line (srcLineRecKey) is the parent row's line (lineRecKey).
 */
public class EnqspDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a lineRecKey criterion the query matches no rows instead of the whole table.
        CriteriaItem srcLineRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Stops at the first lineRecKey, and no other criterion reaches the query; for example,
        // lineRecKey 42 yields srcLineRecKey = 42.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (LINE_REC_KEY.equals(criteriaItem.getFieldName())) {
                srcLineRecKeyCriteriaItem = new CriteriaItem(SRC_LINE_REC_KEY, BigInteger.class);
                srcLineRecKeyCriteriaItem.setKeyWord("=");
                srcLineRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // recKey is the fallback order, used only without user order items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Enqsp.class,
                null,
                new CriteriaItem[]{
                    srcLineRecKeyCriteriaItem
                },
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameter array is a copy, so clearing the list leaves it as it is.
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(EnqspDBT.class);
    private static final String LINE_REC_KEY = "lineRecKey";
    private static final String SRC_LINE_REC_KEY = "srcLineRecKey";

    public EnqspDBT(Block sourceBlock) {
        super(sourceBlock);
    }
}
