/*
 * Builds the inventory-quantity view query at setup by picking the stock, store and organisation
 * criteria out of the block's criteria, joining them with AND on InvqtyView, and storing the SQL
 * and its parameters in the inherited statement fields.
 */
package com.solrolin.app.storesum;

import com.bririren.beans.InvqtyView;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class InvqtyViewDBT extends DatabaseBufferingThread {

    public InvqtyViewDBT(Block _block) {
        super(_block);
    }

    public void setup() {
   
        List feedBackParameters = new ArrayList();
        // Each defaults to NEVER_TRUE, so a field the block gives no criterion for still has an
        // entry in the filter; if a field appears twice, the later criterion wins.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem storeIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
            } else if (STORE_ID.equals(criteriaItem.getFieldName())) {
                storeIdCriteriaItem = criteriaItem;
            } else if (ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }

        super.local = false;
        // Without order items from the block, rows sort ascending by stkattr1 then stkattr2;
        // otherwise the block's own order is used.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(InvqtyView.class, null, new CriteriaItem[]{stkIdCriteriaItem, storeIdCriteriaItem, orgIdCriteriaItem}, feedBackParameters) //add Criteria
                 + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{STKATTR1, STKATTR2}, new boolean[]{true, true})
                : SQLUtility.toOrderBy(super.getOrderItems())); //add OrderBy
        super.preparedStatementParameters = feedBackParameters.toArray();

        // ArrayList.toArray has already copied the values, so clearing the list leaves the stored
        // parameters intact.
        feedBackParameters.clear();

    }
    private final static String STKATTR1 = "stkattr1";
    private final static String STKATTR2 = "stkattr2";
    private final static String STK_ID = "stkId";
    private final static String STORE_ID = "storeId";
    private final static String ORG_ID = "orgId";
}
