/*
 * Builds the query that loads the Daycloseline rows of one master record. setup turns the caller's
 * recKey criterion into a masRecKey equality criterion and stores the resulting SQL and its bound
 * values in the inherited preparedStatementSQL and preparedStatementParameters fields. Rows are
 * sorted by the caller's order items, or by lineNo then recKey when no order items are given.
 */
package com.solrolin.app.dayclosen;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Daycloseline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DaycloselineDBT extends DatabaseBufferingThread{
    private static final Log LOG = LogFactory.getLog(DaycloselineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList();
        // the master's recKey criteria becomes the masRecKey filter of the lines
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used, because the break skips any later one. Without
        // a recKey criterion, the NEVER_TRUE item is passed on unchanged.
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(Daycloseline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        // ArrayList.toArray returns a new array, so the clear below does not empty the stored
        // parameters.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public DaycloselineDBT(Block block) {
        super(block);
    }

}
