/*
 * Builds the prepared query that loads the Csrcompline rows of one master record. setup turns the
 * recKey criterion given to this thread into an equality test on masRecKey and renders it with
 * SQLUtility. It then appends an ORDER BY that falls back to lineNo then recKey when no order
 * items are set. The statement text and its bind values are left in inherited fields.
 */
package com.solrolin.app.csrcompn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csrcompline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CsrcomplineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(CsrcomplineDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";

    public CsrcomplineDBT(Block block) {
        super(block);
    }

    /**
     * For example, a criterion recKey = 1001 becomes masRecKey = 1001. Only the first recKey
     * criterion is used, and every other criterion is left out of the query.
     */
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Lines are selected by the master's recKey; without one, nothing matches
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // An empty order list falls back to lineNo then recKey with an empty direction array;
        // otherwise the given order items are used as they are.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Csrcompline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected bind values into a new array, so clearing the list
        // afterwards leaves the statement parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
