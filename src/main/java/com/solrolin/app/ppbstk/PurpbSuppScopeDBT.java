/*
 * Builds the query for the supplier-scope rows of one master record. setup takes the first recKey
 * criterion, rewrites it as masRecKey = that value, and selects PurpbSuppScope rows with that
 * single condition. Rows are ordered by suppId unless the block supplies order items, and the
 * parameters gathered during SQL generation become the statement's parameters.
 */
package com.solrolin.app.ppbstk;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PurpbSuppScope;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PurpbSuppScopeDBT extends DatabaseBufferingThread {

    public PurpbSuppScopeDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // matches nothing unless the master record key is among the criteria
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Other criteria never reach the SQL. For example, a recKey of 55 alongside a suppId
        // criterion still yields just masRecKey = 55.
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // With no order items, rows come back sorted by supplier code. When order items exist,
        // they replace that default rather than adding to it.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PurpbSuppScope.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{SUPP_ID}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(PurpbSuppScopeDBT.class);
    /**
     * MAS_REC_KEY names the column that links scope rows to the master's recKey.
     */
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String SUPP_ID = "suppId";
}
