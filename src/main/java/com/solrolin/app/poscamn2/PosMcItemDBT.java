/*
 * Builds the query that loads PosMcItem lines for one master record. setup reuses the recKey value
 * from the block's criteria as a masRecKey equality filter. It then sorts by lineNo and then
 * recKey unless the caller supplied an order, and stores the SQL and parameters for the inherited
 * buffering thread.
 */
package com.solrolin.app.poscamn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosMcItem;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosMcItemDBT extends DatabaseBufferingThread {

    public PosMcItemDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first criterion named recKey is copied. For example, recKey = 15 yields
        // masRecKey = 15. Without it, the NEVER_TRUE criterion is used.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // The default order has lineNo first, with recKey breaking ties between equal line
        // numbers. Any caller order items replace both.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PosMcItem.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Clearing is done after toArray has copied the values, so the parameters already stored
        // are kept.
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(PosMcItemDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REF_REC_KEY = "refRecKey";
    private static final String LINE_NO = "lineNo";
}
