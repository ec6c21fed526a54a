/*
 * Builds the query for the Bomlist sub block: rows whose masRecKey equals the recKey criterion
 * passed to the thread, sorted by the requested order items or else by recKey. setup turns the
 * criteria into a parameterized SQL string and a parameter array for the superclass to run.
 */
package com.solrolin.app.budgetcalculate;

import com.bririren.beans.SalesProjectionBomlist;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class SalesProjectionBomlistDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();

        // Starts from CriteriaItem.NEVER_TRUE; if no recKey criterion is present, that item is the
        // query's only condition.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey criterion is used; its value is copied into a masRecKey =
            // condition, e.g. recKey 55 becomes masRecKey = 55.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // toSQLWithAnds collects the bind values into feedBackParameters, which become the
        // prepared statement parameters; without order items an empty direction array is passed
        // with recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SalesProjectionBomlist.class,
                null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    public SalesProjectionBomlistDBT(Block block) {
        super(block);
    }
}
