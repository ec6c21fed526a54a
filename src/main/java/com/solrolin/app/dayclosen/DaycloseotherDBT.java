/*
 * Builds the query that loads the Daycloseother rows belonging to one master record. setup maps
 * the caller's recKey criterion onto masRecKey and leaves the SQL and its bound values in the
 * inherited preparedStatementSQL and preparedStatementParameters fields. The caller's order items
 * are used when present; otherwise rows are sorted by lineNo and then recKey.
 */
package com.solrolin.app.dayclosen;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Daycloseother;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DaycloseotherDBT extends DatabaseBufferingThread{
    private static final Log LOG = LogFactory.getLog(DaycloseotherDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList();
        // the master's recKey criteria becomes the masRecKey filter of the lines
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The loop stops at the first criterion on recKey. If there is none, the NEVER_TRUE item
        // is what reaches the SQL builder.
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(Daycloseother.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        // The array is a copy, so clearing the list afterwards leaves these parameters unchanged.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public DaycloseotherDBT(Block block) {
        super(block);
    }
}
