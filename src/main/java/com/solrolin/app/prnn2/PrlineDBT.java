/*
 * Builds the query that loads Prline rows for one master record. setup takes the block's recKey
 * criterion, which carries the master key, and rewrites it as a masRecKey equality on the lines.
 * If there is no such criterion it uses NEVER_TRUE, and no lines match. Rows are ordered by the
 * block's order items, or by lineNo then recKey if it has none. For example, a criterion recKey =
 * 1001 becomes masRecKey = 1001, with 1001 passed back as a prepared statement parameter.
 */
package com.solrolin.app.prnn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Prline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PrlineDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // the master's recKey criteria selects lines by their masRecKey; without it nothing matches
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used; any other criteria are not carried into the
        // query.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // toSQLWithAnds adds the criterion values to feedBackParameters in the order they appear
        // in the SQL.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Prline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list into a new array before clear, so clearing the list leaves the
        // stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public PrlineDBT(Block block) {
        super(block);
    }


    private static final Log LOG = LogFactory.getLog(PrlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
}
