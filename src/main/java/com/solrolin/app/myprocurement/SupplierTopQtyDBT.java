/*
 * Builds the prepared SQL and parameters that load SupplierTopQty rows, filtered on just two
 * fields of the block's criteria, suppId and orgId. setup() picks these two items out of the
 * criteria, ignores every other field, and hands both to SQLUtility.toSQLWithAnds, which fills
 * feedBackParameters for the statement.
 */
package com.solrolin.app.myprocurement;

import com.bririren.beans.SupplierTopQty;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SupplierTopQtyDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SupplierTopQtyDBT.class);
    private static final String PROPERTY_RANK = "rank";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ORG_ID = "orgId";

    public SupplierTopQtyDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {

        List<Object> feedBackParameters = new java.util.ArrayList<Object>();
        // A field absent from the criteria keeps the CriteriaItem.NEVER_TRUE placeholder, so both
        // slots are always filled.
        CriteriaItem suppId = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgId = CriteriaItem.NEVER_TRUE;

        // When a field appears more than once the last match wins: criteria suppId=A, suppId=B,
        // orgId=X give suppId=B and orgId=X.
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PROPERTY_SUPP_ID.equals(item.getFieldName())) {
                suppId = item;
            } else if (PROPERTY_ORG_ID.equals(item.getFieldName())) {
                orgId = item;
            }
        }
        super.local = false;
        // Without order items from the block, rows are ordered by rank with the flag true;
        // otherwise the block's own order items are used.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SupplierTopQty.class, null, new CriteriaItem[]{suppId, orgId}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_RANK}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
