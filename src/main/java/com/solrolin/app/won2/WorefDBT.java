/*
 * Builds the prepared query behind this buffering thread. setup scans the inherited criteria for a
 * recKey condition, turns its value into an equality test on masRecKey, and lets SQLUtility render
 * that as SQL over Woref. The bind values SQLUtility gathers become the statement parameters.
 */
package com.solrolin.app.won2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Woref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WorefDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE when no criterion names recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }
        super.local = false;
        // With no order items, rows sort by lineNo, then recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Woref.class, null, new CriteriaItem[] { masRecKeyCriteriaItem }, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { LINE_NO, REC_KEY }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Parameters collected during SQL building are copied before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(WorefDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public WorefDBT(Block block) {
        super(block);
    }

}
