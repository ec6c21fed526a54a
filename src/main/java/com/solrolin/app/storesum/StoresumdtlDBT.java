/*
 * Prepares the store-summary detail query at setup by taking the stock, store and organisation
 * criteria from the block, ANDing them into a filter on Storesumdtl with a default or block-given
 * ordering, and putting the SQL and its parameters into the inherited statement fields.
 */
package com.solrolin.app.storesum;

import com.bririren.beans.Storesumdtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class StoresumdtlDBT extends DatabaseBufferingThread {

    public StoresumdtlDBT(Block _block) {
        super(_block);
    }

    public void setup() {

        List feedBackParameters = new ArrayList();
        // Defaults of NEVER_TRUE keep a slot for each field the block does not filter on; with
        // duplicate field names the last criterion seen is kept.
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
        // The default order is four ascending keys: each attribute's sort number comes before the
        // attribute itself, first for attribute 1 and then for attribute 2.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Storesumdtl.class, null, new CriteriaItem[]{stkIdCriteriaItem, storeIdCriteriaItem, orgIdCriteriaItem}, feedBackParameters) //add Criteria
                 + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"stkmasAttr1SortNum", STKATTR1, "stkmasAttr2SortNum", STKATTR2}, new boolean[]{true, true, true, true})
                : SQLUtility.toOrderBy(super.getOrderItems())); //add OrderBy
        super.preparedStatementParameters = feedBackParameters.toArray();

        // The parameter array is a separate copy, so this clear does not empty it.
        feedBackParameters.clear();

    }
    private final static String STKATTR1 = "stkattr1";
    private final static String STKATTR2 = "stkattr2";
    private final static String STK_ID = "stkId";
    private final static String STORE_ID = "storeId";
    private final static String ORG_ID = "orgId";
}
