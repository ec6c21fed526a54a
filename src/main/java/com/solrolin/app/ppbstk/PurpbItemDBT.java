/*
 * Builds the query for the item lines of one master record. setup scans the block's criteria for
 * the first recKey item and rewrites it as masRecKey = that value. It then selects PurpbItem rows
 * with that single condition, ordered by lineNo unless the block supplies order items. Any other
 * criteria are ignored.
 */
package com.solrolin.app.ppbstk;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PurpbItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PurpbItemDBT extends DatabaseBufferingThread {

    public PurpbItemDBT(Block block) {
        super(block);
    }

    /**
     * For example, a recKey criterion with value 1001 yields rows where masRecKey = 1001, ordered
     * by lineNo. If recKey appears twice, the break keeps only the first.
     */
    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // matches nothing unless the master record key is among the criteria
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // The parameter list filled while the SQL is built becomes the statement's parameter
        // array, so the bound values follow the same order as the generated conditions.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PurpbItem.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(PurpbItemDBT.class);
    /**
     * REC_KEY is the master's key field as it appears in the criteria. MAS_REC_KEY is the column
     * in the item rows that refers back to it.
     */
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
}
