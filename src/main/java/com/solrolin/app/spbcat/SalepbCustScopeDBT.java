/*
 * Loads the customer scope rows of the selected price-book master row. setup rewrites the master's
 * recKey criterion as masRecKey on SalepbCustScope and sets the prepared SQL and its bound values.
 * Rows sort by custId unless the user gives an order.
 */
package com.solrolin.app.spbcat;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SalepbCustScope;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SalepbCustScopeDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SalepbCustScopeDBT.class);
    private static final String REC_KEY = "recKey"; //NOI18N
    private static final String MAS_REC_KEY = "masRecKey"; //NOI18N
    private static final String CUST_ID = "custId"; //NOI18N


    public SalepbCustScopeDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {

        final List<Object> feedBackParameters = new ArrayList<Object>();
        // NEVER_TRUE stays as the filter when none of the criteria is on recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        // The loop stops at the first recKey item; for example recKey = 1001 turns into masRecKey
        // = 1001 on the scope rows.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("="); //NOI18N

                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // With no user order items, ORDER BY custId is appended; otherwise the user's order is
        // used.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SalepbCustScope.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{CUST_ID}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
